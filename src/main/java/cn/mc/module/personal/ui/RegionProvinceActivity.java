/*
 * Lets the user pick an address either from the device location or from a province list read from
 * the province.json asset, then posts the choice as an RxEvent.SelectAddressResult and closes.
 * onCreate registers with EventBus, starts location, parses the asset and builds the list. Tapping
 * a province remembers its position and opens RegionCityActivity with that province's cities. The
 * city comes back through getCityResult, which saves at once. Location arrives through saveCity
 * and fills strLocation, which the location row and saveProvince read.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.Adapter.RegionProvinceAdapter;
import cn.mc.module.personal.R;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.BeProvince;
import com.elrolia.basic.listener.RecyclerItemClickListener;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.LocationUtils;
import com.elrolia.basic.utils.json.GsonType;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择省份 Activity
 */
public class RegionProvinceActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_province;
    private RegionProvinceAdapter mRegionProvinceAdapter;
    private String provinceJson;
    private List<BeProvince> provinceList;

    private ImageView iv_select;
    private TextView tv_location;
    private LinearLayout rl_content;
    /*定位成功：true,选址定位*/
    private boolean isSelectLocation = true;
    private String mSelectCity = "";
    private String directCityNames = "北京市上海市天津市重庆市香港特别行政区澳门特别行政区";
    /**
     * Position of the last tapped province; getCityResult and saveProvince read the province name
     * back from the adapter at this position.
     */
    private int index;
    /*接收的实例数据*/
    private String strArea = "";
    /*用来存储当前选择的数据（包含定位成功的数据）*/
    private String selectArea = "";
    /**
     * Formatted located address such as "浙江省 杭州市"; stays empty until a location event with both
     * parts arrives, and is reset to empty when location fails.
     */
    private String strLocation = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The address handed to startActivity; it seeds selectArea and is passed on to the city
        // picker.
        strArea = getIntent().getStringExtra("strArea");
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded; it must happen before location starts so saveCity can receive the result.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_region_province);
        findViewById(R.id.back_img).setVisibility(View.GONE);
        TextView mTitleTV = findViewById(R.id.title_tv);
        mTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        setLeftText(R.string.cancel);
        setTitle("所在地");
        getRightTv().setText(R.string.save);

        // 初始化地址位置
        LocationUtils.getLocationUtils(this).initLocation();

        // initData must run before initUI, because the adapter is built from provinceList and
        // selectArea.
        initData();
        initUI();
        initListener();
    }

    public static void startActivity(Context context, String strAddressInfo) {
        Intent intent = new Intent(context, RegionProvinceActivity.class);
        intent.putExtra("strArea", strAddressInfo);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initData() {
        selectArea = strArea;
        provinceJson = FileIOUtils.getJsonFromAssets(this, "province.json");
        Log.e("province", provinceJson);
        // The anonymous subclass keeps the generic List<BeProvince> type so Gson can build typed
        // elements.
        Type type = new GsonType<List<BeProvince>>() {
        }.type;
        provinceList = new Gson().fromJson(provinceJson, type);
    }

    private void initUI() {
        iv_select = findViewById(R.id.iv_select);
        tv_location = findViewById(R.id.tv_location);
        rv_province = findViewById(R.id.rv_province);
        rl_content = findViewById(R.id.rl_content);

        mRegionProvinceAdapter = new RegionProvinceAdapter(this, R.layout.item_region_province, provinceList, selectArea);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_province.setLayoutManager(linearLayoutManager);
        rv_province.setAdapter(mRegionProvinceAdapter);
        rv_province.setHasFixedSize(true);
        rv_province.setNestedScrollingEnabled(false);
        initJuder();

    }

    /**
     * Sets the Save button and location mark from strArea. Called from initUI, strLocation is
     * still "" and selectArea equals strArea: an empty strArea takes the first branch; for "广东省
     * 深圳市" the second branch matches and Save is dimmed to 0.5 and disabled.
     */
    private void initJuder() {
        // 当前定位已选中
        if (strArea.equals(strLocation)) {
            getRightTv().setAlpha(1.0f);
            getRightTv().setEnabled(true);
            iv_select.setVisibility(View.VISIBLE);
            tv_location.setTextColor(ContextCompat.getColor(this, R.color.color_e57300));
        } else if (strArea.contains(selectArea)) {
            getRightTv().setAlpha(0.5f);
            getRightTv().setEnabled(false);
        } else {
            getRightTv().setAlpha(1.0f);
            getRightTv().setEnabled(true);
        }
    }

    private void initListener() {
        getRightTv().setOnClickListener(this);
        getLeftTv().setOnClickListener(this);
        rl_content.setOnClickListener(this);
        rv_province.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BeProvince beProvince = mRegionProvinceAdapter.getItem(position);
                //选择的省份
                index = position;
                selectArea = beProvince.getName();
                // Save stays disabled after a province tap; picking a city finishes the flow
                // through getCityResult, which saves directly.
                getRightTv().setAlpha(0.5f);
                getRightTv().setEnabled(false);
                mRegionProvinceAdapter.updateProvince(beProvince.getName());//重新设置数据源，刷新Adapter
                RegionCityActivity.startActivity(RegionProvinceActivity.this, beProvince.getCity(), strArea);
                iv_select.setVisibility(View.GONE);
                tv_location.setTextColor(ContextCompat.getColor(RegionProvinceActivity.this, R.color.color_222222));

            }
        }));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.back_tv) {
            finishActivity();
        } else if (viewId == R.id.right_tv) {
            saveProvince();
        } else if (viewId == R.id.rl_content) {
            // An empty strLocation means no usable location yet, so the permission hint is shown
            // instead of selecting it.
            if (TextUtils.isEmpty(strLocation)) {
                showPermissionDialog("无法访问定位", "请到手机的设置-权限管理-示例提醒开启定位权限");
                return;
            }
            selectArea = mSelectCity;
            getRightTv().setAlpha(1.0f);
            getRightTv().setEnabled(true);
            // isSelectLocation makes saveProvince post strLocation rather than a province and
            // city.
            isSelectLocation = true;
            iv_select.setVisibility(View.VISIBLE);
            tv_location.setTextColor(ContextCompat.getColor(this, R.color.color_e57300));
            // An empty name clears the province highlight, so only the location row looks
            // selected.
            mRegionProvinceAdapter.updateProvince("");
        }
    }

    @Subscribe
    public void getCityResult(RxEvent.CityResult event) {
        mSelectCity = event.selectCity;
        iv_select.setVisibility(View.GONE);
        tv_location.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        // Re-highlights the province at index, so the city result must follow a province tap in
        // this screen.
        mRegionProvinceAdapter.updateProvince(mRegionProvinceAdapter.getItem(index).getName());
        isSelectLocation = false;
        saveProvince();
    }

    //保存选择的省份
    private void saveProvince() {
        String resultString;
        // isSelectLocation starts true, so saving without any tap posts strLocation, which may be
        // "".
        if (isSelectLocation) {
            resultString = strLocation;
        } else {
            // Example: province name "浙江省" and city "杭州市" give "浙江省 杭州市".
            resultString = mRegionProvinceAdapter.getItem(index).getName() + " " + mSelectCity;
        }
        EventBus.getDefault().post(new RxEvent.SelectAddressResult(resultString));
        finish();
    }

    @Subscribe
    public void saveCity(RxEvent.Lcation lcation) {

        // Both parts are needed; if either is empty the row shows "定位失败" and strLocation is
        // cleared, so tapping the row shows the permission hint.
        if (TextUtils.isEmpty(lcation.provide) || TextUtils.isEmpty(lcation.city)) {
            tv_location.setText("定位失败");
            strLocation = "";
        } else {
            // Example: provide "浙江" and city "杭州" show and store "浙江省 杭州市"; the same text is what
            // initJuder compares with strArea.
            tv_location.setText(lcation.provide + "省 " + lcation.city + "市");
            strLocation = lcation.provide + "省 " + lcation.city + "市";
        }

    }

}

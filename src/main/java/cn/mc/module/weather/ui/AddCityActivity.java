/*
 * Lets the user pick a hot city and add it to the followed list. On create it reads the caller's
 * id list, index and origin flag and asks the view model for hot cities. The hot-city observer
 * fills a three-column grid and puts a location entry first when needed. A tap checks the
 * nine-city cap and location permission, marks the city followed and calls addCity, which sends
 * the add request. The success observer extends the comma-separated id list and either restarts
 * the weather screen or posts an event, then closes this screen.
 */
package cn.mc.module.weather.ui;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.WeatherAddAdapter;
import cn.mc.module.weather.beans.CityHotListBean;
import cn.mc.module.weather.beans.HotCityBean;
import cn.mc.module.weather.beans.request.RequestCityAddSingleBean;
import cn.mc.module.weather.databinding.WeAddActivityBinding;
import cn.mc.module.weather.viewmodel.AddCityViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCityActivity extends BaseMvvmActivity<WeAddActivityBinding, AddCityViewModel> {

    /**
     * Backed by mList; the hot-city observer clears and refills its data.
     */
    private WeatherAddAdapter weatherAddAdapter;
    /**
     * One request bean is reused for every add; the tap handler overwrites its id, name and local
     * flag before each call.
     */
    private RequestCityAddSingleBean requestCityAddBean = new RequestCityAddSingleBean();
    private List<HotCityBean> mList = new ArrayList<>();
    private List<HotCityBean> hotCityBeanList = new ArrayList<>();
    private SearchPopupwindow popupwindow;
    private HotCityBean currentCity;
    /**
     * currentCityName and currentCityId are set in addCity and read by the success observer, so
     * they always hold the last requested city.
     */
    private String currentCityName;
    private int currentCityId;
    /**
     * Comma-separated followed ids from the "ids" extra, or null when the caller passed none. On
     * success the new id is appended: "12,34" plus 56 gives "12,34,56", and null plus 56 gives
     * "56".
     */
    private String cityIds;
    private int index;
    /**
     * Chooses the success path: when true, the settings and weather screens are closed and the
     * weather screen is started again; when false, an event is posted instead.
     */
    private boolean isSettingJump;
    /**
     * Request code passed to the permission check and matched again in onRequestPermissionsResult.
     */
    private static final int REQUESTLOCATION = 300;

    @Override
    protected int getLayoutId() {
        return R.layout.we_add_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.city_add);
        popupwindow = new SearchPopupwindow(this);
        // Tapping this view opens the search popup over the current grid data.
        mBinding.rvCityManager.setOnClickListener(onClickListener);
        initRecyclerAndAdapter();
        cityIds = getIntent().getStringExtra("ids");
        index = getIntent().getIntExtra("index", 0);
        isSettingJump = getIntent().getBooleanExtra("isSettingJump", false);
        mViewmodel.getHotCitys();
        addObserver();
    }

    private void addObserver() {

        mViewmodel.mHotListBeanRxLiveData.observeData(this, new Observer<CityHotListBean>() {
            @Override
            public void onChanged(@Nullable CityHotListBean cityHotListBean) {
                weatherAddAdapter.getData().clear();
                weatherAddAdapter.notifyDataSetChanged();
                // 列表首项不是定位城市时，补一个“定位”入口
                if (cityHotListBean.data.get(0).getLocalFlag() != 1) {
                    // The click handler finds this placeholder by its name and asks for location
                    // permission. Its id of 0 is what gets sent if the tap goes through.
                    HotCityBean hotCityBean = new HotCityBean();
                    hotCityBean.setId(0);
                    hotCityBean.setName("定位");
                    hotCityBean.setLocalFlag(1);
                    hotCityBean.setFollowFlag(0);
                    cityHotListBean.data.add(0, hotCityBean);
                }
                weatherAddAdapter.addData(cityHotListBean.data);
            }
        });

        mViewmodel.mAddSingleRxLiveData.observeData(this, new Observer<NormalBean>() {
            @Override
            public void onChanged(@Nullable NormalBean normalBean) {
                Log.e("devlog", " 添加城市成功");
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent("1"));
                AppManager.getAppManager().finishActivity(CityManagerActivity.class);

                if (isSettingJump) {
                    AppManager.getAppManager().finishActivity(SettingActivity.class);
                    AppManager.getAppManager().finishActivity(WeatherActivity.class);
                    // Settings path: the screens are rebuilt through WeatherActivity.startAt with
                    // the extended id list, the original index and the new city name.
                    cityIds = cityIds == null ? String.valueOf(currentCityId) : cityIds + "," + currentCityId;
                    WeatherActivity.startAct(AddCityActivity.this, cityIds, index, currentCityName);
                } else {
                    Log.e("currentCityID", currentCityId + "");
                    cityIds = cityIds == null ? String.valueOf(currentCityId) : cityIds + "," + currentCityId;
                    // Normal path: the extended id list and the new id go out in a
                    // WeatherAddOrDelCity event with code 2, so the open weather screen can update
                    // in place.
                    EventBus.getDefault().post(new RxEvent.WeatherAddOrDelCity(cityIds, currentCityId + "", 2));
                }
                finishActivity();
            }
        });
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rv_city_manager:
                    // Shows the popup only if it is not already open, and gives it the grid's
                    // current data list.
                    if (!popupwindow.isShowing()) {
                        popupwindow.show(mBinding.rvCityManager, weatherAddAdapter.getData());
                    }
                    break;
            }
        }
    };

    private void initRecyclerAndAdapter() {
        weatherAddAdapter = new WeatherAddAdapter(R.layout.item_city, mList);
        mBinding.rlvCity.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.rlvCity.setAdapter(weatherAddAdapter);
        weatherAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cap is read from WeatherActivity's static list, so nine followed cities
                // block any further add.
                if (WeatherActivity.mList.size() >= 9) {
                    ToastUtils.showShort("最多能添加九个城市");
                    return;
                }
                if (weatherAddAdapter.getData().get(position).getName().equals("定位")) {
                    String[] LOCATIONPERMISSION = {
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    };
                    // If permission is not yet granted the tap is dropped. When permission is
                    // later granted the hot cities reload, and the user must tap again.
                    if (!isPermissionsAllGranted(LOCATIONPERMISSION, REQUESTLOCATION)) {
                        return;
                    }
                }
                // Only unfollowed cities are sent. The flag is set to 1 before the request, so a
                // second tap on the same item sends nothing, though the item redraws either way.
                if (weatherAddAdapter.getData().get(position).getFollowFlag() == 0) {
                    weatherAddAdapter.getData().get(position).setFollowFlag(1);
                    requestCityAddBean.setCityId(weatherAddAdapter.getData().get(position).getId());
                    requestCityAddBean.setName(weatherAddAdapter.getData().get(position).getName());
                    requestCityAddBean.setLocalFlag(weatherAddAdapter.getData().get(position).getLocalFlag());
                    currentCity = weatherAddAdapter.getData().get(position);
                    addCity(requestCityAddBean);
                }
                weatherAddAdapter.notifyItemChanged(position);
            }

        });
    }

    /**
     * Shared add path for grid taps and any other caller of this public method. It closes the
     * popup, checks the cap again, and stores the id and name for the success observer before
     * sending the JSON request.
     */
    public void addCity(RequestCityAddSingleBean bean) {
        if (popupwindow != null) {
            popupwindow.dismiss();
        }
        if (WeatherActivity.mList.size() >= 9) {
            ToastUtils.showShort("最多能添加九个城市");
            return;
        }
        currentCityId = bean.getCityId();
        currentCityName = bean.getName();
        mViewmodel.addSingleCity(bean.toJson());
    }

    /**
     * Starts the screen with no extras, so cityIds is null, index is 0 and the non-settings path
     * is used.
     */
    public static void startAt(Context context) {
        Intent intent = new Intent(context, AddCityActivity.class);
        context.startActivity(intent);
    }

    public static void startAt(Context context, String cityIds, int index, boolean isSettingJump) {
        Intent intent = new Intent(context, AddCityActivity.class);
        intent.putExtra("ids", cityIds);
        intent.putExtra("index", index);
        intent.putExtra("isSettingJump", isSettingJump);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {

            case REQUESTLOCATION:
                // Only one permission was requested, so only the first result is checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mViewmodel.getHotCitys();
                } else {
                    showPermissionDialog("无法访问定位", "请到手机的设置-权限管理-晴空助手开启定位权限");
                }

                break;
        }

    }

}

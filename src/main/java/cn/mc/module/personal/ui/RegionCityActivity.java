/*
 * City picker that receives a province's city list and the current city, shows them in a
 * RecyclerView, and posts the chosen name as an RxEvent.CityResult on the default EventBus when
 * confirm is pressed. If the first city's name occurs in strMunicipal, the list shows that entry's
 * areas through RegionAreaAdapter instead of the cities through RegionCityAdapter. The click
 * handler and the confirm step repeat the same test to choose the matching adapter. index
 * remembers the last tapped row and selectCity its name; initJuder enables confirm only when that
 * name is not contained in strCity.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.personal.Adapter.RegionAreaAdapter;
import cn.mc.module.personal.Adapter.RegionCityAdapter;
import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.BeProvince;
import com.elrolia.basic.listener.RecyclerItemClickListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择所在地区（市）
 */
public class RegionCityActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rv_city;
    private RegionCityAdapter mRegionCityAdapter;
    private RegionAreaAdapter mRegionAreaAdapter;
    private List<BeProvince.CityBean> cityList;
    private String strCity, selectCity;
    /**
     * Position of the last tapped row, read by onClick to fetch the confirmed item from the active
     * adapter.
     */
    private int index;

    /**
     * Names of municipalities and special administrative regions joined into one string. It is
     * tested with contains, so any name that is a substring of it takes the area path.
     */
    private String strMunicipal = "北京市上海市天津市重庆市香港特别行政区澳门特别行政区";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_city);
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        setTitle("所在地");
        getRightTv().setText(R.string.sure);
        initUI();
        initData();
        initListener();
    }

    public static void startActivity(Context context, List<BeProvince.CityBean> city, String strCity) {
        Intent intent = new Intent(context, RegionCityActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so callers must pass a serializable list type such as
        // ArrayList.
        bundle.putSerializable("city", (Serializable) city);
        bundle.putString("strCity", strCity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initUI() {
        rv_city = findViewById(R.id.rv_city);
        getRightTv().setOnClickListener(this);
        getLeftTv().setOnClickListener(this);
    }

    private void initData() {
        strCity = getIntent().getStringExtra("strCity");
        cityList = (List<BeProvince.CityBean>) getIntent().getSerializableExtra("city");
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_city.setLayoutManager(llm);
        // Starting from the incoming city means initJuder disables confirm until a different row
        // is tapped.
        selectCity = strCity;
        /**
         * 特殊处理省份中的直辖市，其中只有市
         */
        if (strMunicipal.contains(cityList.get(0).getName())) {
            // In this case only the first entry's areas are listed.
            mRegionAreaAdapter = new RegionAreaAdapter(this, R.layout.item_region_city, cityList.get(0).getArea(), selectCity);
            rv_city.setAdapter(mRegionAreaAdapter);
        } else {
            mRegionCityAdapter = new RegionCityAdapter(this, R.layout.item_region_city, cityList, selectCity);
            rv_city.setAdapter(mRegionCityAdapter);
        }
        initJuder();
    }

    /**
     * Uses contains, not equals, so a tapped name that is part of strCity counts as unchanged:
     * with strCity "AB", tapping "B" keeps confirm disabled.
     */
    private void initJuder() {
        if (strCity.contains(selectCity)) {
            getRightTv().setAlpha(.5f);
            getRightTv().setEnabled(false);
        } else {
            getRightTv().setAlpha(1);
            getRightTv().setEnabled(true);
        }
    }

    private void initListener() {
        rv_city.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                index = position;
                // Same test as in initData, so the adapter used here is the one attached to the
                // list.
                if (strMunicipal.contains(cityList.get(0).getName())) {
                    String item = mRegionAreaAdapter.getItem(position);
                    selectCity = item;
                    initJuder();
                    mRegionAreaAdapter.selectSingleArea(item);
                } else {
                    BeProvince.CityBean item = mRegionCityAdapter.getItem(position);
                    selectCity = item.getName();
                    initJuder();
                    mRegionCityAdapter.selectSingleCity(item.getName());
                }
            }
        }));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The back_tv click closes the screen without posting a result.
        if (id == R.id.back_tv) {
            finishActivity();
        } else if (id == R.id.right_tv) {
            if (strMunicipal.contains(cityList.get(0).getName())) {
                // Re-reads the item at index from the adapter instead of using selectCity; after a
                // tap, both hold the same name.
                EventBus.getDefault().post(new RxEvent.CityResult(mRegionAreaAdapter.getItem(index)));
            } else {
                EventBus.getDefault().post(new RxEvent.CityResult(mRegionCityAdapter.getItem(index).getName()));
            }
            finish();
        }
    }
}

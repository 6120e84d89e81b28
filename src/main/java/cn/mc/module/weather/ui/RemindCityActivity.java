/*
 * Lets the user choose which followed city a reminder uses. The caller passes the current city
 * name and a reminder id. The followed cities are loaded through the view model and listed with a
 * location icon and a check mark on the current city. A tap posts a NotifyCity event with the
 * chosen city and the same reminder id, then closes the screen, so the result travels back by
 * EventBus rather than an activity result.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.CityBean;
import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.databinding.WeRemindCityActivityBinding;
import cn.mc.module.weather.viewmodel.RemindViewModel;

import com.elrolia.basic.adapter.commonadapter.CommonAdapter;
import com.elrolia.basic.adapter.commonadapter.MultiItemTypeAdapter;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemindCityActivity extends BaseMvvmActivity<WeRemindCityActivityBinding, RemindViewModel> {
    private List<CityBean> mCityBeanList = new ArrayList<>();
    private CommonAdapter mAdapter;
    /**
     * Name of the currently selected city. A row is checked when its city name equals this value.
     * If the extra is missing it stays null and no row is checked.
     */
    private String city;
    /**
     * Passed through untouched into the NotifyCity event so the receiver knows which reminder
     * changed.
     */
    private String remindId;

    @Override
    protected int getLayoutId() {
        return R.layout.we_remind_city_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.remind_city);
        // The right title text is hidden, and rightClick does nothing.
        getRightTv().setVisibility(View.GONE);
        city = getIntent().getStringExtra("city");
        remindId = getIntent().getStringExtra("remindId");
        initRecyclerAndAdapter();

        // The observer is registered before the fetch starts.
        addObserver();

        mViewmodel.getStarCitys();
    }

    private void addObserver() {
        mViewmodel.mStarCitysRxLiveData.observeData(this, new Observer<CityListBean>() {
            @Override
            public void onChanged(@Nullable CityListBean cityList) {
                // Replaces the whole list with the response data on every emission.
                mAdapter.clearAddallNotify(cityList.data);
            }
        });


    }

    private void initRecyclerAndAdapter() {
        mAdapter = new CommonAdapter<CityBean>(mActivity, R.layout.item_weather_city, mCityBeanList) {
            @Override
            protected void convert(ViewHolder holder, CityBean cityBean, int position) {
                holder.setText(R.id.tv_name, cityBean.getCity());
                // Only cities with a local flag of 1 show the location icon.
                holder.getView(R.id.iv_location).setVisibility(cityBean.getLocalFlag() == 1 ? View.VISIBLE : View.GONE);
                // Matches by name, not id, so two cities with the same name would both show as
                // checked.
                if (cityBean.getCity().equals(city)) {
                    holder.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_checked).setVisibility(View.GONE);
                }
            }

        };
        mBinding.rlvRemindCity.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rlvRemindCity.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter field is raw, so the row item needs this cast back to CityBean.
                CityBean cityBean = (CityBean) mAdapter.getDataList().get(position);
                // The event carries the city id, name, whether it is the located city (local flag
                // 1) and the reminder id from the launch intent.
                EventBus.getDefault().post(new RxEvent.NotifyCity(cityBean.getCityId(),cityBean.getCity(),cityBean.getLocalFlag() == 1,remindId));
                finishActivity();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Both extras may be null; create reads them back with getStringExtra.
     */
    public static void startAt(Context context,String city,String remindId) {
        Intent intent = new Intent(context, RemindCityActivity.class);
        intent.putExtra("city",city);
        intent.putExtra("remindId",remindId);
        context.startActivity(intent);
    }

    public void rightClick(View view) {

    }
}

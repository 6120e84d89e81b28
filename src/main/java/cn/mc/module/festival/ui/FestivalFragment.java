/*
 * Lists the festivals of one category in a RecyclerView and opens a page for the row the user
 * taps. newInstance stores the category in the arguments. initData reads it, builds the adapter,
 * attaches the observer and then asks the view model for that category's list. Each list the view
 * model delivers replaces the adapter's contents. Category 4 rows are drawn by HolidayItem and
 * other categories by DataItem, with TimeItem rows available in every category.
 */
package cn.mc.module.festival.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.mc.module.festival.R;
import cn.mc.module.festival.adapters.delagate.DataItem;
import cn.mc.module.festival.adapters.delagate.HolidayItem;
import cn.mc.module.festival.adapters.delagate.TimeItem;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.databinding.FestivalFragmentBinding;
import cn.mc.module.festival.viewmodel.FestivalViewModel;

import com.elrolia.basic.adapter.commonadapter.MultiItemTypeAdapter;
import com.elrolia.basic.base.BaseMvvmFragment;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FestivalFragment extends BaseMvvmFragment<FestivalFragmentBinding,FestivalViewModel> {
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    /**
     * Backing list given to the adapter; the observer replaces its contents through
     * clearAddallNotify.
     */
    private List<FestivalListBean> mList = new ArrayList<>();
    /**
     * Category code from the arguments; 4 selects holiday rows and holiday tap handling.
     */
    private int type;

    public static Fragment newInstance(int type) {
        FestivalFragment festivalFragment = new FestivalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        festivalFragment.setArguments(bundle);
        return festivalFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.festival_fragment;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the key is absent, but getArguments itself must be non-null, which
        // newInstance guarantees.
        type = getArguments().getInt("type", 0);
        initRecyclerViewAndAdpater();
        // The adapter must exist before the observer can push data into it, and the observer is
        // attached before the request is sent.
        addObserver();
        mViewmodel.getFestivalData(mActivity, type);
    }

    private void addObserver() {
        mViewmodel.festivalList.observeData(this, new Observer<List<FestivalListBean>>() {
            @Override
            public void onChanged(@Nullable List<FestivalListBean> festivalBeans) {
                mMultiItemTypeAdapter.clearAddallNotify(festivalBeans);
            }
        });
    }

    private void initRecyclerViewAndAdpater() {
        mMultiItemTypeAdapter = new MultiItemTypeAdapter<FestivalListBean>(mActivity, mList);
        mMultiItemTypeAdapter.addItemViewDelegate(new TimeItem());
        // Exactly one content delegate is registered per category, so holiday rows and data rows
        // never share one list.
        if (type == 4) {
            mMultiItemTypeAdapter.addItemViewDelegate(new HolidayItem(mActivity));
        } else {
            mMultiItemTypeAdapter.addItemViewDelegate(new DataItem(mActivity));
        }
        mBinding.recyclerView.setFocusable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mMultiItemTypeAdapter);
        mMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                FestivalListBean mData = (FestivalListBean) mMultiItemTypeAdapter.getDatas().get(position);
                // Header rows (type 0, at any position) hold no festival and open nothing.
                if (mData.type == 1) {
                    // Holiday taps always open the calendar at the holiday's date and never the
                    // detail page.
                    if (type == 4){
                        int holidayId = mData.holidayBean.holidayId;
                        // 假期数据只有日期字符串，需转换为时间戳
                        long date = DateUtil.date2TimeStamp(mData.holidayBean.date,"yyyy-M-d");
                        Log.e("data",""+date);
                        JumpUtils.toCalendarIndex(mActivity,date);
                    }else{
                        long date = mData.dataBean.date;
                        // holidayText must be non-null. Rows whose text contains 放假 open the
                        // calendar at their date; all other rows open FestivalDetailActivity with
                        // the row's id, date and lunar flag.
                        if (!mData.dataBean.holidayText.contains("放假")) {
                        int id = mData.dataBean.id;
                            FestivalDetailActivity.startAct(mActivity, id, date, mData.dataBean.containLunar);
                        }else {
                            JumpUtils.toCalendarIndex(mActivity,date);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Loading happens eagerly in initData, so this hook does nothing.
     */
    @Override
    protected void lazyLoadData() {

    }
}

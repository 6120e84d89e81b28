/*
 * Lets the user tick which lottery categories to show or be reminded about, starting from a
 * comma-separated "idSelected" extra. create sets the title from fromHomeRemind, wires the confirm
 * button, registers an observer on the view model's list data, and only then requests the list.
 * When the list arrives, the observer marks preselected rows, builds the adapter and installs a
 * click rule that keeps at least one row selected. Confirm does nothing until that adapter exists.
 * Otherwise it posts EventBus events with the chosen ids and finishes.
 */
package cn.mc.module.lottery.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.adapter.SelectLotteryAdapter;
import cn.mc.module.lottery.beans.SelectLotteryBean;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择彩种
 */
public class SelectLotteryActivity extends BaseAacActivity<LotteryViewModel> {

    /**
     * Defaults to true when the extra is absent, as with the two-argument startActivity.
     */
    private boolean fromHomeRemind;
    private RecyclerView rv_lottery;
    private SelectLotteryAdapter selectLotteryAdapter;
    private int count;

    public static void startActivity(Context context, String idSelected) {
        Intent intent = new Intent(context, SelectLotteryActivity.class);
        intent.putExtra("idSelected", idSelected);
        // NEW_TASK lets this be started from a Context that is not an Activity, such as the home
        // card's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String idSelected, boolean fromHomeRemind) {
        Intent intent = new Intent(context, SelectLotteryActivity.class);
        intent.putExtra("idSelected", idSelected);
        intent.putExtra("fromHomeRemind", fromHomeRemind);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selectlottery_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        fromHomeRemind = getIntent().getBooleanExtra("fromHomeRemind", true);
        if (fromHomeRemind) {
            // Chooses one title when fromHomeRemind is true and the other when it is false.
            setTitle("需显示的彩种");
        } else {
            setTitle("需提醒的彩种");
        }

        setLeftText(R.string.first_page);
        getRightTv().setText(R.string.sure);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectLotteryAdapter == null) {
                    return;
                }
                String str = selectLotteryAdapter.getSelectedStr();
                if (fromHomeRemind) {
                    // The RxEvent result is posted only in the fromHomeRemind mode.
                    EventBus.getDefault().post(new RxEvent.SelectLotteryResult(str));
                }
                // Posted in both modes, carrying the comma-joined ids of the selected rows from
                // getSelectCount.
                EventBus.getDefault().post(new SelectedLotteryStrBean(getSelectCount() + ""));
                finish();
            }
        });
        rv_lottery = (RecyclerView) findViewById(R.id.rv_lottery);
        mViewmodel.mSelectLotteryBeanRXData.observeData(this, new Observer<SelectLotteryBean>() {
            @Override
            public void onChanged(@Nullable SelectLotteryBean selectLotteryBean) {
                String idSelectedStr = getIntent().getStringExtra("idSelected");

                // Splitting "3,7" gives ["3","7"]; an empty string gives one empty element, which
                // matches no id.
                String[] bodyStrings = idSelectedStr.split(",");
                List<SelectLotteryBean.DataBean.ListBean> selectLotteryInfoList = selectLotteryBean.getData().getList();
                List<SelectLotteryBean.DataBean.ListBean> lotteryAllInfo = refreshSelectedStatus(bodyStrings, selectLotteryInfoList);

                // A new adapter and layout manager are set on each delivery of list data.
                selectLotteryAdapter = new SelectLotteryAdapter(lotteryAllInfo);
                DividerItemDecoration decoration = new DividerItemDecoration(mActivity, 1, Color.parseColor("#E5E5E5"), 1, true);
                rv_lottery.addItemDecoration(decoration);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
                rv_lottery.setLayoutManager(mLayoutManager);
                rv_lottery.setAdapter(selectLotteryAdapter);

                selectLotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // count is reset on every tap and counts the selected rows, including the
                        // tapped row.
                        count = 0;
                        SelectLotteryBean.DataBean.ListBean item = selectLotteryAdapter.getItem(position);

                        //统计已选中的个数，最后一个选中项不能取消
                        for (int i = 0; i < selectLotteryAdapter.getItemCount(); i++) {
                            SelectLotteryBean.DataBean.ListBean listBean = selectLotteryAdapter.getItem(i);
                            if (listBean.isSelected()) {
                                count++;
                            }
                        }
                        // When count is 1, the row is forced selected, so the last selected row
                        // cannot be cleared; otherwise the tapped row flips. With two selected
                        // rows, tapping one clears it; with one selected row, tapping it leaves it
                        // selected.
                        item.setSelected(count == 1 || !item.isSelected() ? true : false);

                        // Redraws every row, since only the tapped row's flag changed but no
                        // position-specific notify is used.
                        selectLotteryAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        mViewmodel.getListLotteryInfoData(new BaseRequstBean().toJson());
    }

    /**
     * Returns the selected category ids rather than a count: selected ids 2 and 5 build ",2,5" and
     * return "2,5"; no selection returns "". It reads selectLotteryAdapter without a null check,
     * so it needs the adapter to exist, as confirm ensures.
     */
    public String getSelectCount() {
        String strCount = "";
        for (int i = 0; i < selectLotteryAdapter.getItemCount(); i++) {
            SelectLotteryBean.DataBean.ListBean listBean = selectLotteryAdapter.getItem(i);
            if (listBean.isSelected()) {
                strCount += "," + listBean.getLotteryCategoryId();
            }
        }
        return strCount.isEmpty() ? strCount : strCount.substring(1);
    }

    /**
     * 刷新数据状态
     */
    private List<SelectLotteryBean.DataBean.ListBean> refreshSelectedStatus(String[] bodyStrings,
                                                                            List<SelectLotteryBean.DataBean.ListBean> selectLotteryInfoList) {
        // Marks rows whose id string appears in bodyStrings as selected, mutating those beans in
        // place, and returns every row in the original order. Unmatched rows keep whatever
        // selected flag they already had.
        List<SelectLotteryBean.DataBean.ListBean> listBeans = new ArrayList<SelectLotteryBean.DataBean.ListBean>();
        for (SelectLotteryBean.DataBean.ListBean listBean : selectLotteryInfoList) {
            for (String idSelected : bodyStrings) {
                if (("" + listBean.getLotteryCategoryId()).equals(idSelected)) {
                    listBean.setSelected(true);
                    break;
                }
            }
            listBeans.add(listBean);
        }
        return listBeans;
    }


    /**
     * Serializable EventBus payload holding the selected ids string; the setter returns this so
     * calls can be chained.
     */
    public static class SelectedLotteryStrBean implements Serializable {
        public String selectedStr;

        public SelectedLotteryStrBean(String selectedStr) {
            this.selectedStr = selectedStr;
        }

        public SelectedLotteryStrBean() {
        }

        public String getSelectedStr() {
            return selectedStr;
        }

        public SelectedLotteryStrBean setSelectedStr(String selectedStr) {
            this.selectedStr = selectedStr;
            return this;
        }
    }
}

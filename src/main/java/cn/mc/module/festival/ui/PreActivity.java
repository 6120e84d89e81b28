/*
 * Lets the user choose advance-reminder times for an event and returns the chosen rows through
 * EventBus. The caller passes the current selection as a comma-separated beginTimes string, and
 * the split values go to the adapter's constructor. The rows themselves come from PreAlarmList,
 * each with a select flag that a tap toggles. ivChecked marks the no-reminder choice: it is shown
 * when no row is selected and hidden once any row is. rightClick posts the selected rows and
 * closes the screen.
 */
package cn.mc.module.festival.ui;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.mc.module.festival.R;
import cn.mc.module.festival.adapters.FestivalPreAdapter;
import cn.mc.module.festival.databinding.FePreActivityBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.BeginTimeBean;
import com.elrolia.basic.utils.PreAlarmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreActivity extends BaseMvvmActivity<FePreActivityBinding, ViewModel> implements View.OnClickListener{
    private FestivalPreAdapter festivalPreAdapter;
    private List<BeginTimeBean> mList = new ArrayList<>();
    private List<String> times = new ArrayList<>();
    /**
     * Must be non-null, because it is split and compared without checks.
     */
    public String beginTimes;
    @Override
    protected int getLayoutId() { return R.layout.fe_pre_activity; }

    @Override
    protected void create(Bundle savedInstanceState) {
        beginTimes = getIntent().getStringExtra("beginTimes");
        setTitle(R.string.pre_event);
        getLeftTv().setText(R.string.cancel);
        getRightTv().setText(R.string.sure);
        // initRecyclerAndAdapter must run before initData, which fills the adapter it creates.
        initRecyclerAndAdapter();
        initData();
        mBinding.tvNotRemind.setOnClickListener(this);

    }
    private void initRecyclerAndAdapter() {
        // Two comma-separated values give a two-element list, and an empty string gives a list
        // holding one empty string; Arrays.asList returns a fixed-size list.
        times = Arrays.asList(beginTimes.split(","));
        festivalPreAdapter = new FestivalPreAdapter(R.layout.item_festival_begin,times);
        mBinding.rlvPre.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rlvPre.setAdapter(festivalPreAdapter);
        mBinding.rlvPre.setNestedScrollingEnabled(false);
        festivalPreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the adapter's isFirst flag before toggling, as the not-remind handler
                // also does.
                festivalPreAdapter.isFirst =false;
                if (festivalPreAdapter.getData().get(position).select){
                    festivalPreAdapter.getData().get(position).select = false;
                }else{
                    festivalPreAdapter.getData().get(position).select = true;
                }
                festivalPreAdapter.notifyDataSetChanged();
                isVisibility();
            }
        });
    }
    private void initData() {
        // Clearing first means the rows from PreAlarmList become the whole data set.
        if (festivalPreAdapter.getData().size() != 0) {
            festivalPreAdapter.getData().clear();
        }
        // An empty string, including one that was only whitespace before startAt trimmed it,
        // starts with the no-reminder mark shown.
        if (beginTimes.equals("")){
            mBinding.ivChecked.setVisibility(View.VISIBLE);
        }
        festivalPreAdapter.addData(PreAlarmList.mList());
        festivalPreAdapter.notifyDataSetChanged();
    }

    private void isVisibility() {
        // Stops at the first selected row. For rows [false, true, false], index 0 leaves result
        // false and index 1 sets it true and breaks, so the mark is hidden. With no selected rows
        // or an empty list, result stays false and the mark is shown.
        boolean result = false;
        for (int i = 0;i < festivalPreAdapter.getData().size();i++){
            if (festivalPreAdapter.getData().get(i).select){
                result = true;
                festivalPreAdapter.notifyDataSetChanged();
                break;
            }else{
                result = false;
            }
        }
        if (result){
            mBinding.ivChecked.setVisibility(View.GONE);
        }else{
            mBinding.ivChecked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps adapter order. The same mList instance is cleared and posted each time, and it is
     * empty when nothing is selected.
     */
    public void rightClick(View v) {
        mList.clear();
        for (BeginTimeBean mBeginTimeBean : festivalPreAdapter.getData()) {
            if (mBeginTimeBean.select) mList.add(mBeginTimeBean);
        }
        EventBus.getDefault().post(mList);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Deselects every row and shows the no-reminder mark directly, without calling
        // isVisibility.
        if (v.getId() == R.id.tv_not_remind) {
            festivalPreAdapter.isFirst = false;
            for (int i = 0;i < festivalPreAdapter.getData().size();i++){
                if (festivalPreAdapter.getData().get(i).select){
                    festivalPreAdapter.getData().get(i).select = false;
                }
            }
            festivalPreAdapter.notifyDataSetChanged();
            mBinding.ivChecked.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trims beginTimes before passing it on; a null string would throw here.
     */
    public static void startAt(SettingActivity context, String beginTimes) {
        Intent intent = new Intent(context, PreActivity.class);
        intent.putExtra("beginTimes", beginTimes.trim());
        context.startActivity(intent);
    }
}

/*
 * Screen for choosing which festivals of one type get reminders. On create it reads the name and
 * type extras, wires the observers and the list, then asks the view model for the entries. The
 * list observer fills the adapter and sets the select-all toggle. Tapping a row flips its remind
 * flag, and the select-all row flips every flag. rightClick gathers the ids of reminded rows into
 * a comma-separated string and saves them. The save observer posts FestivalModify and closes the
 * screen. The remind flags held on the adapter's beans are the state shared by all these handlers.
 */
package cn.mc.module.festival.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.mc.module.festival.R;
import cn.mc.module.festival.adapters.FestivalChoiceAdapter;
import cn.mc.module.festival.beans.FestivalChoiceListBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;
import cn.mc.module.festival.beans.request.RequestFesChoiceSaveBean;
import cn.mc.module.festival.databinding.FeChoiceActivityBinding;
import cn.mc.module.festival.utils.ListDividerItemDecoration;
import cn.mc.module.festival.viewmodel.ChoiceViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceActivity extends BaseMvvmActivity<FeChoiceActivityBinding, ChoiceViewModel> {
    /**
     * Number of rows not marked for reminding, recounted from scratch on every row tap.
     */
    private int count = 0;
    /**
     * Mirrors whether every row is currently marked for reminding.
     */
    private boolean allIsSelect = false;
    private int type;
    /**
     * Reused across saves; each rightClick overwrites both its festivals and type before sending.
     */
    private RequestFesChoiceSaveBean requestFesChoiceSaveBean = new RequestFesChoiceSaveBean();
    private FestivalChoiceAdapter festivalChoiceAdapter;

    /**
     * The "name" extra becomes the title and the "type" extra picks the category; the type
     * defaults to 0 when it is absent.
     */
    public static void startAct(Context context, String name, int type) {
        Intent intent = new Intent(context, ChoiceActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fe_choice_activity;
    }

    @Override
    protected void create(Bundle bundle) {
        String name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        setTitle(name);
        getRightTv().setText(R.string.save);
        // The list request is issued last so the observers and the adapter exist before any
        // response arrives. The list observer writes straight into festivalChoiceAdapter.
        addObserver();
        initRecyclerAndAdapter();
        mViewmodel.getFestivalList(type);

    }

    private void addObserver() {
        mViewmodel.mSaveBeanRxLiveData.observeData(this, new Observer<FestivalSetSaveBean>() {
            @Override
            public void onChanged(@Nullable FestivalSetSaveBean festivalSetSaveBean) {
                EventBus.getDefault().post(new RxEvent.FestivalModify());
                finish();
            }
        });

        mViewmodel.mFestivalChoiceListBeanRxLiveData.observeData(this, new Observer<FestivalChoiceListBean>() {
            @Override
            public void onChanged(@Nullable FestivalChoiceListBean festivalChoiceListBean) {
                // Clearing the backing list and then adding the new entries replaces the rows
                // rather than appending to them.
                festivalChoiceAdapter.getData().clear();
                festivalChoiceAdapter.addData(festivalChoiceListBean.data);
                // number of entries not marked for reminding
                int unselected = 0;
                for (FestivalChoiceListBean.DataBean bean : festivalChoiceListBean.data) {
                    if (bean.isRemind()) {
                    } else {
                        unselected++;
                    }
                }
                // An empty list also gives zero unselected rows, so it shows the "cancel select
                // all" state with the check icon visible.
                if (unselected == 0) {
                    mBinding.ivRight.setVisibility(View.VISIBLE);
                    mBinding.tvName.setText("取消全选");
                    allIsSelect = true;
                } else {
                    mBinding.ivRight.setVisibility(View.GONE);
                    mBinding.tvName.setText("全选");
                    allIsSelect = false;
                }
            }
        });

    }

    /**
     * Collects the ids of reminded rows in adapter order. For example, rows with ids 3 and 7
     * marked give "3,7", and no marked rows give an empty string, which clears all reminders.
     */
    public void rightClick(View v) {
        List<Integer> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) {
            if (festivalChoiceAdapter.getData().get(i).isRemind()) {
                list.add(festivalChoiceAdapter.getData().get(i).getId());
            }
        }
        if (list.size() == 0) {
            //清空
            requestFesChoiceSaveBean.setFestivals("");
        } else {
            requestFesChoiceSaveBean.setFestivals(festivalArray(list));
        }
        // The type goes to the server as a string, e.g. 2 becomes "2".
        requestFesChoiceSaveBean.setType(type + "");
        mViewmodel.saveFestivalList(requestFesChoiceSaveBean.toJson());
    }

    private void initRecyclerAndAdapter() {
        festivalChoiceAdapter = new FestivalChoiceAdapter(R.layout.item_festival_choice);
        mBinding.rlvFestival.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rlvFestival.addItemDecoration(new ListDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mBinding.rlvFestival.setAdapter(festivalChoiceAdapter);
        mBinding.rlvFestival.setNestedScrollingEnabled(false);
        festivalChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips this row's remind flag in place on the bean the adapter holds.
                if (festivalChoiceAdapter.getData().get(position).isRemind()) {
                    festivalChoiceAdapter.getData().get(position).setRemind(false);
                } else {
                    festivalChoiceAdapter.getData().get(position).setRemind(true);
                }
                // Reset before recounting so the count reflects only the current flags.
                count = 0;
                for (FestivalChoiceListBean.DataBean bean : festivalChoiceAdapter.getData()) {
                    if (bean.isRemind()) {
                    } else {
                        count++;
                    }
                }
                // Same rule as the list observer: the toggle reads "cancel select all" only when
                // no row is left unmarked.
                if (count == 0) {
                    mBinding.tvName.setText("取消全选");
                    mBinding.ivRight.setVisibility(View.VISIBLE);
                    allIsSelect = true;
                } else {
                    mBinding.tvName.setText("全选");
                    mBinding.ivRight.setVisibility(View.INVISIBLE);
                    allIsSelect = false;
                }
                // A full refresh redraws every row, although only one flag changed.
                festivalChoiceAdapter.notifyDataSetChanged();
            }
        });

        mBinding.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check icon's visibility is used as the current select-all state. When it is
                // visible, a tap clears every flag; otherwise a tap sets every flag.
                if (mBinding.ivRight.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) {
                        festivalChoiceAdapter.getData().get(i).setRemind(false);
                    }
                    festivalChoiceAdapter.notifyDataSetChanged();
                    mBinding.ivRight.setVisibility(View.GONE);
                    mBinding.tvName.setText("全选");
                } else {
                    for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) {
                        festivalChoiceAdapter.getData().get(i).setRemind(true);
                    }
                    festivalChoiceAdapter.notifyDataSetChanged();
                    mBinding.ivRight.setVisibility(View.VISIBLE);
                    mBinding.tvName.setText("取消全选");
                }
            }
        });
    }

    /**
     * Joins the ids with commas and then cuts the trailing comma. For example, [3, 7] builds
     * "3,7," and returns "3,7". An empty list skips the cut and returns an empty string.
     */
    private String festivalArray(List<Integer> list) {
        String remind = "";
        for (int i = 0; i < list.size(); i++) {
            remind = remind + String.valueOf(list.get(i)) + ",";
        }
        if (remind.length() != 0) {
            remind = remind.substring(0, remind.length() - 1);
        } else {
            remind = "";
        }
        return remind;
    }

}

/*
 * Shows a grid of WeekSelectBean cells whose colours follow each bean's selected flag, and gathers
 * the selected beans on request. The adapter keeps the same list object it was given as weekLists.
 * updateDate swaps that list's contents in place, so the base adapter and getSelectList both see
 * the new entries.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.WeekSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {

    /**
     * Same list object passed to the constructor; may be null, in which case updateDate adds
     * nothing and getSelectList cannot iterate.
     */
    private List<WeekSelectBean> weekLists;

    public CustomAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
        super(layoutResId, data);
        this.weekLists = data;
    }

    /**
     * Empties weekLists and then appends every entry of list into the same object. A redraw is
     * always requested, even when weekLists is null.
     */
    public void updateDate(List<WeekSelectBean> list) {

        if (weekLists != null) {
            weekLists.clear();
            for (int i = 0; i < weekLists.size(); i++) {
                if (i == 0) {
                    weekLists.get(i).setSelected(true);
                } else {
                    weekLists.get(i).setSelected(false);
                }
            }
            weekLists.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks weekLists in order and returns a new list holding every bean flagged selected;
     * weekLists must not be null.
     */
    public List<WeekSelectBean> getSelectList() {
        List<WeekSelectBean> list = new ArrayList<>();
        for (WeekSelectBean weekSelectBean : weekLists) {
            if (weekSelectBean.isSelected()) {
                list.add(weekSelectBean);
            }
        }
        return list;
    }

    public List<WeekSelectBean> getUnSelectList() {
        List<WeekSelectBean> list = new ArrayList<>();
        for (int i = 0; i < weekLists.size(); i++) {
            if (i == 0) {
                weekLists.get(i).setSelected(true);
            } else {
                weekLists.get(i).setSelected(false);
            }
        }
        return list;
    }


    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());
        // A cell with empty text is a filler: it gets only the grey background. Its text colour is
        // not set here, so a recycled view keeps whatever colour it had before.
        if ("".equals(item.getWeek())) {
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
        } else {
            if (item.isSelected()) {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_ffffff));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_e57300));
            } else {
                tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
                tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
            }
        }

    }
}

/*
 * Shows selectable WeekSelectBean cells, coloured by each bean's selected flag, and can report or
 * clear the selection. The adapter keeps the same list object it was given, so changes to the
 * flags are seen by the base adapter on the next redraw.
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

public class PerRemindAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {

    private List<WeekSelectBean> weekLists;

    public PerRemindAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
        super(layoutResId, data);
        this.weekLists = data;
    }

    /**
     * Returns a new list of every bean flagged selected, in list order; weekLists must not be
     * null.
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

    /**
     * Clears the selected flag on every bean; the returned list is a new, empty one.
     */
    public List<WeekSelectBean> getUnSelectList() {
        List<WeekSelectBean> list = new ArrayList<>();
        for (WeekSelectBean weekSelectBean : weekLists) {
            weekSelectBean.setSelected(false);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());

        // The filler test reads the bean at the holder's layout position in weekLists instead of
        // item. A filler cell gets only the grey background and returns early, so its text colour
        // is left from any earlier use of the view.
        if ("".equals(weekLists.get(helper.getLayoutPosition()).getWeek())) {
            tvContent.setBackgroundColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_f5f5f7));
            return;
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

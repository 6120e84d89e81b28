/*
 * Shows WeekSelectBean cells coloured by each bean's selected flag and collects the selected beans
 * on request. The last position is always drawn in the unselected style, whatever its flag says.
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

public class WeeksAdapter extends BaseQuickAdapter<WeekSelectBean, BaseViewHolder> {

    private List<WeekSelectBean> weekLists;

    public WeeksAdapter(int layoutResId, @Nullable List<WeekSelectBean> data) {
        super(layoutResId, data);
        // Takes the list back from getData() after the base constructor has stored it, so
        // weekLists is the list the base adapter holds.
        this.weekLists = getData();
    }

    /**
     * Returns a new list of the beans flagged selected; the last bean is included if its flag is
     * set, even though it is never drawn as selected.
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

    @Override
    protected void convert(BaseViewHolder helper, WeekSelectBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getWeek());

        // For the final position, convert sets dark text on grey and returns before the selected
        // flag is checked.
        if (helper.getLayoutPosition() == weekLists.size() - 1) {
            tvContent.setTextColor(ContextCompat.getColor(tvContent.getContext(), R.color.color_222222));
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

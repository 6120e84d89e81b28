/*
 * Binds one festival entry per list row. Each row shows the name, a date line built from the
 * entry's date text, weekday and optional lunar text, and two markers switched by the entry's
 * rest-day and remind flags.
 */
package cn.mc.module.festival.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalChoiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FestivalChoiceAdapter extends BaseQuickAdapter<FestivalChoiceListBean.DataBean, BaseViewHolder> {

    public FestivalChoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FestivalChoiceListBean.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView iv_rest = helper.getView(R.id.iv_rest);
        ImageView iv_right = helper.getView(R.id.iv_right);
        tv_name.setText(item.getName());
        // Lunar text is added only when it is neither null nor empty. The line reads date, two
        // spaces, weekday, two spaces, then the lunar text in parentheses. Otherwise it ends at
        // the weekday.
        if (item.getLunarChineseText() != null && !item.getLunarChineseText().isEmpty()) {
            tv_date.setText(item.getDateText() + "  " + item.getWeekText() + "  (" + item.getLunarChineseText() + ")");
        } else {
            tv_date.setText(item.getDateText() + "  " + item.getWeekText());
        }
        // Both branches set visibility because recycled rows keep the previous item's state. GONE
        // also gives up the marker's layout space.
        if (item.isRestDay()) {
            iv_rest.setVisibility(View.VISIBLE);
        } else {
            iv_rest.setVisibility(View.GONE);
        }
        if (item.isRemind()) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
    }
}

/*
 * Renders selectable options, each with its name, a selected background, a check mark and a
 * divider that the last row hides. While the public isFirst flag is true, selection comes from the
 * times list given to the constructor and is written back into each item's select field. Once the
 * caller sets the flag to false, the stored select values alone drive the display.
 */
package cn.mc.module.festival.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.festival.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.BeginTimeBean;

import java.util.List;

public class FestivalPreAdapter extends BaseQuickAdapter<BeginTimeBean, BaseViewHolder> {

    /**
     * Names that count as selected on the first pass. The constructor stores the passed list
     * reference itself.
     */
    private List<String> times;
    public boolean isFirst=true;


    public FestivalPreAdapter(int layoutResId, List<String> time) {
        super(layoutResId);
        times = time;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeginTimeBean item) {
        TextView tvBegin = (TextView) helper.getView(R.id.tv_begin);
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        TextView tv_line = (TextView) helper.getView(R.id.tv_line);
        LinearLayout ll_bg_layout = (LinearLayout) helper.getView(R.id.ll_bg_layout);
        tvBegin.setText(item.name);

        // On the first pass, membership of item.name in times overwrites item.select, so any
        // earlier select value is replaced.
        if (isFirst){
            if (times.contains(item.name)) {
                item.select = true;
                ll_bg_layout.setSelected(true);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                item.select = false;
                ll_bg_layout.setSelected(false);
                ivSelect.setVisibility(View.GONE);
            }
        }else{
            if (item.select) {
                ll_bg_layout.setSelected(true);
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ll_bg_layout.setSelected(false);
                ivSelect.setVisibility(View.GONE);
            }
        }
        // Only the final position hides its divider. With five items, only row 4 has no line.
        if (helper.getLayoutPosition()==getData().size()-1){
            tv_line.setVisibility(View.GONE);
        }else{
            tv_line.setVisibility(View.VISIBLE);
        }
    }
}

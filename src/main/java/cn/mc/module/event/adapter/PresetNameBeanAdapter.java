/*
 * Lists preset name texts, with a divider view under every row except the one at position
 * getItemCount() minus one.
 */
package cn.mc.module.event.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.PresetNameListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PresetNameBeanAdapter extends BaseQuickAdapter<PresetNameListBean, BaseViewHolder> {

    public PresetNameBeanAdapter(int layoutResId, @Nullable List<PresetNameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresetNameListBean item) {
        TextView tvIntroduce = helper.getView(R.id.tv_introduce);
        View vDivide = helper.getView(R.id.v_divide);

        tvIntroduce.setText(item.getText());
        // The divider is hidden only when the layout position equals getItemCount() minus one;
        // every other row shows it.
        if (helper.getLayoutPosition() != getItemCount() - 1) {
            vDivide.setVisibility(View.VISIBLE);
        } else {
            vDivide.setVisibility(View.GONE);
        }

    }
}

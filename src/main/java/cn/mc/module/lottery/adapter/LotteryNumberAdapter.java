/*
 * Shows a list of number strings as circles, giving red styling to the first redSize entries and
 * blue styling to the rest. It always shows the circled view ctv_number and hides the plain
 * tv_number that shares the item layout. Text size is set to 14 on every bind.
 */
package cn.mc.module.lottery.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.utils.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description 支持圆圈数字红蓝两种的number_item
 */

public class LotteryNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int redSize = 0;

    public LotteryNumberAdapter(@Nullable List<String> data, int size) {
        super(R.layout.lotterynumber_item, data);
        redSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNumber = helper.getView(R.id.ctv_number);
        TextView tvLackNumber = helper.getView(R.id.tv_number);
        tvNumber.setVisibility(View.VISIBLE);
        // The shared lotterynumber_item layout also holds a plain text view, which is hidden here
        // so only the circle shows.
        tvLackNumber.setVisibility(View.GONE);
        // With redSize 0 every item is blue; if redSize is at least the list size, every item is
        // red.
        if (helper.getLayoutPosition() < redSize) {//中奖
            tvNumber.setBackgroundResource(R.drawable.shape_circle_ffbbbb);
            tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_f63f3f));
        } else {//参考
            tvNumber.setBackgroundResource(R.drawable.shape_circle_93c9f9);
            tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_197ffe));
        }
        tvNumber.setTextSize(14);

        tvNumber.setText(item);
    }
}

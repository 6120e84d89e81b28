/*
 * Binds the draw history of one lottery, where each row shows an issue, its weekday and a
 * horizontal list of numbers. The first row swaps in the lottery name where the issue usually
 * goes, moves the issue into the day field, and draws its numbers as large circles. Later rows
 * show the issue and day and print their numbers as plain coloured text. Each row joins its main
 * and non-empty reference numbers into one list. It passes that list to a private number adapter
 * along with the main count and its own row position, which decides the style.
 */
package cn.mc.module.lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.utils.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单一彩种历期开奖列表，首行以圆圈样式显示号码
 */
public class LotteryDetailAdapter extends BaseQuickAdapter<ListSingleLotteryResult.ListBean, BaseViewHolder> {
    private Context mContext;

    public LotteryDetailAdapter(Context context, int layoutResId, @Nullable List<ListSingleLotteryResult.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSingleLotteryResult.ListBean item) {
        TextView tvIssueNo = helper.getView(R.id.tv_issueno);
        TextView tvWeekend = helper.getView(R.id.tv_weekend);
        TextView tvDay = helper.getView(R.id.tv_day);
        View divider = helper.getView(R.id.v_divide);
        // The header check reads the layout position, so any header view held by the base adapter
        // would shift which item counts as row 0.
        if (helper.getLayoutPosition() == 0) {
            tvIssueNo.setText(item.getName());
        } else {
            tvIssueNo.setText(item.getIssueno() + "期");
        }
        tvWeekend.setText(item.getWeekend());
        // Row 0 uses the day field for "<issue>期" because its issue field already holds the name.
        if (helper.getLayoutPosition() == 0) {
            tvDay.setText(item.getIssueno() + "期");
        } else {
            tvDay.setText(item.getDay());
        }

        RecyclerView rvNumber = helper.getView(R.id.rv_number);
        String number = item.getNumber();
        String referNumber = item.getRefernumber();
        List<String> mainNumberList = Arrays.asList(number.split(","));
        List<String> referNumberList = Arrays.asList(referNumber.split(","));
        List<String> mainPlusReferNumberList = new ArrayList<>();
        mainPlusReferNumberList.addAll(mainNumberList);
        // The reference numbers are added only when there are several of them or a single
        // non-empty one. This way an empty reference string, which splits to [""], adds no blank
        // bubble.
        boolean isNullReferNumber = referNumberList.size() == 1 && !TextUtils.isEmpty(referNumberList.get(0));
        if (referNumberList.size() > 1 || isNullReferNumber) {
            mainPlusReferNumberList.addAll(referNumberList);
        }

        // The row position passed here is what lets the inner adapter draw row 0 differently from
        // the other rows.
        LotteryDetailAdapter.LotteryNumberAdapter adapter = new LotteryDetailAdapter.LotteryNumberAdapter(mainPlusReferNumberList, mainNumberList.size(), helper.getLayoutPosition());
        rvNumber.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvNumber.setAdapter(adapter);
        // The final row hides its divider so the list does not end with a line.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout has two number views, ctv_number and tv_number, and exactly one of them is shown
     * per item according to the outer row position.
     */
    private class LotteryNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int redSize = 0;
        private int position;

        public LotteryNumberAdapter(@Nullable List<String> data, int size, int index) {
            super(R.layout.lotterynumber_item, data);
            redSize = size;
            position = index;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvNumber = helper.getView(R.id.ctv_number);
            TextView tvMinNumber = helper.getView(R.id.tv_number);
            if (position == 0) {
                // On the first row the circled view is shown at text size 16, with a red or blue
                // circle drawable.
                tvNumber.setTextSize(16);
                tvNumber.setVisibility(View.VISIBLE);
                tvMinNumber.setVisibility(View.GONE);
                // For example, with redSize 5 and two reference numbers, items 0–4 are red and
                // items 5–6 are blue.
                if (helper.getLayoutPosition() < redSize) {//中奖
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_ffbbbb);
                    tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_f63f3f));
                } else {//参考
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_93c9f9);
                    tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_197ffe));
                }
                tvNumber.setText(item);
            } else {
                // On later rows the circle view is hidden and tv_number shows the number as plain
                // text in red "#f63f3f" or blue "#197ffe".
                tvNumber.setVisibility(View.GONE);
                tvMinNumber.setVisibility(View.VISIBLE);
                if (helper.getLayoutPosition() < redSize) {//中奖
                    tvMinNumber.setTextColor(Color.parseColor("#f63f3f"));
                } else {//参考
                    tvMinNumber.setTextColor(Color.parseColor("#197ffe"));
                }
                tvMinNumber.setText(item);
            }
        }
    }
}

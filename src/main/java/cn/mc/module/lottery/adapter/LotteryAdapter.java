/*
 * Binds one row per lottery draw: the lottery name, the issue number followed by "期", the weekday,
 * and a horizontal list of drawn numbers. Each row splits its comma-separated main and reference
 * numbers into one list and gives it to a nested number adapter. The nested adapter colours the
 * first main-count entries red and the rest blue. A constructor flag switches between a
 * transparent layout with no weekday and a white one with the weekday shown.
 */
package cn.mc.module.lottery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.beans.LotteryListBean.ListBean;
import cn.mc.module.lottery.utils.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 彩票开奖号码列表
 */
public class LotteryAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    private boolean mFlag;
    private Context mContext;

    /**
     * isMyLottery is stored as mFlag and only picks the background and whether the weekday shows;
     * the layout id comes from the caller.
     */
    public LotteryAdapter(boolean isMyLottery, Context context, int layoutResId, @Nullable List<ListBean> data) {
        super(layoutResId, data);
        mFlag = isMyLottery;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        LinearLayout llContent = helper.getView(R.id.ll_content);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNissueNo = helper.getView(R.id.tv_issueno);
        TextView tvWeekend = helper.getView(R.id.tv_week);
        View divider = helper.getView(R.id.v_divide);
        tvName.setText(item.getName());
        tvWeekend.setText(item.getWeekend());
        tvNissueNo.setText(item.getIssueno() + "期");

        RecyclerView rvNumber = helper.getView(R.id.rv_number);
        // Keeping the nested list from taking focus stops it from holding focus that the outer
        // list would otherwise get.
        rvNumber.setFocusable(false);
        String number = item.getNumber();
        String referNumber = item.getRefernumber();
        // Both strings must be non-null, since split is called on them directly.
        List<String> mainNumberList = Arrays.asList(number.split(","));
        List<String> referNumberList = Arrays.asList(referNumber.split(","));
        List<String> mainPlusReferNumberList = new ArrayList<>();
        mainPlusReferNumberList.addAll(mainNumberList);
        // Despite its name, this is true when the reference string holds exactly one non-empty
        // value. For example, "07" gives ["07"], which is added, while "" splits to [""], which is
        // skipped.
        boolean isNullReferNumber = referNumberList.size() == 1 && !TextUtils.isEmpty(referNumberList.get(0));
        if (referNumberList.size() > 1 || isNullReferNumber) {
            mainPlusReferNumberList.addAll(referNumberList);
        }
        // For example, main "01,02,03" and refer "04" give four entries with redSize 3, so
        // positions 0–2 are red and position 3 is blue.
        LotteryNumberAdapter adapter = new LotteryNumberAdapter(mainPlusReferNumberList, mainNumberList.size());
        rvNumber.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvNumber.setAdapter(adapter);
        // The last row hides its divider. getItemCount also counts any header or footer views the
        // base adapter holds.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        if (mFlag) {
            llContent.setBackgroundColor(0);
            tvWeekend.setVisibility(View.GONE);
        } else {
            llContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvWeekend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Renders a single number as a circle, choosing red or blue styling by comparing its position
     * with redSize.
     */
    public static class LotteryNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int redSize = 0;

        public LotteryNumberAdapter(@Nullable List<String> data, int size) {
            super(R.layout.lotterynumber_item, data);
            redSize = size;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvNumber = helper.getView(R.id.ctv_number);
            tvNumber.setVisibility(View.VISIBLE);
            // Positions below redSize are main numbers and get red styling; any later position is
            // a reference number and gets blue styling.
            if (helper.getLayoutPosition() < redSize) {//中奖
                tvNumber.setBackgroundResource(R.drawable.shape_circle_ffbbbb);
                tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_f63f3f));
            } else {//参考
                tvNumber.setBackgroundResource(R.drawable.shape_circle_93c9f9);
                tvNumber.setTextColor(ColorUtils.getColor(tvNumber.getContext(), R.color.color_197ffe));
            }
            tvNumber.setText(item);
        }
    }

}

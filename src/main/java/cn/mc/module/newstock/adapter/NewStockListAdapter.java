/*
 * Binds each new-stock listing to a newstocklist_item row for a BaseQuickAdapter list. convert
 * copies the texts straight from the bean and appends unit suffixes. It shows a forecast tag for
 * estimated listings, colours a market badge by stock type and hides the divider under the last
 * row. Taps on the content block are registered as child clicks, so the host handles them through
 * the adapter's child-click listener.
 */
package cn.mc.module.newstock.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.newstock.R;
import cn.mc.module.newstock.beans.NewStockListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewStockListAdapter extends BaseQuickAdapter<NewStockListBean.ListBean, BaseViewHolder> {

    /**
     * Used to resolve badge colours through ContextCompat.
     */
    private Context mContext;
    public NewStockListAdapter(Context context, @Nullable List<NewStockListBean.ListBean> data) {
        super(R.layout.newstocklist_item, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, NewStockListBean.ListBean item) {
        LinearLayout llConent = helper.getView(R.id.ll_content);
        TextView tvSharesno = helper.getView(R.id.tv_sharesno);
        TextView tvSharesname = helper.getView(R.id.tv_sharesname);
        TextView tvQuotedPrice = helper.getView(R.id.tv_quotedPrice);
        TextView tvRequisitionCeiling = helper.getView(R.id.tv_requisitionCeiling);
        TextView tvStocktype = helper.getView(R.id.tv_stocktype);
        TextView tvDay = helper.getView(R.id.tv_day);
        TextView tvWeek = helper.getView(R.id.tv_week);
        View vDivide = helper.getView(R.id.v_divide);
        TextView tvForecast = helper.getView(R.id.tv_forecast);

        tvDay.setText(item.getDay());
        tvWeek.setText(item.getWeek());
        tvSharesno.setText(item.getStockCode());
        tvSharesname.setText(item.getStockName());
        // Price and limit are strings, so the unit is plain concatenation: "64.99" becomes
        // "64.99元", and a null value shows as "null元".
        tvQuotedPrice.setText(item.getPurchasePrice()+"元");
        tvRequisitionCeiling.setText(item.getPurchaseLimit()+"万股");

        helper.addOnClickListener(R.id.ll_content);
        // INVISIBLE rather than GONE keeps the tag's space, so rows line up whether or not the tag
        // shows.
        if (item.isEstimate()) {
            tvForecast.setVisibility(View.VISIBLE);
        } else {
            tvForecast.setVisibility(View.INVISIBLE);
        }
        // A type other than 1, 2 or 3 matches no case and leaves the badge untouched, which on a
        // recycled row may still hold the previous item's text and colour.
        switch (item.getStockType()) {
            case 1: // 1:沪 2:深 3:创
                tvStocktype.setText("沪");
                tvStocktype.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff6060));
                break;
            case 2:
                tvStocktype.setText("深");

                tvStocktype.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_598ee5));
                break;
            case 3:
                tvStocktype.setText("创");
                tvStocktype.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff9800));
                break;
        }
        // Compares the holder position with the last data index: with 5 items, positions 0 to 3
        // show the divider and position 4 hides it.
        if (helper.getLayoutPosition() != getData().size() - 1) {
            vDivide.setVisibility(View.VISIBLE);
        } else {
            vDivide.setVisibility(View.INVISIBLE);
        }
    }

}

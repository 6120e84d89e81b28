/*
 * Home card that lists upcoming new stocks. inflateView adds the container layout and a settings
 * menu whose entries open the reminder settings or the full list. updateView rebuilds the
 * container from a list, one inflated row per stock, and each row keeps its bean as the view tag
 * so that a click opens NewStockInfoH5Activity for that stock. Tapping the card itself opens
 * NewStockListActivity.
 */
package cn.mc.module.newstock.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.newstock.R;
import cn.mc.module.newstock.beans.NewStockListBean;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.utils.JumpUtils;

import java.util.List;

public class NewStockView extends BaseCardView<List<NewStockListBean.ListBean>> {

    /**
     * Set by getUpdateNewStockCardView during inflateView, so updateView depends on inflateView
     * having run first.
     */
    private LinearLayout llStagging;

    public NewStockView(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup rootView) {
        rootView.addView(getUpdateNewStockCardView());
        setSetting(mContext.getResources().getStringArray(R.array.card_newstock_menu_names), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu item's view id is its index in card_newstock_menu_names: 0 opens the
                // reminder settings and 1 opens the stock list.
                int pos = v.getId();
                if (pos == 0) {
                    JumpUtils.toNewStockSetActivity(mContext);
                } else if (pos == 1) {
                    NewStockListActivity.startActivity(mContext);
                }
            }
        });
    }

    @Override
    public void jumpDetail() {
        NewStockListActivity.startActivity(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_home_stock);
    }

    @Override
    public int getCardTitle() {
        return R.string.newstock_name;
    }

    @Override
    public void updateView(List<NewStockListBean.ListBean> newStockListBeans) {
        // Clearing first makes each update replace the rows instead of appending to them.
        llStagging.removeAllViews();
        for(int i=0;i<newStockListBeans.size();i++){
            NewStockListBean.ListBean listBean = newStockListBeans.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_newstock, null);
            TextView tvSharesNo = view.findViewById(R.id.tv_sharesno);
            TextView tvForeCast = view.findViewById(R.id.tv_forecast);
            TextView tvSharesName = view.findViewById(R.id.tv_sharesname);
            TextView tvQuotedPrice = view.findViewById(R.id.tv_quotedPrice);
            TextView tvRequisitionCeiling = view.findViewById(R.id.tv_requisitionCeiling);
            TextView tvStockType = view.findViewById(R.id.tv_stocktype);
            TextView tvDay = view.findViewById(R.id.tv_day);
            TextView tvWeek = view.findViewById(R.id.tv_week);
            View vDivide = view.findViewById(R.id.v_divide);

            // INVISIBLE rather than GONE keeps the forecast label's space, so rows line up whether
            // or not the stock is estimated.
            if(listBean.isEstimate()){
                tvForeCast.setVisibility(View.VISIBLE);
            }else{
                tvForeCast.setVisibility(View.INVISIBLE);
            }
            tvDay.setText(listBean.getDay());
            tvWeek.setText(listBean.getWeek());
            tvSharesNo.setText(listBean.getStockCode());
            tvSharesName.setText(listBean.getStockName());
            // Units are appended to the raw values, e.g. a price of 12.5 shows as "12.5元" and a
            // limit of 1.2 as "1.2万股".
            tvQuotedPrice.setText(listBean.getPurchasePrice()+"元");
            tvRequisitionCeiling.setText(listBean.getPurchaseLimit()+"万股");

            // Stock types 1, 2 and 3 get their own label and badge color; any other value keeps
            // the layout's default text and background.
            switch (listBean.getStockType()) {
                case 1://沪
                    tvStockType.setText("沪");
                    tvStockType.setBackgroundResource(R.drawable.stagging_ff9800);
                    break;
                case 2://深
                    tvStockType.setText("深");
                    tvStockType.setBackgroundResource(R.drawable.stagging_598ee5);
                    break;
                case 3://创
                    tvStockType.setText("创");
                    tvStockType.setBackgroundResource(R.drawable.stagging_ff6060);
                    break;
                default:
                    break;
            }

            llStagging.addView(view);
            // Only the last row hides its divider; with 3 stocks, only the row with i = 2 does.
            if(i>=(newStockListBeans.size()-1)){
                vDivide.setVisibility(View.GONE);
            }
            // The click listener reads the bean from the clicked view's tag, so each row opens the
            // detail page for its own stock.
            view.setTag(listBean);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NewStockListBean.ListBean listBean1 = (NewStockListBean.ListBean) v.getTag();
                    NewStockInfoH5Activity.startActivity(mContext, listBean1);
                }
            });
        }
    }

    @Override
    public void addEvent() {

    }

    private View getUpdateNewStockCardView() {
        // Inflated without a parent; inflateView then adds the returned view to the card's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_newstock, null);
        llStagging = view.findViewById(R.id.ll_stagging);
        return view;
    }
}

/*
 * Binds each in-use card bean into a draggable list row, showing its name, its introduction and an
 * icon picked from its numeric type. convert looks up the row's views, colours the bottom divider
 * by comparing the layout position with the size of the list given to the constructor, and asks
 * getDrawable for the icon, which also decides whether the date label shows. A Click listener can
 * be stored with AddClick and dropped with reMoveClick.
 */
package com.mc.module.customcard.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mc.module.customcard.R;
import com.mc.module.customcard.bean.TabListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CardCustomAdapter extends BaseItemDraggableAdapter<TabListBean.DataBean.UseBean, BaseViewHolder> {

    /**
     * The same list passed to the base adapter, kept here so convert can compare a row's position
     * with its current size.
     */
    private List<TabListBean.DataBean.UseBean> data;
    private Click click;
    private Context context;

    public CardCustomAdapter(Context context, int layoutResId, List<TabListBean.DataBean.UseBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabListBean.DataBean.UseBean item) {
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView iv_title = helper.getView(R.id.iv_title);
        TextView iv_content = helper.getView(R.id.iv_content);
        View line1 = helper.getView(R.id.line1);
        // The row whose layout position equals the list size gets a white divider and every other
        // row a grey one; with one header view ahead of three items, the last item sits at
        // position 3 and turns white.
        if (helper.getLayoutPosition() == data.size()) {
            line1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            line1.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dddddd));
        }
        iv_img.setImageResource(getDrawable(item.getType(), tv_date));
        iv_title.setText(item.getName());
        iv_content.setText(item.getIntroduce());
    }

    /**
     * Maps a card type to an icon resource id. It hides the date label first so a recycled row
     * never keeps a date from an earlier calendar card. Types 6 and 13 share the stock icon, and
     * any type outside 1 to 14 returns 0.
     */
    private int getDrawable(int type, TextView tv_date) {
        tv_date.setVisibility(View.GONE);
        int mId;
        switch (type) {
            case 1:
                mId = R.mipmap.icon_home_weather;
                break;
            case 2:
                mId = R.mipmap.icon_home_festival;
                break;
            case 3:
                mId = R.mipmap.customcard_birthday;
                break;
            case 4:
                mId = R.mipmap.customcard_important;
                break;
            case 5:
                mId = R.mipmap.customcard_icon_card_everyday;
                break;
            case 6:
                mId = R.mipmap.icon_home_stock;
                break;
            case 7:
                mId = R.mipmap.icon_home_step;
                break;
            case 8:
                mId = R.mipmap.customcard_icon_card_holiday;
                break;
            case 9:
                // Only type 9 shows the label, filled with today's day of month without padding,
                // so "7" on the 7th.
                tv_date.setVisibility(View.VISIBLE);
                String format = new SimpleDateFormat("d", Locale.CHINA).format(new Date());
                tv_date.setText(format);
                mId = R.mipmap.icon_home_cleandar;
                break;
            case 10:
                mId = R.mipmap.customcard_icon_home_live;
                break;
            case 11:
                mId = R.mipmap.icon_home_lottery;
                break;
            case 12:
                mId = R.drawable.news_icon_news;
                break;
            case 13:
                mId = R.mipmap.icon_home_stock;
                break;
            case 14:
                mId = R.mipmap.customcard_mediacine;
                break;
            default:
                mId = 0;
                break;
        }
        return mId;
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void AddClick(Click click) {
        this.click = click;
    }

    public void reMoveClick() {
        if (click != null) {
            click = null;
        }
    }

    public interface Click {
        public void index(int index);
    }
}

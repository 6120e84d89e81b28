/*
 * Binds cards not yet in use, each with an add button, and loads the type icon through Glide.
 * convert hides the divider on the last row and wires the add button so a tap reports the row's
 * layout position to the listener stored with AddClick, which therefore must be set before any
 * tap. getDrawable supplies the icon id and shows the date label only for the calendar type.
 */
package com.mc.module.customcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mc.module.customcard.R;
import com.mc.module.customcard.bean.TabListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreCardAdapter extends BaseQuickAdapter<TabListBean.DataBean.NotUseBean, BaseViewHolder> {

    private Click click;

    /**
     * No list is passed, so the adapter starts with no items and receives them later through the
     * base adapter.
     */
    public MoreCardAdapter(int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TabListBean.DataBean.NotUseBean item) {
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        TextView iv_title = helper.getView(R.id.iv_title);
        TextView iv_content = helper.getView(R.id.iv_content);
        ImageView iv_menu = (ImageView) helper.getView(R.id.iv_menu);
        helper.getView(R.id.new_tab_view);
        iv_menu.setBackgroundResource(R.mipmap.customcard_icon_card_add);
        View line1 = helper.getView(R.id.line1);
        // indexOf returns the first equal element's index; with three items, the one at index 2
        // satisfies 2 >= 2 and hides its divider while the others show it.
        if (getData().indexOf(item) >= getData().size() - 1) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }

        // The position is read when tapped, not when bound, so it follows moved rows; it is a
        // layout position that counts any header rows, not a data index.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加按钮
                click.index(helper.getLayoutPosition());
            }
        });
        // getDrawable runs before the load, so the date label is set at bind time; Glide then
        // loads the returned resource id, which is 0 for a type outside 1 to 14.
        Glide.with(iv_img.getContext()).load(getDrawable(item.getType(), tv_date)).into(iv_img);
        iv_title.setText(item.getName());
        iv_content.setText(item.getIntroduce());
    }

    /**
     * Same mapping as the in-use adapters: the label is hidden unless type is 9, and types 6 and
     * 13 share the stock icon.
     */
    private int getDrawable(int type, TextView tv_date) {
        tv_date.setVisibility(View.GONE);
        int mId;
        switch (type) {
            case 1:
                //天气
                mId = R.mipmap.icon_home_weather;
                break;
            case 2:
                //节日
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
                //步数
                mId = R.mipmap.icon_home_step;
                break;
            case 8:
                mId = R.mipmap.customcard_icon_card_holiday;
                break;
            case 9:
                tv_date.setVisibility(View.VISIBLE);
                // "dd" pads to two digits, giving "07" on the 7th, where the in-use adapters show
                // "7".
                String format = new SimpleDateFormat("dd").format(new Date());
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
                //股市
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
     * Holds a single listener; a later call replaces the earlier one, and reMoveClick leaves taps
     * with none.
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

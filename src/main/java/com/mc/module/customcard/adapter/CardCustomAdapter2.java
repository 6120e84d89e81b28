/*
 * Binds in-use cards into draggable rows that can each swipe open a remove menu. convert fills
 * title, text and icon as the other card adapters do, then wires two controls: the delete icon
 * opens the swipe menu, and the menu text asks for confirmation in a dialog. On confirmation the
 * card id goes to the Click listener, the row is removed from the adapter's data and its swipe
 * layout is closed. Both swiping and the delete icon stay inert while fewer than two cards are
 * listed, so removal never empties the list.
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
import com.elrolia.basic.custome.SwipeItemLayoutCustomer;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardCustomAdapter2 extends BaseItemDraggableAdapter<TabListBean.DataBean.UseBean, BaseViewHolder> {
    /**
     * Kept so convert can check its size for the divider colour and for the two-card swipe rule.
     */
    private List<TabListBean.DataBean.UseBean> mData;
    private Click click;
    private Context context;

    public CardCustomAdapter2(Context context, List<TabListBean.DataBean.UseBean> data) {
        super(R.layout.item_custom_layout2, data);
        mData = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabListBean.DataBean.UseBean item) {
        ImageView tv_control = (ImageView) helper.getView(R.id.tv_control);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        View line = helper.getView(R.id.head_line);
        View line1 = helper.getView(R.id.line1);
        TextView iv_title = (TextView) helper.getView(R.id.iv_title);
        TextView iv_content = (TextView) helper.getView(R.id.iv_content);
        TextView menuTv = (TextView) helper.getView(R.id.right_menu);
        View line2 = helper.getView(R.id.line1);
        // White divider when the layout position equals the list size, grey otherwise; line2 is
        // found by the same id as line1, so both names point at the one divider view.
        if (helper.getLayoutPosition() == mData.size()) {
            line2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            line2.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dddddd));
        }
        SwipeItemLayoutCustomer swipeLayout = (SwipeItemLayoutCustomer) helper.getView(R.id.es);
        tv_control.setVisibility(View.VISIBLE);
        // The item and this row's holder are stored as tags so the listener reads them back from
        // the clicked view itself.
        menuTv.setTag(R.id.position, item);
        menuTv.setTag(R.id.helper, helper);
        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabListBean.DataBean.UseBean useBean = (TabListBean.DataBean.UseBean) v.getTag(R.id.position);
                BaseViewHolder holder = (BaseViewHolder) v.getTag(R.id.helper);
                String content = "";
                // The three named cards (medication event, birthday or anniversary, important
                // event) get a plain "remove the card?" prompt; every other card warns that
                // related notifications will stop after removal.
                if ("用药事件".equals(useBean.getName()) || "生日纪念日".equals(useBean.getName()) || "重要事件".equals(useBean.getName())) {
                    content = "确定要移除卡片吗？";
                } else {
                    content = "移除卡片后，我们将无法向您推送相关信息啦";
                }
                DialogUtils.getInstance().showClearCacheDialog(context, "", content, new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // click must have been set with AddClick and not cleared by reMoveClick,
                        // since it is called here without a check.
                        click.index(useBean.getId());
                        // remove takes a data index, so one is subtracted from the layout
                        // position; with one header row, layout position 2 removes data index 1.
                        remove(helper.getLayoutPosition() - 1);
                        SwipeItemLayoutCustomer swipeLayout = (SwipeItemLayoutCustomer) holder.getView(R.id.es);
                        swipeLayout.close();
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                    }
                }, false, "确定");
            }
        });

        // Only the row at layout position 0 shows the top separator line.
        if (helper.getLayoutPosition() == 0) {
            line.setVisibility(View.VISIBLE);

        } else {
            line.setVisibility(View.GONE);

        }
        // With a single card, mSwipeEnable is false, so the row cannot be swiped open and its only
        // card cannot be removed; two or more cards re-enable it.
        if (mData.size() < 2) {
            swipeLayout.mSwipeEnable = false;
        } else {
            swipeLayout.mSwipeEnable = true;
        }

        tv_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two-card minimum applies to the delete icon: with one card the tap does
                // nothing.
                if (mData.size() > 1) {
                    swipeLayout.showMenu();
                }
            }
        });
        tv_control.setBackgroundResource(R.mipmap.customcard_icon_weather_delete);
        iv_img.setImageResource(getDrawable(item.getType(), tv_date));
        iv_title.setText(item.getName());
        iv_content.setText(item.getIntroduce());
    }

    /**
     * Same type-to-icon mapping as the other adapters: the date label is hidden unless type is 9,
     * types 6 and 13 share the stock icon, and unknown types give 0.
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
                // Day of month without padding, formatted with the device's default locale and
                // time zone.
                String format = new SimpleDateFormat("d").format(new Date());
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
     * Must be called before any removal is confirmed, because the confirm handler calls the stored
     * listener directly.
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

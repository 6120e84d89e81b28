/*
 * Binds a festival row for items of type 1. It loads the icon through Glide with a fallback image
 * and shows an optional divider, the holiday link text and the name. The date line holds the
 * weekday and, when containLunar is set, the lunar month and day. The remaining-days label is
 * taken straight from the bean's leftDay string.
 */
package cn.mc.module.festival.adapters.delagate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalListBean;

import com.bumptech.glide.Glide;
import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.Solar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataItem implements ItemViewDelegate<FestivalListBean> {

    /**
     * Used for Glide loading and for looking up color resources.
     */
    private Context mContext;

    public DataItem(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_festival_recycler;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, final FestivalListBean festivalInfo, int position) {
        ImageView ivIconLeft = holder.getView(R.id.iv_icon_left);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTimes = holder.getView(R.id.tv_times);
        TextView tv_line = holder.getView(R.id.tv_line);
        Glide.with(mContext).load(festivalInfo.dataBean.icon).error(R.drawable.festival_error).into(ivIconLeft);
        tv_line.setVisibility(festivalInfo.hasLine?View.VISIBLE:View.GONE);
        // An empty holidayText gives an empty label; otherwise the text gets a trailing " >".
        holder.setText(R.id.tv_holidayText, TextUtils.isEmpty(festivalInfo.dataBean.holidayText) ? "" : festivalInfo.dataBean.holidayText+" >");
        holder.setText(R.id.tv_name, festivalInfo.dataBean.name);
        // Year, month and day come from splitting the millis7String form of the date on "-" and
        // taking parts 0, 1 and 2. Each part goes through getNumber before parsing, so that form
        // needs at least three dash-separated parts.
        int year = Integer.valueOf(StringUtils.getNumber(TimeUtils.millis7String(festivalInfo.dataBean.date).split("-")[0]));
        int month = Integer.valueOf(StringUtils.getNumber(TimeUtils.millis7String(festivalInfo.dataBean.date).split("-")[1]));
        int day = Integer.valueOf(StringUtils.getNumber(TimeUtils.millis7String(festivalInfo.dataBean.date).split("-")[2]));
        Lunar2 lunar = new Solar(year, month, day).getLunar();
        String normal = DateUtil.getChineseWeek2(festivalInfo.dataBean.date);
        // Built as "(" + lunar month + "月" + lunar day + ") " + weekday. It replaces the plain
        // weekday only when containLunar is true.
        String lunarString = "(" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + ") " + normal;
        tvTime.setText(TimeUtils.millis11String(festivalInfo.dataBean.date) + "  " + (festivalInfo.dataBean.containLunar ? lunarString : normal));
        long current = TimeUtils.string3Millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        long festival = festivalInfo.dataBean.date;
        String text = "";
        try {
            long time = festival - current;
            Integer day22 = Integer.valueOf("" + time / (1000 * 60 * 60 * 24));
            text = day22 + "";
        } catch (Exception e) {
        }
        // The color is reset on every bind, so a reused view doesn't keep a color set for an
        // earlier item.
        tvTimes.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        tvTimes.setText(festivalInfo.dataBean.leftDay);
    }
}

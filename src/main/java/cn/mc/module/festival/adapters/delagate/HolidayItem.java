/*
 * Binds a holiday row from the holidayBean's calendar list: icon, divider, day description, name,
 * a date range, status-2 dates in a bottom section, and a countdown text whose color depends on
 * its wording. One loop over the list builds the status-2 date string and records k. The range end
 * is then chosen from those two results.
 */
package cn.mc.module.festival.adapters.delagate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.beans.Holiday;

import com.bumptech.glide.Glide;
import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.List;

public class HolidayItem implements ItemViewDelegate<FestivalListBean> {

    private Context mContext;

    public HolidayItem(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_holiday_recycler;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, final FestivalListBean holidayInfo, int position) {
        // The list needs at least one entry, because index 0 supplies both the day description and
        // the range start.
        List<Holiday.HolidayCalendarList> holidayCalendarList = holidayInfo.holidayBean.holidayCalendarList;
        ImageView ivIconLeft = holder.getView(R.id.iv_icon_left);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTimes = holder.getView(R.id.tv_times);
        TextView tv_line = holder.getView(R.id.tv_line);
        Glide.with(mContext).load(holidayInfo.holidayBean.icon).error(R.drawable.festival_error).into(ivIconLeft);
        tv_line.setVisibility(holidayInfo.hasLine?View.VISIBLE:View.GONE);
        TextView tv_holidayText = holder.getView(R.id.tv_holidayText);
        tv_holidayText.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        holder.setText(R.id.tv_holidayText, holidayCalendarList.get(0).daysDesc);
        holder.setText(R.id.tv_name, holidayInfo.holidayBean.name);
        StringBuffer sb = new StringBuffer();
        // Hidden first, so a recycled row shows the bottom section only when this item has a
        // status-2 entry.
        holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        int k = 0;
        // Status-2 dates are parsed as "yyyy-M-d", formatted and joined with a full-width comma,
        // with none after the list's final entry. Every other entry overwrites k, which leaves k
        // at the last index whose status is not 2.
        for (int i = 0; i < holidayCalendarList.size(); i++) {
            if (holidayCalendarList.get(i).status == 2) {
                holder.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
                if (i == holidayCalendarList.size() - 1) {
                    sb.append(TimeUtils.millis8String(DateUtil.date2TimeStamp(holidayCalendarList.get(i).date, "yyyy-M-d")));
                } else {
                    sb.append(TimeUtils.millis8String(DateUtil.date2TimeStamp(holidayCalendarList.get(i).date, "yyyy-M-d")) + "，");
                }
            } else {
                k =i;
            }
        }
        holder.setText(R.id.supple_tv, sb);
        String beginTime = TimeUtils.millis8String(DateUtil.date2TimeStamp(holidayCalendarList.get(0).date, "yyyy-M-d"));
        int endIndex = holidayCalendarList.size() ;
        // With statuses [1,1,1,2], sb holds index 3's date and k is 2, so the range runs from
        // index 0 to index 2. With no status-2 entries, the range ends at the list's last index.
        if(sb.length()>0)
        {
            tvTime.setText(beginTime + " - " + TimeUtils.millis8String(DateUtil.date2TimeStamp(holidayCalendarList.get(k).date, "yyyy-M-d")));
        }else{
            endIndex = endIndex-1;
            tvTime.setText(beginTime + " - " + TimeUtils.millis8String(DateUtil.date2TimeStamp(holidayCalendarList.get(endIndex).date, "yyyy-M-d")));
        }
        // A desc containing "前" is shown in color_bbbbbb, one containing "今天" in color_ff8000, and
        // anything else in color_222222. The "前" test runs first.
        if (holidayInfo.holidayBean.desc.toString().trim().contains("前")) {
            tvTimes.setText(holidayInfo.holidayBean.desc);
            tvTimes.setTextColor(mContext.getResources().getColor(R.color.color_bbbbbb));
        } else if (holidayInfo.holidayBean.desc.toString().trim().contains("今天")) {
            tvTimes.setText(holidayInfo.holidayBean.desc);
            tvTimes.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
        } else {
            tvTimes.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            tvTimes.setText(holidayInfo.holidayBean.desc);
        }
    }
}

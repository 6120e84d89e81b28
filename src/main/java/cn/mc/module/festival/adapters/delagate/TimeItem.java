/*
 * Binds header rows, which are items of type 0, by formatting the row's date timestamp according
 * to its timeType.
 */
package cn.mc.module.festival.adapters.delagate;

import cn.mc.module.festival.R;
import cn.mc.module.festival.beans.FestivalListBean;

import com.elrolia.basic.adapter.commonadapter.ItemViewDelegate;
import com.elrolia.basic.adapter.commonadapter.ViewHolder;
import com.elrolia.basic.utils.calendar.DateUtil;

public class TimeItem implements ItemViewDelegate<FestivalListBean> {


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_festival_time;
    }

    @Override
    public boolean isForViewType(FestivalListBean item, int position) {
        return item.type == 0;
    }

    @Override
    public void convert(ViewHolder holder, FestivalListBean festivalInfo, int position) {
        // timeType 4 gives the year followed by "年法定节假日". timeType 0 gives year and month as
        // "yyyy年M月". Any other value gives the year alone as "yyyy年".
        switch (festivalInfo.timeType) {
            case 4:
                holder.setText(R.id.tv_date, DateUtil.timeStampToString(festivalInfo.date, "yyyy") + "年法定节假日");
                break;
            case 0:
                holder.setText(R.id.tv_date, DateUtil.timeStampToString(festivalInfo.date, "yyyy年M月"));
                break;
            default:
                holder.setText(R.id.tv_date, DateUtil.timeStampToString(festivalInfo.date, "yyyy年"));
                break;
        }
    }
}

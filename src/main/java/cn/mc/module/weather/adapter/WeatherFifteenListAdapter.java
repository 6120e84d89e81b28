/*
 * Binds each daily forecast into a row with the date, a relative day label, a weather icon, a
 * description and the low/high range. The label comes from comparing the item's date with today's
 * date, both turned into milliseconds by TimeUtils. The icon drawable is found by name from the
 * item's second image file.
 */
package cn.mc.module.weather.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.DailysBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherFifteenListAdapter extends BaseQuickAdapter<DailysBean, BaseViewHolder> {
    public WeatherFifteenListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailysBean item) {
        TextView tvLine = helper.getView(R.id.tv_line);//分界线
        TextView tvWeek = helper.getView(R.id.tv_week); //今天
        TextView tvDate = helper.getView(R.id.tv_date);//时间
        ImageView ivWeather = helper.getView(R.id.iv_weather);
        TextView tvWeather = helper.getView(R.id.tv_weather);//晴
        TextView tvTemp = helper.getView(R.id.tv_temp);//-8度/-1度

        // Skips the first five characters, the "yyyy-" part, so a yyyy-MM-dd string becomes
        // "MM/dd".
        tvDate.setText(item.getDate().substring(5, item.getDate().length()).replace("-", "/"));
        long timeT = TimeUtils.string4Millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));//今天
        long timeD = TimeUtils.string4Millis(item.getDate());//当前条目日期
        // Whole days come from integer division by 86400000 ms, which truncates toward zero: 1.5
        // days gives 1, and -0.5 days gives 0, which reads as today.
        String differenceT = (timeD - timeT) / 86400000 + "";//条目日期-今天，相差天数
        int differenceF = Integer.valueOf(differenceT);
        // Every earlier date is labelled "昨天", even one that is several days back.
        if (differenceF < 0) {
            tvWeek.setText("昨天");
        } else if (differenceF == 0) {
            tvWeek.setText("今天");
        } else if (differenceF == 1) {
            tvWeek.setText("明天");
        } else {
            tvWeek.setText(TimeUtils.getChineseWeek2(item.getDate()));
        }

        // The icon name is "d_" plus the file name without ".png"; getIdentifier returns 0 when no
        // drawable has that name.
        String iconName = "d_" +item.getImg2().replace(".png","");
        ivWeather.setBackgroundResource(mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName()));
        Log.e("convert: ", "https://images.example/system/images/"+item.getImg2()+"....");
        tvWeather.setText(item.getWeather2());
        tvTemp.setText(item.getTempLow() + "°" + "/" + item.getTempHigh() + "°");

    }
}

/*
 * Builds a home-screen weather card with two linked ViewPagers: a top pager with one summary page
 * per city and a lower pager with each city's daily forecast row. updateView rebuilds both page
 * lists from the beans, creates the adapters on the first call and notifies them on later calls,
 * and sets listeners so that choosing a page in either pager moves the other to the same position.
 * The chosen position is kept in index and the joined city ids in ids, and both are passed to
 * WeatherActivity when the card or a page is tapped. inflateView must run before updateView,
 * because it looks up the pagers and the divider that updateView uses.
 */
package cn.mc.module.weather.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.WeatherAdapter;
import cn.mc.module.weather.beans.WeatherCardBean;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气的卡片view
 * <p>
 */

public class WeatherCardView extends BaseCardView<List<WeatherCardBean>> {

    /**
     * The last list given to updateView; jumpDetail and the page click handlers read a city's name
     * from it by position.
     */
    private List<WeatherCardBean> weatherList;
    TextView tv_line;
    ViewPager ultraViewPager;
    ViewPager ultra_viewpager2;
    /**
     * Pages for the top pager, one per city. The list is cleared and refilled in place rather than
     * replaced, and then the existing adapter is notified.
     */
    List<View> mlist = new ArrayList<>();
    List<View> mlist2 = new ArrayList<>();
    private PagerAdapter adapter;
    private WeatherAdapter adapter2;
    /**
     * Position last chosen in the top pager, starting at 0; jumpDetail opens this city.
     */
    private int index;
    /**
     * City ids joined by commas, for example "5,9" for ids 5 and 9; an empty list gives "".
     */
    String ids;

    public WeatherCardView(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_weather, null);
        // tvEmpty comes from BaseCardView; here it shows the prompt to add a city.
        tvEmpty.setText(R.string.weather_card_add_city);
        ultra_viewpager2 = (ViewPager) view.findViewById(R.id.vp_weather_list);
        ultraViewPager = (ViewPager) view.findViewById(R.id.ultra_viewpager);
        ultra_viewpager2.setFocusable(false);
        ultraViewPager.setFocusable(false);
        tv_line = (TextView) view.findViewById(R.id.tv_line);
        parent.addView(view);
        // The switch expects the clicked view's id to be 0 for city management and 1 for settings;
        // any other id does nothing.
        setSetting(mContext.getResources().getStringArray(R.array.card_weather_menu_names), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 0://城市管理
                        CityManagerActivity.startAt(AppManager.getAppManager().getCurrentActivity());
                        break;
                    case 1://设置
                        SettingActivity.startAt(AppManager.getAppManager().getCurrentActivity());
                        break;
                }
            }
        });
    }


    /**
     * Needs updateView to have supplied a list that holds position index, because it reads that
     * city's name from weatherList.
     */
    @Override
    public void jumpDetail() {
        //进入天气的详情页面
        WeatherActivity.startAct(mContext, ids, index, weatherList.get(index).getCity());
    }

    @Override
    public void addEvent() {
        AddCityActivity.startAt(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_home_weather);
    }

    @Override
    public int getCardTitle() {
        return R.string.weather;
    }

    /**
     * Rebuilds one top page and one forecast page per city, then resets both pagers to the first
     * page and links their selections.
     */
    @Override
    public void updateView(List<WeatherCardBean> list) {
        weatherList = list;
        ids = "";
        // Each id is added with a leading comma, which is then stripped, so cities 5 and 9 give
        // ",5,9" and then "5,9".
        for (int i = 0; i < list.size(); i++) {
            ids += "," + list.get(i).getCityId();
        }
        if (!ids.isEmpty()) {
            ids = ids.substring(1);
        }
        LogUtils.e("cityIds===", ids);
        Log.e("devlog", "啦啦： " + list.size());
        // An empty list skips the rebuild, so the pages from the previous call stay in place and
        // are still notified below.
        if (list.size() != 0) {
            mlist.clear();
            mlist2.clear();
            for (int i = 0; i < list.size(); i++) {
                // Both lists are filled at the same index, so page i of each pager describes the
                // same city, which the mirrored selection relies on.
                mlist.add(getTopView(list, i));
                mlist2.add(getListView(list, i));
            }
            tv_line.setVisibility(View.VISIBLE);
            ultra_viewpager2.setVisibility(View.VISIBLE);
        }
        Log.e("devlog", mlist.size() + "  :  " + mlist2.size());
        // The first call creates the adapters over mlist and mlist2; later calls only notify them
        // after the lists change.
        if (adapter == null) {
            adapter = new WeatherAdapter(mlist);
            ultraViewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (adapter2 == null) {
            adapter2 = new WeatherAdapter(mlist2);
            ultra_viewpager2.setAdapter(adapter2);
        } else {
            adapter2.notifyDataSetChanged();
        }
        // Both pagers start at the first city after every update.
        ultra_viewpager2.setCurrentItem(0);
        ultraViewPager.setCurrentItem(0);
        //为ViewPager增加监听
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //表示在前一个页面滑动到后一个页面的时候，在前一个页面滑动前调用的方法
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            //表示在前一个页面滑动到后一个页面的时候,在后一个页面滑动后调用的方法
            public void onPageSelected(int arg0) {
                // Records the choice for jumpDetail and moves the forecast pager to the same city.
                index = arg0;
                ultra_viewpager2.setCurrentItem(arg0);
            }

            //这个方法有三个状态（0，1，2）。
            // 0：什么都没做。
            // 1:正在滑动，
            // 2:滑动完毕
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // setOnPageChangeListener replaces the previous listener, so repeated updates do not stack
        // listeners. This one only moves the top pager; the top pager's own listener then records
        // index when the position changes.
        ultra_viewpager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //表示在前一个页面滑动到后一个页面的时候，在前一个页面滑动前调用的方法
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            //表示在前一个页面滑动到后一个页面的时候,在后一个页面滑动后调用的方法
            public void onPageSelected(int arg0) {
                ultraViewPager.setCurrentItem(arg0);
            }

            //这个方法有三个状态（0，1，2）。
            // 0：什么都没做。
            // 1:正在滑动，
            // 2:滑动完毕
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Inflates the summary page for city i, with its name, weather, AQI label and colour, current
     * temperature, low and high with wind, and the location marker. A tap opens that city's
     * detail.
     */
    private View getTopView(List<WeatherCardBean> list, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_weather, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.tl_content);
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        TextView tv_weather = (TextView) view.findViewById(R.id.tv_weather);
        TextView tv_quality = (TextView) view.findViewById(R.id.tv_quality);
        TextView tv_current_temp = (TextView) view.findViewById(R.id.tv_current_temp);
        TextView tv_temp = (TextView) view.findViewById(R.id.tv_temp);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.number_layout);
        ImageView iv_location = (ImageView) view.findViewById(R.id.iv_location);
        if (list.size() != 0) {
            tv_quality.setVisibility(View.VISIBLE);
            tv_city.setText(list.get(i).getCity() + "");
            tv_weather.setText(list.get(i).getWeather());
            // AQI bands are up to 50, over 50 to 100, over 100 to 150, over 150 to 200, over 200
            // to 300, and over 300. For example, aqi 120 falls in the third band and shows "轻度
            // 120" on bg_aqi13.
            if (list.get(i).getAqi() <= 50) {
                tv_quality.setText("优 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi11);
            } else if (list.get(i).getAqi() > 50 && list.get(i).getAqi() <= 100) {
                tv_quality.setText("良 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi12);
            } else if (list.get(i).getAqi() > 100 && list.get(i).getAqi() <= 150) {
                tv_quality.setText("轻度 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi13);
            } else if (list.get(i).getAqi() > 150 && list.get(i).getAqi() <= 200) {
                tv_quality.setText("中度 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi14);
            } else if (list.get(i).getAqi() > 200 && list.get(i).getAqi() <= 300) {
                tv_quality.setText("重度 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi15);
            } else if (list.get(i).getAqi() > 300) {
                tv_quality.setText("严重 " + list.get(i).getAqi());
                tv_quality.setBackgroundResource(R.drawable.bg_aqi16);
            }
            tv_current_temp.setText(list.get(i).getTemp() + "");
            // For example, low 18, high 26, direction 东风 and speed 3 give "18° / 26°东风3级".
            tv_temp.setText(list.get(i).getTempLow() + "° / " + list.get(i).getTempHigh() + "°" + list.get(i).getDirection() + list.get(i).getSpeed() + "级");
            // A flag of 1 shows the location marker; any other value hides it.
            if (list.get(i).getLocalFlag() == 1) { //本地城市
                iv_location.setVisibility(View.VISIBLE);
            } else {
                iv_location.setVisibility(View.GONE);
            }
            // The position is stored as a tag and read back on click. The handler looks up the
            // name in weatherList, so that list must still hold this index.
            rl.setTag(i);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    WeatherActivity.startAct(mContext, ids, tag, weatherList.get(tag).getCity());
                }
            });
        } else {
            tv_quality.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Inflates the forecast page for city i, with one item per daily entry in its order; a tap
     * opens that city's detail.
     */
    private View getListView(List<WeatherCardBean> list, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_weatherlist, null);
        LinearLayout ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
        ll_list.removeAllViews();
            for (int j = 0; j < list.get(i).getDailyList().size(); j++) {
                ll_list.addView(itemView(list.get(i).getDailyList().get(j), j));
            }
        view.setTag(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                WeatherActivity.startAct(mContext, ids, tag, weatherList.get(tag).getCity());
            }
        });
        return view;
    }

    /**
     * Builds one forecast item: a day label, a weather icon looked up by name, and the low and
     * high temperature.
     */
    private View itemView(WeatherCardBean.DailyListBean dailyListBean, int j) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_weather, null);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        // Width is a fifth of the screen minus 10 px, so a 1080 px screen gives 206 px and about
        // five items fit across.
        LinearLayout.LayoutParams param =
                new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels / 5 - 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        ll_content.setLayoutParams(param);
        TextView tv_weather = (TextView) view.findViewById(R.id.tv_weather);
        ImageView iv_weather = (ImageView) view.findViewById(R.id.iv_weather);
        TextView tv_temp = (TextView) view.findViewById(R.id.tv_temp);
        // Entry 1 is labelled 今天 (today); every other entry, entry 0 included, shows the weekday
        // of its date.
        if (j == 1) {
            tv_weather.setText("今天");
        } else {
            tv_weather.setText(TimeUtils.getChineseWeek2(dailyListBean.getDate()));
        }
        // The image name's extension is removed before the drawable is looked up by name, so
        // "d01.png" becomes "d01". The name must contain a "." or substring fails.
        iv_weather.setImageResource(ResourcesUtils.getDrawable(mContext, dailyListBean.getImg().substring(0, dailyListBean.getImg().lastIndexOf("."))));
        tv_temp.setText(dailyListBean.getTempLow() + "° / " + dailyListBean.getTempHigh() + "°");
        return view;
    }
}

/*
 * Shows one city's weather page inside WeatherActivity, keyed by the weatherId that instance()
 * packs into the arguments. lazyLoadData attaches an observer to the view model and registers a
 * network receiver. When the network is up, the view model refetches and the observer caches the
 * result in ACache under weatherId before drawing it; when it is down, the cached entry is drawn
 * instead. Both paths go through refreshWeatherData and then refreshData, which rebuilds every
 * section and records weatherType. setBackgound and getShaImage later read weatherType, and
 * getShaImage joins a page snapshot and a footer through mergeBitmap_TB.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.WeatherFifteenListAdapter;
import cn.mc.module.weather.adapter.WeatherTipsAdapter;
import cn.mc.module.weather.beans.HourlysBean;
import cn.mc.module.weather.beans.WeatherBean;
import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.databinding.WeDetailFragmentBinding;
import cn.mc.module.weather.viewmodel.DetailViewModel;
import cn.mc.module.weather.views.IndexHorizontalScrollView;
import cn.mc.module.weather.views.WeatherModel;

import com.elrolia.basic.base.BaseMvvmFragment;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.receiver.NetworkConnectChangedReceiver;
import com.elrolia.basic.utils.EventHelper;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.ObservableScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WeatherDetailFragment extends BaseMvvmFragment<WeDetailFragmentBinding, DetailViewModel> implements View.OnClickListener {

    public static final int REQUESTLOCATION = 300;
    /**
     * First element of data.weather from the latest refresh. It stays null until data arrives, and
     * onResume and the tv_open and tv_warning clicks read it.
     */
    public WeatherBean mWeatherBean;
    private int position;
    private WeatherFifteenListAdapter weatherFifteenListAdapter;
    private WeatherTipsAdapter tipsAdapter;
    /**
     * Scroll offset after clamping to 0 or 10..255, pushed to srollLister on every scroll and
     * again when a listener is set.
     */
    private int currentY;
    private LinearLayout ll_weather_list;
    /**
     * Supplied by setSrollLister. onScrollChanged calls it without a check, so it must be set
     * before the content can scroll.
     */
    private WeatherActivity.ScrollListener srollLister;
    private String weatherId;
    /**
     * Weather category 1..5 chosen in refreshData. It selects the fill colour in setBackgound and
     * getShaImage, and both treat any other value like 1.
     */
    private int weatherType = 1;
    /**
     * Hourly temperatures, index-aligned with WEATHER_RES. refreshData fills both arrays before
     * mHandler reads them to build the 24-hour chart.
     */
    private int[] TEMP;
    private int[] WEATHER_RES;
    /**
     * Copy of the hourly loop counter, used to tell when the last hour has been filled.
     */
    private int index = 0;
    /**
     * Mirrors setUserVisibleHint. Only the page marked visible writes the activity's shared city
     * title and location icon.
     */
    boolean isShow = false;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Last bean loaded from the cache on the offline path.
     */
    private WeatherDetailsBean weatherDetailsBean;
    /**
     * Created in initData. It must exist before the network callback or the observer fires,
     * because both use it without a check.
     */
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.we_detail_fragment;
    }

    @Override
    protected void initData() {
        ll_weather_list = ((LinearLayout) findViewById(R.id.ll_weather_list));
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mBinding.ivBg.getLayoutParams();
        // The background spans screen height plus status bar plus navigation bar, so it still
        // covers the window when moved under the system bars.
        mLayoutParams.height = ScreenUtils.getScreenHeight() + ScreenUtils.getStatusBarHeight(mActivity) + ScreenUtils.getDaoHangHeight(mActivity);
        // Width also adds the navigation bar size, for the case where that bar sits at the side.
        mLayoutParams.width = ScreenUtils.getScreenWidth() + ScreenUtils.getDaoHangHeight(mActivity);
        mBinding.ivBg.setLayoutParams(mLayoutParams);
        // Sunny background shown until the first data arrives. refreshData may replace it.
        mBinding.ivBg.setImageResource(R.drawable.weather_bg_qing);
        mBinding.tvWarning.setOnClickListener(this);
        aCache = ACache.get(getActivity());
    }

    @Override
    protected void lazyLoadData() {
        // Keys written by instance(). A fragment built any other way has no arguments, and this
        // line fails.
        weatherId = getArguments().getString("weatherId");
        position = getArguments().getInt("position");
        // The observer is attached before the receiver is registered, so a fetch started from the
        // first network callback already has a consumer.
        addObserver();
        // Nested scrolling is switched off so the 15-day list moves with the outer
        // ObservableScrollView instead of scrolling on its own.
        mBinding.rlvWeatherList.setNestedScrollingEnabled(false);
        // Links the horizontal hours scroller to the 24-hour chart it drives.
        mBinding.ihsHoursView.setToday24HourView(mBinding.today24HourView);
        // The path tab starts selected. onClick keeps the two tab selections mutually exclusive.
        mBinding.tvWeatherPath.setSelected(true);
        // tvWarning was already hooked up in initData. These three views share the same onClick
        // dispatcher.
        EventHelper.setClickListener(this, mBinding.tvWeatherList, mBinding.tvWeatherPath, mBinding.tvOpen);
        //检测网络状态
        initNewWorkListener();
    }

    /**
     * Listens for Wi-Fi state, Wi-Fi network and connectivity broadcasts, and turns each change
     * into a refetch or a cache read for this city.
     */
    private void initNewWorkListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Drops any earlier receiver first, so a repeated lazyLoadData leaves only one
        // registration on the activity.
        if (mNetworkConnectChangedReceiver != null) {
            getActivity().unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mNetworkConnectChangedReceiver.setOnNetChanged(new NetworkConnectChangedReceiver.onNetChanged() {
            @Override
            public void changed(int type) {
                // Any type other than 1 is taken as a usable network. Type 1 falls to the offline
                // branch.
                if (type != 1) { // 判断网络是否可用
                    //网络可用后刷新天气
                    try {
                        Log.e("wwww", "have network");
                        // Keeps this city's cached entry while refetching. The observer writes
                        // the fresh result back under the same id.
                        mViewmodel.getWeather(weatherId);
                    } catch (Exception e) {
                    }

                } else {//网络不可用
                    // Offline path. Reads this city's last stored bean; a failed cast or read is
                    // printed and the screen keeps its current content.
                    try {
                        weatherDetailsBean = (WeatherDetailsBean) aCache.getAsObject(weatherId);
                        if (weatherDetailsBean != null) {
                            refreshWeatherData(weatherDetailsBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // Registered on the activity, so onDestroy must unregister it there.
        getActivity().registerReceiver(mNetworkConnectChangedReceiver, intentFilter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShow = true;
        } else {
            isShow = false;
        }
    }

    /**
     * Only results with non-null data are cached and drawn. A null result leaves both the cache
     * and the screen unchanged.
     */
    private void addObserver() {
        mViewmodel.mWeatherDetailsBean.observeData(this, new Observer<WeatherDetailsBean>() {
            @Override
            public void onChanged(@Nullable WeatherDetailsBean weatherDetailsBean) {
                if (null != weatherDetailsBean && null != weatherDetailsBean.data) {
                    // Caches before drawing, so the offline branch always finds the latest good
                    // result under the same weatherId.
                    aCache.put(weatherId, weatherDetailsBean);
                    refreshWeatherData(weatherDetailsBean);
                }
            }
        });
    }

    private void refreshWeatherData(WeatherDetailsBean weatherDetailsBean) {
        // Returns without effect when data or the weather list is missing or empty. Only element 0
        // of the list is used.
        if (null != weatherDetailsBean && null != weatherDetailsBean.data
                && null != weatherDetailsBean.data.weather && weatherDetailsBean.data.weather.size() > 0) {
            mWeatherBean = weatherDetailsBean.data.weather.get(0);
            // Pages that are not visible skip this block, so neighbouring pages do not overwrite
            // the activity header.
            if (isShow) {
                ((WeatherActivity) getActivity()).mBinding.tvCity.setText(mWeatherBean.city);
                // localFlag 1 shows the location pin; any other value hides it.
                if (mWeatherBean.localFlag == 1) {
                    ((WeatherActivity) getActivity()).mBinding.ivLocation.setVisibility(View.VISIBLE);
                } else {
                    ((WeatherActivity) getActivity()).mBinding.ivLocation.setVisibility(View.GONE);
                }
                if (mWeatherBean.localFlag == 1) {
                    ((WeatherActivity) getActivity()).mBinding.ivLocation.setVisibility(View.VISIBLE);
                } else {
                    ((WeatherActivity) getActivity()).mBinding.ivLocation.setVisibility(View.GONE);

                }
            }
            // The page body is rebuilt whether or not this page is visible.
            refreshData(weatherDetailsBean.data.weather.get(0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "weatherDetail");
        // Redraws from the last bean on return to the page. Before the first load it does nothing.
        if (mWeatherBean != null) {
            refreshData(mWeatherBean);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("onResume", "onStart");
    }

    @Override
    public void onDestroy() {
        try {
            // Android throws IllegalArgumentException when a receiver was never registered, for
            // example when lazyLoadData never ran. That case is ignored here.
            getActivity().unregisterReceiver(mNetworkConnectChangedReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        // The list and path tabs toggle the 15-day list and the path card. tv_open switches the
        // list between 6 days and the full list; tv_warning opens the alert page.
        if (view.getId() == R.id.tv_weather_list) {
            mBinding.llWeatherList.clearAnimation();
            mBinding.tvWeatherList.setSelected(true);
            mBinding.tvWeatherPath.setSelected(false);
            mBinding.llWeatherList.setVisibility(View.VISIBLE);
            mBinding.cvWeatherPath.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_weather_path) {
            mBinding.tvWeatherList.setSelected(false);
            mBinding.tvWeatherPath.setSelected(true);
            mBinding.llWeatherList.setVisibility(View.GONE);
            mBinding.cvWeatherPath.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_open) {
            if (weatherFifteenListAdapter == null) {
                return;
            }
            // A list size of exactly 15 counts as expanded. Any other size expands to the full
            // dailys list, and a size of 15 collapses to six.
            if (weatherFifteenListAdapter.getData().size() != 15) {
                weatherFifteenListAdapter.getData().clear();
                weatherFifteenListAdapter.addData(mWeatherBean.getDailys());
                mBinding.tvOpen.setText("点击收起15天预报");
            } else {
                weatherFifteenListAdapter.getData().clear();
                // Collapsed view shows dailys indices 0..5, the same set refreshData loads.
                for (int i = 0; i < 6; i++) {
                    weatherFifteenListAdapter.addData(mWeatherBean.getDailys().get(i));
                }
                mBinding.tvOpen.setText("点击展开15天预报");
            }
        } else if (view.getId() == R.id.tv_warning) {
            // Uses the first alert. The warning row is visible only when the alert list is
            // non-empty (see refreshData).
            String alarmeId = mWeatherBean.getAlert().get(0).getAlarmId();
            // Opens the page only with a non-empty alarm id and a positive city id, passed as the
            // alarmId and cityId query parameters.
            if (!TextUtils.isEmpty(alarmeId) && mWeatherBean.getCityId() > 0) {
                BaseWebActivity.start(getActivity(), ApiConstant.USER_WEATHER_ALARM + "alarmId=" + alarmeId + "&cityId=" + mWeatherBean.getCityId());
            }
        }
    }

    /**
     * Rebuilds the whole page from one WeatherBean. It can run repeatedly because the adapters are
     * recreated and the hourly strips are emptied first.
     */
    public void refreshData(WeatherBean mWeatherBean) {
        // The order of tests decides the category: exact 晴 (sunny) and 阴 (overcast) first, then
        // any text containing 雨 (rain), so 小雨转雪 counts as rain, not snow. 多云 (cloudy) gets its own
        // image but weatherType 1. Text matching no branch keeps the previous image and type.
        if ("晴".equals(mWeatherBean.getWeather())) {
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_qing);
            weatherType = 1;
        } else if ("阴".equals(mWeatherBean.getWeather())) {
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_yin);
            weatherType = 2;
        } else if (mWeatherBean.getWeather().indexOf("雨") != -1) {
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_yu);
            weatherType = 3;
        } else if ("晴转多云".equals(mWeatherBean.getWeather()) || "多云".equals(mWeatherBean.getWeather())) {
            weatherType = 1;
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_duoyun);
        } else if (mWeatherBean.getWeather().indexOf("雪") != -1) {
            weatherType = 4;
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_xue);
        } else if (mWeatherBean.getWeather().indexOf("雾") != -1 || mWeatherBean.getWeather().indexOf("霾") != -1) {
            weatherType = 5;
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_mai);
        } else if ("风".equals(mWeatherBean.getWeather())) {
            mBinding.ivBg.setImageResource(R.drawable.weather_bg_qing);
            weatherType = 1;
        }
        // Must follow the branch above, since it colours the content by the weatherType just
        // chosen.
        setBackgound(mBinding.slvContent);
        // AQI bands 0–50, 51–100, 101–150, 151–200, 201–300 and above 300 each set the arc colour.
        // A negative AQI leaves the previous colour.
        if (mWeatherBean.getAqi() >= 0 && mWeatherBean.getAqi() <= 50) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#33e27e"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#33e27e"));
        } else if (mWeatherBean.getAqi() >= 51 && mWeatherBean.getAqi() <= 100) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#f2bb20"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#f2bb20"));
        } else if (mWeatherBean.getAqi() >= 101 && mWeatherBean.getAqi() <= 150) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#ff9852"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#ff9852"));
        } else if (mWeatherBean.getAqi() >= 151 && mWeatherBean.getAqi() <= 200) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#ff6648"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#ff6648"));
        } else if (mWeatherBean.getAqi() > 200 && mWeatherBean.getAqi() <= 300) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#ff3e3e"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#ff3e3e"));
        } else if (mWeatherBean.getAqi() > 300) {
            mBinding.saAqi.setProgressColor(Color.parseColor("#630f43"));
            mBinding.saAqi.setThumbColor(Color.parseColor("#630f43"));
        }

        // Scroll distance in pixels over which the content backdrop fades in.
        final int h = SizeUtils.dp2px(300);
        // Each refresh installs a new listener, replacing the previous one.
        mBinding.slvContent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Moves the background image down by the scroll offset, so it stays still on
                // screen while the content scrolls over it.
                mBinding.ivBg.layout(0, y, mBinding.ivBg.getMeasuredWidth(), mBinding.ivBg.getMeasuredHeight() + y);
                // Clamps y for the listener: below 10 gives 0, 10..254 pass through, 255 and above
                // give 255. For example, y=120 gives 120 and y=400 gives 255.
                if (y < 255) {
                    if (y < 10) {
                        currentY = 0;
                    } else {
                        currentY = y;
                    }
                } else {
                    currentY = 255;
                }
                srollLister.scroll(currentY);
                // Backdrop alpha rises linearly to 100 of 255. At 3x density h is 900 px, so y=450
                // gives scale 0.5 and alpha 50. Beyond h, alpha stays at 100.
                if (y <= 0) {   //设置背景颜色
                    mBinding.llContent.setBackgroundColor(0x00ffffff);
                } else if (y > 0 && y <= h) { //滑动距离在300dp内时，背景透明度渐变
                    float scale = (float) y / h;
                    float alpha = 100 * scale;
                    mBinding.llContent.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                } else {    //超出后设置固定颜色
                    mBinding.llContent.setBackgroundColor(Color.argb(100, 0, 0, 0));
                }

            }
        });

        View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        mBinding.tvTemp.setText(mWeatherBean.getTemp() + "");
        mBinding.tvWeather.setText(mWeatherBean.getWeather() + "");
        mBinding.tvAqi.setText(mWeatherBean.getAqi() + "");
        mBinding.tvAqiTag.setText(mWeatherBean.getQuality() + "");
        // Cuts the quality label before 污染 (pollution), so 轻度污染 shows as 轻度. On any exception the
        // raw value plus "" is shown, which is the text null when quality is null.
        try {
            if (mWeatherBean.getQuality().contains("污染")) {
                mBinding.tvAqiTag.setText(mWeatherBean.getQuality().substring(0, mWeatherBean.getQuality().indexOf("污染")));
            } else {
                mBinding.tvAqiTag.setText(mWeatherBean.getQuality() + "");
            }
        } catch (Exception e) {
            mBinding.tvAqiTag.setText(mWeatherBean.getQuality() + "");
        }

        // Wind direction followed by speed and the 级 (level) suffix.
        mBinding.tvDirection.setText(mWeatherBean.getDirection() + mWeatherBean.getSpeed() + "级");
        mBinding.tvHumidity.setText(mWeatherBean.getHumidity());
        mBinding.tvPres.setText(mWeatherBean.getPres() + "hPa");
        mBinding.tvDescription.setText(mWeatherBean.getDescription());
        // The warning icon is the drawable named "w" plus the alert image id. The text joins the
        // description, the level and 预警 (warning).
        if (mWeatherBean.getAlert() != null && mWeatherBean.getAlert().size() > 0) {
            mBinding.llWeatherYj.setVisibility(View.VISIBLE);
            mBinding.ivYj.setImageResource(ResourcesUtils.getDrableId(getContext(), "w" + mWeatherBean.getAlert().get(0).getImg()));
            mBinding.tvWarning.setText(mWeatherBean.getAlert().get(0).getDesc() + mWeatherBean.getAlert().get(0).getLevel() + "预警");
        } else {
            mBinding.llWeatherYj.setVisibility(View.GONE);
        }

        // dailys index 1 fills the today card and index 2 the tomorrow card. The list must also
        // hold at least six entries for the loop further down; these checks only skip null
        // entries.
        if (mWeatherBean.getDailys().get(1) != null) {
            int todayAqi = mWeatherBean.getDailys().get(1).getAqi();
            try {
                if (mWeatherBean.getDailys().get(1).getQuality().contains("污染")) {
                    mBinding.tvTodayAqi.setText(mWeatherBean.getDailys().get(1).getQuality().substring(0, mWeatherBean.getDailys().get(1).getQuality().indexOf("污染")));

                } else {
                    mBinding.tvTodayAqi.setText(mWeatherBean.getDailys().get(1).getQuality());
                }
            } catch (Exception e) {
                mBinding.tvTodayAqi.setText(mWeatherBean.getDailys().get(1).getQuality());
            }

            // Resource name is "d_" plus img1 without ".png", so 01.png becomes d_01.
            // getIdentifier returns 0 when no such drawable exists, and a background of 0 shows
            // none.
            String imageTodayName = "d_" + mWeatherBean.getDailys().get(1).getImg1().replace(".png", "");
            int resId = mActivity.getResources().getIdentifier(imageTodayName, "drawable", mActivity.getPackageName());
            mBinding.imgTodayWeather.setBackgroundResource(resId);
            // Shown as low°/high°.
            mBinding.tvTodayTemp.setText(mWeatherBean.getDailys().get(1).getTempLow() + "°/" + mWeatherBean.getDailys().get(1).getTempHigh() + "°");
            mBinding.tvTodayWeather.setText(mWeatherBean.getDailys().get(1).getWeather());
            // Today's card uses one style for everything above 200. The tomorrow card below splits
            // values above 300 into a separate style.
            if (todayAqi >= 0 && todayAqi <= 50) {
                mBinding.tvTodayAqi.setBackgroundResource(R.drawable.bg_aqi1);
            } else if (todayAqi >= 51 && todayAqi <= 100) {
                mBinding.tvTodayAqi.setBackgroundResource(R.drawable.bg_aqi2);
            } else if (todayAqi >= 101 && todayAqi <= 150) {
                mBinding.tvTodayAqi.setBackgroundResource(R.drawable.bg_aqi3);
            } else if (todayAqi >= 151 && todayAqi <= 200) {
                mBinding.tvTodayAqi.setBackgroundResource(R.drawable.bg_aqi4);
            } else if (todayAqi > 200) {
                mBinding.tvTodayAqi.setBackgroundResource(R.drawable.bg_aqi5);
            }
        }
        if (mWeatherBean.getDailys().get(2) != null) {
            int tomorrowAqi = mWeatherBean.getDailys().get(2).getAqi();
            try {
                if (mWeatherBean.getDailys().get(2).getQuality().contains("污染")) {
                    mBinding.tvTomorrowAqi.setText(mWeatherBean.getDailys().get(2).getQuality().substring(0, mWeatherBean.getDailys().get(2).getQuality().indexOf("污染")));

                } else {
                    mBinding.tvTomorrowAqi.setText(mWeatherBean.getDailys().get(2).getQuality());
                }
            } catch (Exception e) {
                mBinding.tvTomorrowAqi.setText(mWeatherBean.getDailys().get(2).getQuality());
            }
            String imageTomorrowName = "d_" + mWeatherBean.getDailys().get(2).getImg1().replace(".png", "");
            int resIdtoo = mActivity.getResources().getIdentifier(imageTomorrowName, "drawable", mActivity.getPackageName());
            mBinding.imgTomorrowWeather.setBackgroundResource(resIdtoo);
            mBinding.tvTomorrowTemp.setText(mWeatherBean.getDailys().get(2).getTempLow() + "°/" + mWeatherBean.getDailys().get(2).getTempHigh() + "°");
            mBinding.tvTomorrowWeather.setText(mWeatherBean.getDailys().get(2).getWeather());
            if (tomorrowAqi >= 0 && tomorrowAqi <= 50) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi1);
            } else if (tomorrowAqi >= 51 && tomorrowAqi <= 100) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi2);
            } else if (tomorrowAqi >= 101 && tomorrowAqi <= 150) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi3);
            } else if (tomorrowAqi >= 151 && tomorrowAqi <= 200) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi4);
            } else if (tomorrowAqi > 200 && tomorrowAqi <= 300) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi5);
            } else if (tomorrowAqi > 300) {
                mBinding.tvTomorrowAqi.setBackgroundResource(R.drawable.bg_aqi51);
            }
        }
        mBinding.tvSunset.setText("日出  " + mWeatherBean.getSunrise());
        mBinding.tvSunrise.setText("日落  " + mWeatherBean.getSunset());


        // Arc range 0..300 matches the highest AQI band above.
        mBinding.saAqi.setMax(300);
        mBinding.saAqi.setProgress(mWeatherBean.getAqi());
        // Consuming every touch makes the arc display-only, so the user cannot drag it.
        mBinding.saAqi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // A fresh adapter each refresh starts collapsed at six days, matching the label and the
        // tv_open toggle state.
        weatherFifteenListAdapter = new WeatherFifteenListAdapter(R.layout.item_fifweather_list);
        mBinding.rlvWeatherList.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rlvWeatherList.setAdapter(weatherFifteenListAdapter);
        weatherFifteenListAdapter.getData().clear();
        for (int i = 0; i < 6; i++) {
            weatherFifteenListAdapter.addData(mWeatherBean.getDailys().get(i));
        }
        mBinding.tvOpen.setText("点击展开15天预报");

        // Both arrays are resized to the current hourly count on every refresh.
        TEMP = new int[mWeatherBean.getHourlys().size()];
        WEATHER_RES = new int[mWeatherBean.getHourlys().size()];
        for (int i = 0; i < mWeatherBean.getHourlys().size(); i++) {
            index = i;
            TEMP[i] = mWeatherBean.getHourlys().get(i).getTemp();

            // Falls back to icon_weather_99 when "d_" plus the image name up to its last dot has
            // no drawable. Each image name must contain a dot, or substring throws.
            int resid1 = ResourcesUtils.getDrableId(mActivity, "icon_weather_99");
            if (ResourcesUtils.getDrableId(mActivity, "d_" + mWeatherBean.getHourlys().get(i).getImg().substring(0, mWeatherBean.getHourlys().get(i).getImg().lastIndexOf("."))) != 0) {
                resid1 = ResourcesUtils.getDrableId(mActivity, "d_" + mWeatherBean.getHourlys().get(i).getImg().substring(0, mWeatherBean.getHourlys().get(i).getImg().lastIndexOf(".")));
            }
            WEATHER_RES[i] = resid1;
            // After the last hour is stored, message 1 is queued. The handler reads complete
            // arrays once refreshData returns. An empty hourly list queues nothing.
            if (index == mWeatherBean.getHourlys().size() - 1) {
                mHandler.sendEmptyMessage(1);
            }
        }

        // The daily trend chart is built from generateData, with white day and night lines and six
        // columns per screen.
        mBinding.weatherView.setList(generateData(mWeatherBean));
        mBinding.weatherView.setLineType(1);
        mBinding.weatherView.setLineWidth(2);

        try {
            mBinding.weatherView.setColumnNumber(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.weatherView.setDayAndNightLineColor(0xffffffff, 0xffffffff);

        // Life-index tips are laid out in a four-column grid that scrolls with the page.
        tipsAdapter = new WeatherTipsAdapter(R.layout.item_weather_tips);
        mBinding.rlvTips.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.rlvTips.setAdapter(tipsAdapter);
        mBinding.rlvTips.setNestedScrollingEnabled(false);
        tipsAdapter.getData().clear();
        tipsAdapter.addData(mWeatherBean.getLiveIndexs());

        // 重复刷新时先清掉旧的小时视图
        mBinding.llAqi.removeAllViews();
        mBinding.llWind.removeAllViews();
        mBinding.llTime.removeAllViews();
        // One AQI bar per hour, in hourly order, so bar index equals hour index.
        for (int i = 0; i < mWeatherBean.getHourlys().size(); i++) {
            mBinding.llAqi.addView(aqiView(i, mWeatherBean.getHourlys().get(i)));
        }
        // Each StringStatistics holds a value and a count. windView makes its cell count
        // hour-widths wide, so the wind row lines up with the AQI bars.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mWeatherBean.getHourlys().size(); i++) {
            list.add(StringUtils.getNumber(mWeatherBean.getHourlys().get(i).getSpeed()));
        }
        List<StringUtils.StringStatistics> res = StringUtils.deal(list);
        for (int i = 0; i < res.size(); i++) {
            mBinding.llWind.addView(windView(res.get(i).getS(), res.get(i).getCount()));
        }
        // Always adds 24 time labels, so hourlys must hold at least 24 entries.
        for (int i = 0; i < 24; i++) {
            mBinding.llTime.addView(timeView(mWeatherBean.getHourlys().get(i)));
        }
        // The scroller reports an hour index. Only the AQI bar at that index stays selected, which
        // switches its selector background.
        mBinding.ihsHoursView.setOnIndex(new IndexHorizontalScrollView.OnIndex() {
            @Override
            public void index(int i) {
                for (int j = 0; j < mBinding.llAqi.getChildCount(); j++) {
                    mBinding.llAqi.getChildAt(j).setSelected(false);
                }
                mBinding.llAqi.getChildAt(i).setSelected(true);
            }
        });
    }

    /**
     * Same weatherType-to-colour table as getShaImage. Unknown types get the type-1 colour.
     */
    public void setBackgound(View view) {
        switch (weatherType) {
            case 1: {
                view.setBackgroundColor(Color.parseColor("#2878e6"));
                break;
            }
            case 2: {
                view.setBackgroundColor(Color.parseColor("#3c64c8"));
                break;
            }
            case 3: {
                view.setBackgroundColor(Color.parseColor("#50509d"));
                break;
            }
            case 4: {
                view.setBackgroundColor(Color.parseColor("#6d7f87"));
                break;
            }
            case 5: {
                view.setBackgroundColor(Color.parseColor("#867b6b"));
                break;
            }
            default: {
                view.setBackgroundColor(Color.parseColor("#2878e6"));
                break;
            }
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there, after refreshData has filled TEMP
     * and WEATHER_RES.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取今日实时最高气温，最低气温
            List<Integer> templist = new ArrayList<>();
            for (int i = 0; i < TEMP.length; i++) {
                templist.add(TEMP[i]);
            }
            // Max and min of the hourly temperatures become today's high and low. They are only
            // computed after at least one hour was stored, since the message is sent only then.
            int maxTemp = Collections.max(templist);
            int minTemp = Collections.min(templist);
            mBinding.tvTempHigh.setText(maxTemp + "°");
            mBinding.tvTempLow.setText(minTemp + "°");
            mBinding.today24HourView.setData(maxTemp, minTemp, TEMP, WEATHER_RES);
            // Re-lays out the hours scroller after the chart gets new data.
            mBinding.ihsHoursView.requestLayout();
            super.handleMessage(msg);
        }
    };

    /**
     * 由每日预报生成折线图数据
     */
    private List<WeatherModel> generateData(WeatherBean mWeatherBean) {
        // One WeatherModel per dailys entry, in list order.
        List<WeatherModel> mList = new ArrayList<>();
        for (int i = 0; i < mWeatherBean.getDailys().size(); i++) {
            WeatherModel mModel = new WeatherModel();
            // Turns a yyyy-MM-dd date into the label MM/dd by dropping the first five characters
            // and replacing dashes.
            mModel.setDate(mWeatherBean.getDailys().get(i).getDate().substring(5, mWeatherBean.getDailys().get(i).getDate().length()).replace("-", "/"));
            // Midnight today in millis, obtained by formatting now as yyyy-MM-dd and parsing it
            // back.
            long time = TimeUtils.string4Millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // Whole-day difference from today. 0 labels the entry 今天 (today); any other value
            // labels it with its weekday.
            String day = (TimeUtils.string4Millis(mWeatherBean.getDailys().get(i).getDate()) - time) / (1000 * 60 * 60 * 24) + "";
            if (Integer.valueOf(day) == 0) {
                mModel.setWeek("今天");
            } else {
                mModel.setWeek(TimeUtils.getChineseWeek2(mWeatherBean.getDailys().get(i).getDate()));
            }
            mModel.setDayWeather(mWeatherBean.getDailys().get(i).getWeather1());
            mModel.setDayPic(mWeatherBean.getDailys().get(i).getImg1());
            mModel.setNightPic(mWeatherBean.getDailys().get(i).getImg2());
            mModel.setNightWeather(mWeatherBean.getDailys().get(i).getWeather2());
            mModel.setDayTemp(mWeatherBean.getDailys().get(i).getTempHigh());
            mModel.setNightTemp(mWeatherBean.getDailys().get(i).getTempLow());
            mModel.setWindOrientation(mWeatherBean.getDailys().get(i).getDirection());
            mModel.setWindLevel(mWeatherBean.getDailys().get(i).getSpeed() + "级");
            // Air level is cut before 污染 as elsewhere, but any exception here yields an empty
            // label.
            try {
                if (mWeatherBean.getDailys().get(i).getQuality().contains("污染")) {
                    mModel.setAirLevel(mWeatherBean.getDailys().get(i).getQuality().substring(0, mWeatherBean.getDailys().get(i).getQuality().indexOf("污染")));

                } else {
                    mModel.setAirLevel(mWeatherBean.getDailys().get(i).getQuality() + "");
                }
            } catch (Exception e) {
                mModel.setAirLevel("");
            }

            mModel.setAqi(mWeatherBean.getDailys().get(i).getAqi());
            mList.add(mModel);
        }
        return mList;
    }

    private View aqiView(int i, HourlysBean hours1) {
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.item_weather_aqi, null);
        TextView tvTxtAqi = (TextView) mView.findViewById(R.id.tv_aqi_txt);
        TextView tvAqi = (TextView) mView.findViewById(R.id.tv_aqi);
        // Bar width is (40dp*24 - 60dp + 16dp)/24 in integer pixels. At density 1 that is 916/24 =
        // 38 px, and the bar is 3dp tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((SizeUtils.dp2px(40) * 24 - SizeUtils.dp2px(60) + SizeUtils.dp2px(16)) / 24, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(SizeUtils.dp2px(0.5F), 0, 0, 0);
        params.height = SizeUtils.dp2px(3);
        tvAqi.setLayoutParams(params);
        tvTxtAqi.setText(hours1.getAqi() + "");
        // Same bands as the arc, but with selector drawables so setSelected can highlight the
        // current hour.
        if (hours1.getAqi() >= 0 && hours1.getAqi() <= 50) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi6_selector);
        } else if (hours1.getAqi() >= 51 && hours1.getAqi() <= 100) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi7_selector);
        } else if (hours1.getAqi() >= 101 && hours1.getAqi() <= 150) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi8_selector);
        } else if (hours1.getAqi() >= 151 && hours1.getAqi() <= 200) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi9_selector);
        } else if (hours1.getAqi() > 200 && hours1.getAqi() <= 300) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi10_selector);
        } else if (hours1.getAqi() > 300) {
            tvAqi.setBackgroundResource(R.drawable.bg_aqi101_selector);
        }
        return mView;
    }

    private View windView(String s, int count) {
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.item_weather_wind, null);
        TextView tvWind = (TextView) mView.findViewById(R.id.tv_wind);
        // One hour is (40dp*24 - 60dp + 25dp)/24, truncated before multiplying by count. At
        // density 1 that is 925/24 = 38 px, so a count of 3 gives 114 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((SizeUtils.dp2px(40) * 24 - SizeUtils.dp2px(60) + SizeUtils.dp2px(25)) / 24 * count, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(SizeUtils.dp2px(0.5F), 0, 0, 0);
        tvWind.setLayoutParams(params);
        tvWind.setText(s + "级");
        return mView;
    }

    private View timeView(HourlysBean hours) {
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.item_weather_time, null);
        TextView tvTime = (TextView) mView.findViewById(R.id.tv_time);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTime.getLayoutParams();
        // Same single-hour width as windView, so labels align with the wind cells.
        params.width = (SizeUtils.dp2px(40) * 24 - SizeUtils.dp2px(60) + SizeUtils.dp2px(25)) / 24;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvTime.setLayoutParams(params);
        // Shows the part of the date after the first space, for example HH:mm from "yyyy-MM-dd
        // HH:mm". A date without a space makes index 1 throw.
        tvTime.setText(hours.getDate().split(" ")[1]);
        return mView;
    }

    public void setSrollLister(WeatherActivity.ScrollListener srollLister) {
        this.srollLister = srollLister;
        // Pushes the current offset right away, so a newly attached listener starts in sync with
        // this page.
        srollLister.scroll(currentY);
    }

    /**
     * Only the factory sets the arguments that lazyLoadData reads.
     */
    public static WeatherDetailFragment instance(int position, String weatherId) {
        WeatherDetailFragment mWeatherDetailFragment = new WeatherDetailFragment();
        Bundle args = new Bundle();
        args.putString("weatherId", weatherId);
        args.putInt("position", position);
        mWeatherDetailFragment.setArguments(args);
        return mWeatherDetailFragment;
    }

    public Bitmap getShaImage() {
        // Uses the current size of the share container, so it must already be laid out. A zero
        // width or height makes createBitmap throw.
        int w = mBinding.llShareContent.getWidth();
        int h = mBinding.llShareContent.getHeight();
        // RGB_565 has no alpha, so the weather colour is painted first and shows through any
        // transparent part of the page.
        Bitmap shotImg = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(shotImg);
        switch (weatherType) {
            case 1: {
                canvas.drawColor(Color.parseColor("#2878e6"));
                break;
            }
            case 2: {
                canvas.drawColor(Color.parseColor("#3c64c8"));
                break;
            }
            case 3: {
                canvas.drawColor(Color.parseColor("#50509d"));
                break;
            }
            case 4: {
                canvas.drawColor(Color.parseColor("#6d7f87"));
                break;
            }
            case 5: {
                canvas.drawColor(Color.parseColor("#867b6b"));
                break;
            }
            default: {
                canvas.drawColor(Color.parseColor("#2878e6"));
                break;
            }
        }
        // Lays the container out at the origin with its own size, so draw renders it at the
        // bitmap's top-left.
        mBinding.llShareContent.layout(0, 0, w, h);
        mBinding.llShareContent.draw(canvas);
        //取底部文字bitmap
        Bitmap baseShot = Bitmap.createBitmap(mBinding.llShareContent.getWidth(),
                (int) CalendarUtils.dp2px(getActivity(), 150), Bitmap.Config.RGB_565);
        Canvas baseCanvas = new Canvas(baseShot);
        baseCanvas.drawColor(Color.parseColor("#2878e6"));
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        // Text size 40 is in raw pixels and does not scale with density.
        paint.setTextSize(40);

        //文字信息
        baseCanvas.drawText("用云记，不忘事", (int) CalendarUtils.dp2px(getActivity(), 30),
                baseShot.getHeight() - (int) CalendarUtils.dp2px(getActivity(), 45) - CalendarUtils.dp2px(getActivity(), 15), paint);
        baseCanvas.drawText("www.weather-app.example", (int) CalendarUtils.dp2px(getActivity(), 30),
                baseShot.getHeight() - (int) CalendarUtils.dp2px(getActivity(), 45), paint);

        Bitmap drawableShot = BitmapFactory.decodeResource(getResources(), R.drawable.share_scan);
        //二维码
        baseCanvas.drawBitmap(drawableShot, null, new Rect(baseShot.getWidth() - drawableShot.getWidth()
                        - (int) CalendarUtils.dp2px(getActivity(), 25),
                baseShot.getHeight() - (int) CalendarUtils.dp2px(getActivity(), 35) - drawableShot.getHeight(),
                baseShot.getWidth() - (int) CalendarUtils.dp2px(getActivity(), 25),
                baseShot.getHeight() - (int) CalendarUtils.dp2px(getActivity(), 35)), null);
        // false selects the narrower width. Both parts are normally equally wide, so no scaling
        // happens.
        return mergeBitmap_TB(shotImg, baseShot, false);
    }

    /**
     * Shows or hides the subtitle and time row together. location 1 adds the pin icon on the left,
     * and the time shows the current moment as MM-dd HH:mm.
     */
    public void setTitleGone(int visibility, String title, int location) {
        mBinding.subTitle.setVisibility(visibility);
        mBinding.subTime.setVisibility(visibility);
        mBinding.subTitle.setText(title);
        if (location == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_weather_location_n);
            mBinding.subTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            mBinding.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        mBinding.subTime.setText(DateUtil.timeStampToString(System.currentTimeMillis(), "MM-dd HH:mm"));
    }

    /**
     * 上下合并
     *
     * @param isBaseMaxWidth true：取顶部和底部宽度最长的，false：取最短的
     */
    public static Bitmap mergeBitmap_TB(Bitmap topBitmap, Bitmap bottomBitmap, boolean isBaseMaxWidth) {
        // A null or recycled input gives null instead of a bitmap.
        if (topBitmap == null || topBitmap.isRecycled()
                || bottomBitmap == null || bottomBitmap.isRecycled()) {
            Log.e("mergeBitmap_TB", "topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap);
            return null;
        }
        int width = 0;
        if (isBaseMaxWidth) {
            width = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth()
                    : bottomBitmap.getWidth();
        } else {
            width = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth()
                    : bottomBitmap.getWidth();
        }
        //缩放图片到同一宽度
        if (topBitmap.getWidth() != width) {
            float sh = (float) topBitmap.getHeight() / (float) topBitmap.getWidth();
            topBitmap = Bitmap.createScaledBitmap(topBitmap, width, (int) (width * sh), false);
        } else if (bottomBitmap.getWidth() != width) {
            float sh = (float) bottomBitmap.getHeight() / (float) bottomBitmap.getWidth();
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, width, (int) (width * sh), false);
        }
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        // ARGB_8888 result filled white, so any area not covered by either part shows white.
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(resultBitmap);
        cv.drawColor(Color.parseColor("#ffffff"));
        Rect topRect = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        Rect bottomRect = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        Rect dstRect = new Rect(0, topBitmap.getHeight(), width, height);

        // The top part is copied unscaled at the origin. The bottom part is placed right under it,
        // filling the full width.
        cv.drawBitmap(topBitmap, topRect, topRect, null);
        cv.drawBitmap(bottomBitmap, bottomRect, dstRect, null);
        return resultBitmap;
    }
}

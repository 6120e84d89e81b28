/*
 * Wraps the inflated weather detail layout so callers reach its views through typed final fields
 * instead of repeated lookups. A static table maps each view id to a slot in an array filled once
 * by mapBindings in the constructor, and each field is cast from its slot. The static inflate and
 * bind overloads all end in the constructor, either directly or through DataBindingUtil, after
 * bind checks the root view's layout tag. A single dirty-flag long, guarded by the instance lock,
 * is shared by invalidateAll, hasPendingBindings and executeBindings; no expressions are bound, so
 * a rebind only clears the flag.
 */
package cn.mc.module.weather.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.mc.module.weather.R;

public class WeDetailFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve into their
     * own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout view id to its slot in the array from mapBindings; slot 0 is left for the
     * root, so the 51 entries take slots 1 to 51, and each field cast in the constructor must use
     * the slot its id is given here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slv_content, 1);
        sViewsWithIds.put(R.id.ll_share_content, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.sub_title, 5);
        sViewsWithIds.put(R.id.sub_time, 6);
        // These ids come from cn.mc.mcxt.R rather than the module's R, so a view is matched only
        // if the layout declares it under the id that this class resolves to.
        sViewsWithIds.put(cn.mc.mcxt.R.id.ll_content, 7);
        sViewsWithIds.put(cn.mc.mcxt.R.id.number_layout, 8);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_temp, 9);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_weather, 10);
        sViewsWithIds.put(R.id.sa_aqi, 11);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_aqi, 12);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_aqi_tag, 13);
        sViewsWithIds.put(R.id.tv_direction, 14);
        sViewsWithIds.put(R.id.tv_humidity, 15);
        sViewsWithIds.put(R.id.tv_pres, 16);
        sViewsWithIds.put(R.id.ll_weather_yj, 17);
        sViewsWithIds.put(R.id.iv_yj, 18);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_warning, 19);
        sViewsWithIds.put(R.id.tv_description, 20);
        sViewsWithIds.put(R.id.tv_today_aqi, 21);
        sViewsWithIds.put(R.id.tv_today_temp, 22);
        sViewsWithIds.put(R.id.img_today_weather, 23);
        sViewsWithIds.put(R.id.tv_today_weather, 24);
        sViewsWithIds.put(R.id.tv_tomorrow_aqi, 25);
        sViewsWithIds.put(R.id.tv_tomorrow_temp, 26);
        sViewsWithIds.put(R.id.img_tomorrow_weather, 27);
        sViewsWithIds.put(R.id.tv_tomorrow_weather, 28);
        sViewsWithIds.put(cn.mc.mcxt.R.id.ll_bg, 29);
        sViewsWithIds.put(R.id.tv_sunset, 30);
        sViewsWithIds.put(R.id.tv_sunrise, 31);
        sViewsWithIds.put(R.id.tv_temp_high, 32);
        sViewsWithIds.put(R.id.tv_temp_low, 33);
        sViewsWithIds.put(R.id.ihs_hours_view, 34);
        sViewsWithIds.put(R.id.today24HourView, 35);
        sViewsWithIds.put(R.id.ll_aqi, 36);
        sViewsWithIds.put(R.id.ll_wind, 37);
        sViewsWithIds.put(R.id.ll_time, 38);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_weather_list, 39);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_weather_path, 40);
        sViewsWithIds.put(R.id.cv_weather_path, 41);
        sViewsWithIds.put(R.id.weather_view, 42);
        sViewsWithIds.put(cn.mc.mcxt.R.id.ll_weather_list, 43);
        sViewsWithIds.put(R.id.rlv_weather_list, 44);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_open, 45);
        sViewsWithIds.put(R.id.rlv_tips, 46);
        sViewsWithIds.put(R.id.share_layout, 47);
        sViewsWithIds.put(R.id.iv_qr, 48);
        sViewsWithIds.put(R.id.ll_tips, 49);
        sViewsWithIds.put(R.id.fd, 50);
        sViewsWithIds.put(R.id.net_tv, 51);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvWeatherPath;
    @NonNull
    public final android.widget.TextView fd;
    @NonNull
    public final cn.mc.module.weather.views.IndexHorizontalScrollView ihsHoursView;
    @NonNull
    public final android.widget.ImageView imgTodayWeather;
    @NonNull
    public final android.widget.ImageView imgTomorrowWeather;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivQr;
    @NonNull
    public final android.widget.ImageView ivYj;
    @NonNull
    public final android.widget.LinearLayout llAqi;
    @NonNull
    public final android.widget.LinearLayout llBg;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llShareContent;
    @NonNull
    public final android.widget.LinearLayout llTime;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final android.widget.RelativeLayout llTitle;
    @NonNull
    public final android.widget.LinearLayout llWeatherList;
    @NonNull
    public final android.widget.LinearLayout llWeatherYj;
    @NonNull
    public final android.widget.LinearLayout llWind;
    /**
     * The root of the layout, filled from slot 0 and kept private; only its tag is touched, and
     * the binding is read through getRoot rather than this field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView netTv;
    @NonNull
    public final android.widget.LinearLayout numberLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvTips;
    @NonNull
    public final android.support.v7.widget.RecyclerView rlvWeatherList;
    @NonNull
    public final cn.mc.module.weather.views.SeekArc saAqi;
    @NonNull
    public final android.widget.RelativeLayout shareLayout;
    @NonNull
    public final com.elrolia.basic.views.ObservableScrollView slvContent;
    @NonNull
    public final android.widget.TextView subTime;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final cn.mc.module.weather.views.Today24HourView today24HourView;
    @NonNull
    public final android.widget.TextView tvAqi;
    @NonNull
    public final android.widget.TextView tvAqiTag;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvHumidity;
    @NonNull
    public final android.widget.TextView tvOpen;
    @NonNull
    public final android.widget.TextView tvPres;
    @NonNull
    public final android.widget.TextView tvSunrise;
    @NonNull
    public final android.widget.TextView tvSunset;
    @NonNull
    public final cn.mc.module.weather.views.WeatherNumberTextView tvTemp;
    @NonNull
    public final android.widget.TextView tvTempHigh;
    @NonNull
    public final android.widget.TextView tvTempLow;
    @NonNull
    public final android.widget.TextView tvTodayAqi;
    @NonNull
    public final android.widget.TextView tvTodayTemp;
    @NonNull
    public final android.widget.TextView tvTodayWeather;
    @NonNull
    public final android.widget.TextView tvTomorrowAqi;
    @NonNull
    public final android.widget.TextView tvTomorrowTemp;
    @NonNull
    public final android.widget.TextView tvTomorrowWeather;
    @NonNull
    public final android.widget.TextView tvWarning;
    @NonNull
    public final android.widget.TextView tvWeather;
    @NonNull
    public final android.widget.TextView tvWeatherList;
    @NonNull
    public final android.widget.TextView tvWeatherPath;
    @NonNull
    public final cn.mc.module.weather.views.ZWeatherView weatherView;

    /**
     * Walks the inflated tree once, then casts each slot to its view type; the cast order does not
     * matter because every field reads a fixed slot from sViewsWithIds.
     */
    public WeDetailFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 52 is the array size: the root at slot 0 plus the 51 mapped ids, so a new id needs both
        // a table entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.cvWeatherPath = (android.support.v7.widget.CardView) bindings[41];
        this.fd = (android.widget.TextView) bindings[50];
        this.ihsHoursView = (cn.mc.module.weather.views.IndexHorizontalScrollView) bindings[34];
        this.imgTodayWeather = (android.widget.ImageView) bindings[23];
        this.imgTomorrowWeather = (android.widget.ImageView) bindings[27];
        this.ivBg = (android.widget.ImageView) bindings[3];
        this.ivQr = (android.widget.ImageView) bindings[48];
        this.ivYj = (android.widget.ImageView) bindings[18];
        this.llAqi = (android.widget.LinearLayout) bindings[36];
        this.llBg = (android.widget.LinearLayout) bindings[29];
        this.llContent = (android.widget.LinearLayout) bindings[7];
        this.llShareContent = (android.widget.LinearLayout) bindings[2];
        this.llTime = (android.widget.LinearLayout) bindings[38];
        this.llTips = (android.widget.LinearLayout) bindings[49];
        this.llTitle = (android.widget.RelativeLayout) bindings[4];
        this.llWeatherList = (android.widget.LinearLayout) bindings[43];
        this.llWeatherYj = (android.widget.LinearLayout) bindings[17];
        this.llWind = (android.widget.LinearLayout) bindings[37];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag after mapping means a second bind call on this same root fails
        // the tag check in bind and throws.
        this.mboundView0.setTag(null);
        this.netTv = (android.widget.TextView) bindings[51];
        this.numberLayout = (android.widget.LinearLayout) bindings[8];
        this.rlvTips = (android.support.v7.widget.RecyclerView) bindings[46];
        this.rlvWeatherList = (android.support.v7.widget.RecyclerView) bindings[44];
        this.saAqi = (cn.mc.module.weather.views.SeekArc) bindings[11];
        this.shareLayout = (android.widget.RelativeLayout) bindings[47];
        this.slvContent = (com.elrolia.basic.views.ObservableScrollView) bindings[1];
        this.subTime = (android.widget.TextView) bindings[6];
        this.subTitle = (android.widget.TextView) bindings[5];
        this.today24HourView = (cn.mc.module.weather.views.Today24HourView) bindings[35];
        this.tvAqi = (android.widget.TextView) bindings[12];
        this.tvAqiTag = (android.widget.TextView) bindings[13];
        this.tvDescription = (android.widget.TextView) bindings[20];
        this.tvDirection = (android.widget.TextView) bindings[14];
        this.tvHumidity = (android.widget.TextView) bindings[15];
        this.tvOpen = (android.widget.TextView) bindings[45];
        this.tvPres = (android.widget.TextView) bindings[16];
        this.tvSunrise = (android.widget.TextView) bindings[31];
        this.tvSunset = (android.widget.TextView) bindings[30];
        this.tvTemp = (cn.mc.module.weather.views.WeatherNumberTextView) bindings[9];
        this.tvTempHigh = (android.widget.TextView) bindings[32];
        this.tvTempLow = (android.widget.TextView) bindings[33];
        this.tvTodayAqi = (android.widget.TextView) bindings[21];
        this.tvTodayTemp = (android.widget.TextView) bindings[22];
        this.tvTodayWeather = (android.widget.TextView) bindings[24];
        this.tvTomorrowAqi = (android.widget.TextView) bindings[25];
        this.tvTomorrowTemp = (android.widget.TextView) bindings[26];
        this.tvTomorrowWeather = (android.widget.TextView) bindings[28];
        this.tvWarning = (android.widget.TextView) bindings[19];
        this.tvWeather = (android.widget.TextView) bindings[10];
        this.tvWeatherList = (android.widget.TextView) bindings[39];
        this.tvWeatherPath = (android.widget.TextView) bindings[40];
        this.weatherView = (cn.mc.module.weather.views.ZWeatherView) bindings[42];
        // Attaches this binding to the root so the data-binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings pass runs
        // even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static WeDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WeDetailFragmentBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_detail_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_detail_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WeDetailFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeDetailFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/we_detail_fragment_0; a view from another layout, or
        // one whose tag was already cleared by a previous binding, fails here.
        if (!"layout/we_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeDetailFragmentBinding(bindingComponent, view);
    }
}

/*
 * Shows one weather page per city in a swipeable pager, with a row of dots under it that tracks
 * the selected page. The comma-separated city id string from the launching intent is split, and
 * each id becomes a WeatherDetailFragment in the static mList, which the adapter pages through.
 * Fragments report scroll values through scrollListener, which fades the background view in and
 * out. EventBus events rebuild the pages when cities are added or the list is replaced. A refresh
 * event only stores new ids and sets a flag, and onResume does the rebuild later. The share button
 * hides the title bar, hands the current page's image to a share dialog and restores the bar when
 * the dialog closes.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.WeatherFragmentAdapter2;
import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.databinding.WeWeatherActivityBinding;
import cn.mc.module.weather.viewmodel.WeatherViewModel;

import com.elrolia.basic.base.BaseMvvmActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.SuperDialog;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.EventHelper;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the weather layout and view model through the base class and handles the header clicks
 * itself.
 */
public class WeatherActivity extends BaseMvvmActivity<WeWeatherActivityBinding, WeatherViewModel> implements View
        .OnClickListener {


    /**
     * Static, so it is shared by every instance of this activity. setData and addOrDelCity clear
     * and refill it, then call notifyDataSetChanged on the adapter built from it, so its order
     * always matches the page order.
     */
    public static List<Fragment> mList = new ArrayList<>();
    /**
     * The order of ids here is the order of pages and dots; for example "a,b,c" gives three pages
     * and three dots.
     */
    private  String cityIds;            //多个城市Id，
    /**
     * Page and dot to select after a rebuild; refreshCity resets it to 0.
     */
    private  int index;                 //当前
    /**
     * Holds the first entry of cityIds as read in create.
     */
    private String firstWeatherId;
    private WeatherFragmentAdapter2 adapter;

    private FragmentManager supportFragmentManager;
    private TextView tv_city;
    private String cityName;
    /**
     * A new dialog is built on every share click.
     */
    UmengShareDialog umengShareDialog;


    //跳转到当前Activity
    public static void startAct(Context context ,String cityIds,int index,String cityName){
        Intent intent = new Intent(context, WeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ids",cityIds);//多个城市Id，使用逗号分割
        intent.putExtra("index",index);//当前选中的城市
        intent.putExtra("name",cityName);
        context.startActivity(intent);

    }


    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.we_weather_activity;
    }

    /**
     * Order matters here: cityIds and supportFragmentManager must be assigned before setData,
     * which splits the ids and builds the adapter from the manager.
     */
    @Override
    protected void create(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // create from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        cityIds = getIntent().getStringExtra("ids");
        // Falls back to the first page when the caller gave no index.
        index = getIntent().getIntExtra("index",0);
        cityName = getIntent().getStringExtra("name");

        supportFragmentManager = getSupportFragmentManager();

        //获取当前城市
        tv_city = findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        //默认透明背景
        mBinding.bgView.setAlpha(0);

        // With "a,b" this is "a"; with a single id and no comma it is the whole string.
        firstWeatherId = cityIds.split(",")[0];

        setData();
        // Keeps up to ten pages on each side of the current one alive, so fragments and their
        // loaded beans survive swiping between cities.
        mBinding.uvpWeather.setOffscreenPageLimit(10);
        addObserver();

        // Routes the back, add, settings and share icons to onClick; the city label was wired
        // separately above.
        EventHelper.setClickListener(this,mBinding.ivBack,mBinding.ivAdd,mBinding.ivSet,mBinding.ivShare);

    }

    /**
     * Set by refreshCity and read once in onResume, so the rebuild runs when the screen is visible
     * again rather than while it is in the background.
     */
    public boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds once and clears the flag, so later resumes do not rebuild again.
        if (isRefresh){
            setData();
            isRefresh = false;
        }
    }

    private void addObserver() {
        mViewmodel.mWeatherDetailsBean.observeData(this, new Observer<WeatherDetailsBean>() {
            @Override
            public void onChanged(@Nullable WeatherDetailsBean weatherDetailsBean) {

            }
        });
    }

    /**
     * Rebuilds dots and fragments from cityIds. The adapter and page listener are created only on
     * the first call; later calls just notify the adapter. It then selects index and gives every
     * fragment the scroll listener.
     */
    private void setData() {

        String[] split = cityIds.split(",");
        try {
            if (split == null){

            }else {
                // Clears old dots first so repeated calls do not stack them.
                mBinding.llDotList.removeAllViews();

                // Dots appear only for two or more cities. With one city the row stays empty, and
                // the page listener returns before touching it.
                if (split.length > 1) {

                    for (int i = 0; i < split.length; i++) {
                        mBinding.llDotList.addView(dotView());
                    }
                }

                mList.clear();
                for (int i = 0; i < split.length; i++) {
                    WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment learns its city id and its page position from its arguments.
                    bundle.putString("weatherId", split[i]);
                    bundle.putInt("position", i);

                    weatherDetailFragment.setArguments(bundle);

                    mList.add(weatherDetailFragment);
                }

                if (mList != null && mBinding.uvpWeather != null) {

                    // Creating the adapter only once also keeps a second page-change listener from
                    // being added on later rebuilds.
                    if (adapter == null) {
                        adapter = new WeatherFragmentAdapter2(supportFragmentManager, mList);
                        mBinding.uvpWeather.setAdapter(adapter);

                        mBinding.uvpWeather.addOnPageChangeListener(new CustomViewPager.MyOnPageChangeListener(mBinding.uvpWeather) {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                // The fragment for the new page takes over the scroll listener and
                                // supplies the title. Its bean is null until its data has loaded,
                                // so the title is blanked in that case.
                                WeatherDetailFragment fragmentAt = (WeatherDetailFragment) adapter.getItem(position);
                                fragmentAt.setSrollLister(scrollListener);


                                if(fragmentAt.mWeatherBean != null){
                                    if (fragmentAt.mWeatherBean.localFlag == 1){
                                        mBinding.ivLocation.setVisibility(View.VISIBLE);
                                    }else {
                                        mBinding.ivLocation.setVisibility(View.GONE);
                                    }
                                    mBinding.tvCity.setText(fragmentAt.mWeatherBean.city);
                                }else {
                                    mBinding.tvCity.setText("");
                                }


                                // No dots exist for a single city, so there is nothing to select.
                                if (mBinding.llDotList.getChildCount() == 0) {
                                    return;

                                } else {
                                    for (int i = 0; i < mBinding.llDotList.getChildCount(); i++) {
                                        mBinding.llDotList.getChildAt(i).setSelected(false);
                                    }
                                    // Clears every dot and then marks the one at the page
                                    // position; dot order matches page order.
                                    mBinding.llDotList.getChildAt(position).setSelected(true);

                                }

                            }
                        });

                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // Selects index only when a dot exists for it. For example, with three cities
                    // and index 2 the third dot and page are selected; with one city there are no
                    // dots, and the pager stays on its only page.
                    if (mBinding.llDotList.getChildCount() > index) {
                        mBinding.llDotList.getChildAt(index).setSelected(true);
                        mBinding.uvpWeather.setCurrentItem(index);
                    }
                }


            }

            // Every fragment, not only the visible one, gets the listener, so the first page can
            // fade the background before any page-change event fires.
            List<Fragment> mFragments = adapter.mFragments;
            for (Fragment fragment : mFragments) {
                ((WeatherDetailFragment) fragment).setSrollLister(scrollListener);
            }
        }catch (Exception e){
            // Any failure during the rebuild is printed and swallowed, so the screen may keep
            // whatever views were built before it.
            e.printStackTrace();
        }


    }

    /**
     * Inflates with no parent, so the layout params are set here: wrap content with a 2dp gap on
     * each side of every dot.
     */
    private View dotView() {

        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_dot_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(SizeUtils.dp2px(2),0,SizeUtils.dp2px(2),0);
        inflate.setLayoutParams(params);
        return inflate;
    }

    /**
     * Fragments call this with a scroll amount that drives the background alpha.
     */
    public interface ScrollListener {
        void scroll(int value);
    }


    ScrollListener scrollListener = new ScrollListener() {

        @Override
        public void scroll(int value) {
            // Divides by 255 to get an alpha: 0 gives 0 (transparent), 255 gives 1 (opaque), and
            // 128 gives about 0.50.
            float v = Float.parseFloat("" + value) / 255;

            mBinding.bgView.setAlpha(v);
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on view id among the five views wired in create.
        if (v.getId() == R.id.iv_back){

            finish();
        }else  if (v.getId() == R.id.tv_city){


            // The city label and the add icon both open the city manager.
            CityManagerActivity.startAt(this);
        }else if (v.getId() == R.id.iv_add) {
            CityManagerActivity.startAt(this);


        }else if (v.getId() == R.id.iv_set) {
            SettingActivity.startAt(this);


        }else if (v.getId() == R.id.iv_share) {
            // Uses the pager's current item as an index into mList, which holds the pages in the
            // same order.
            final WeatherDetailFragment fragment = (WeatherDetailFragment) mList.get(mBinding.uvpWeather.getCurrentItem());
            if (fragment.mWeatherBean != null){
                // Passes 0, the value of View.VISIBLE, with the current title and location flag.
                // On dismissal the same call is made with View.GONE, so the two calls bracket the
                // captured image.
                fragment.setTitleGone(0,mBinding.tvCity.getText().toString(),fragment.mWeatherBean.localFlag);

                // The activity's own title bar is hidden while the share dialog is open.
                mBinding.llTitle.setVisibility(View.GONE);
                umengShareDialog = new UmengShareDialog(this);
                umengShareDialog.setSharePic(true);
                // The bitmap from the current fragment becomes the picture to share.
                final Bitmap image = fragment.getShaImage();
                umengShareDialog.setBitmap(image);
                umengShareDialog.show();
                umengShareDialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the title bar and the fragment's title state. It then sets the
                        // location icon from whichever page is current at dismissal.
                        mBinding.llTitle.setVisibility(View.VISIBLE);
                        fragment.setTitleGone(View.GONE,mBinding.tvCity.getText().toString(),fragment.mWeatherBean.localFlag);
                        if (((WeatherDetailFragment) mList.get(mBinding.uvpWeather.getCurrentItem())).mWeatherBean.localFlag == 1){
                            mBinding.ivLocation.setVisibility(View.VISIBLE);
                        }else {
                            mBinding.ivLocation.setVisibility(View.GONE);
                        }
                    }
                });
            }


        }


    }

    /**
     * Runs on the main thread because it changes views. Type 1 appends one city, type 0 replaces
     * the whole list, and type 2 replaces it and jumps to the last city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrDelCity(RxEvent.WeatherAddOrDelCity addCityModel) {
        // For example, "a,b" plus "c" becomes "a,b,c": three dots, the third selected, and a new
        // fragment with position 2.
        if (addCityModel.type == 1) {
            //添加
            cityIds = cityIds + "," + addCityModel.currentCityId;
            mBinding.llDotList.removeAllViews();
            for (int i = 0; i < cityIds.split(",").length; i++) {
                mBinding.llDotList.addView(dotView());

            }
            mBinding.llDotList.getChildAt(cityIds.split(",").length - 1).setSelected(true);
            // Only the new city gets a fragment; the existing fragments in mList are kept.
            WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("weatherId", addCityModel.currentCityId);
            bundle.putInt("position", cityIds.split(",").length - 1);

            weatherDetailFragment.setArguments(bundle);

            mList.add(weatherDetailFragment);
            adapter.notifyDataSetChanged();

            mBinding.uvpWeather.setCurrentItem(cityIds.split(",").length);
        } else if(addCityModel.type == 0){
            // Empties the pages and notifies the adapter before the new ids are read, so the pager
            // drops the old fragments first.
            mList.clear();
            adapter.notifyDataSetChanged();
            cityIds = addCityModel.cityIds;
            //添加底部圆点
            mBinding.llDotList.removeAllViews();

            try {
                // With a comma, builds dots and one fragment per id; without one, builds a single
                // fragment and no dots, matching setData's rule for one city.
                if (cityIds.contains(",")) {
                    for (int i = 0; i < cityIds.split(",").length; i++) {
                        mBinding.llDotList.addView(dotView());

                    }
                    for (int i = 0; i < cityIds.split(",").length; i++) {
                        WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("weatherId", cityIds.split(",")[i]);
                        bundle.putInt("position", i);
                        weatherDetailFragment.setArguments(bundle);
                        mList.add(weatherDetailFragment);
                    }
                } else {
                    // The whole string is the single id.
                    String split = cityIds;
                    WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weatherId", split);
                    bundle.putInt("position", 0);
                    weatherDetailFragment.setArguments(bundle);
                    mList.add(weatherDetailFragment);
                }


                if (mList != null && mBinding.uvpWeather != null) {

                    if (adapter == null) {
                        adapter = new WeatherFragmentAdapter2(supportFragmentManager, mList);
                        mBinding.uvpWeather.setAdapter(adapter);

                        mBinding.uvpWeather.addOnPageChangeListener(new CustomViewPager.MyOnPageChangeListener(mBinding.uvpWeather) {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                WeatherDetailFragment fragmentAt = (WeatherDetailFragment) adapter.getItem(position);
                                fragmentAt.setSrollLister(scrollListener);

                                if(fragmentAt.mWeatherBean != null){
                                    if (fragmentAt.mWeatherBean.localFlag == 1){
                                        mBinding.ivLocation.setVisibility(View.VISIBLE);
                                    }else {
                                        mBinding.ivLocation.setVisibility(View.GONE);
                                    }
                                    mBinding.tvCity.setText(fragmentAt.mWeatherBean.city);
                                }else {
                                    mBinding.tvCity.setText("");
                                }

                                if (mBinding.llDotList.getChildCount() == 0) {
                                    return;

                                } else {
                                    for (int i = 0; i < mBinding.llDotList.getChildCount(); i++) {
                                        mBinding.llDotList.getChildAt(i).setSelected(false);
                                    }
                                    mBinding.llDotList.getChildAt(position).setSelected(true);
                                }

                            }
                        });

                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // Reselects the stored index, which this event does not change.
                    if (mBinding.llDotList.getChildCount() > index) {
                        mBinding.llDotList.getChildAt(index).setSelected(true);
                        mBinding.uvpWeather.setCurrentItem(index);
                    }
                }


                // Gives every rebuilt fragment the scroll listener, as setData does.
                List<Fragment> mFragments = adapter.mFragments;
                for (Fragment fragment : mFragments) {
                    ((WeatherDetailFragment) fragment).setSrollLister(scrollListener);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(addCityModel.type == 2){

            // Like type 0, but dots are built even for a single city and the last dot and page are
            // selected at the end.
            mList.clear();
            adapter.notifyDataSetChanged();
            cityIds = addCityModel.cityIds;
            //添加底部圆点
            mBinding.llDotList.removeAllViews();

            try {

                // Unlike type 0, no comma check here: a single id still gets one dot.
                for (int i = 0; i < cityIds.split(",").length; i++) {
                    mBinding.llDotList.addView(dotView());

                }
                for (int i = 0; i < cityIds.split(",").length; i++) {
                    WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weatherId", cityIds.split(",")[i]);
                    bundle.putInt("position", i);
                    weatherDetailFragment.setArguments(bundle);
                    mList.add(weatherDetailFragment);
                }

                if (mList != null && mBinding.uvpWeather != null) {

                    if (adapter == null) {
                        adapter = new WeatherFragmentAdapter2(supportFragmentManager, mList);
                        mBinding.uvpWeather.setAdapter(adapter);

                        mBinding.uvpWeather.addOnPageChangeListener(new CustomViewPager.MyOnPageChangeListener(mBinding.uvpWeather) {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                WeatherDetailFragment fragmentAt = (WeatherDetailFragment) adapter.getItem(position);
                                fragmentAt.setSrollLister(scrollListener);

                                if(fragmentAt.mWeatherBean != null){
                                    if (fragmentAt.mWeatherBean.localFlag == 1){
                                        mBinding.ivLocation.setVisibility(View.VISIBLE);
                                    }else {
                                        mBinding.ivLocation.setVisibility(View.GONE);
                                    }
                                    mBinding.tvCity.setText(fragmentAt.mWeatherBean.city);
                                }else {
                                    mBinding.tvCity.setText("");
                                }


                                if (mBinding.llDotList.getChildCount() == 0) {
                                    return;

                                } else {
                                    for (int i = 0; i < mBinding.llDotList.getChildCount(); i++) {
                                        mBinding.llDotList.getChildAt(i).setSelected(false);
                                    }
                                    mBinding.llDotList.getChildAt(position).setSelected(true);

                                }

                            }
                        });

                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // Marks the last dot; for "a,b,c" that is the third.
                    mBinding.llDotList.getChildAt(cityIds.split(",").length - 1).setSelected(true);
                    mBinding.uvpWeather.setCurrentItem(cityIds.split(",").length);
                }

                List<Fragment> mFragments = adapter.mFragments;
                for (Fragment fragment : mFragments) {
                    ((WeatherDetailFragment) fragment).setSrollLister(scrollListener);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Uses the default thread mode, so it runs on the posting thread and touches no views. It only
     * stores the ids, resets index to 0 and sets isRefresh; the rebuild happens in onResume.
     */
    @Subscribe
    public void refreshCity(RxEvent.WeatherRefreshCity cityModel){

        // The event's currentCityId replaces the entire id string and is then split on commas in
        // setData.
        cityIds = cityModel.currentCityId;
        index = 0;
        isRefresh = true;


    }

}

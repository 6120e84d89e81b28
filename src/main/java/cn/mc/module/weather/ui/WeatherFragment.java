/*
 * Shows a swipeable pager of weather detail fragments, one per city id, with a row of dots marking
 * the current page. initData sets a fixed list of ids, the name and the index, builds the
 * fragments and dots through setData, asks the view model for the first id's weather, and
 * registers an observer. The fragment list is static, so every instance shares it, and each
 * setData call clears and refills it.
 */
package cn.mc.module.weather.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.WeatherFragmentAdapter2;
import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.databinding.WeWeatherFragmentBinding;
import cn.mc.module.weather.viewmodel.WeatherViewModel;

import com.elrolia.basic.base.BaseMvvmFragment;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class WeatherFragment extends BaseMvvmFragment<WeWeatherFragmentBinding, WeatherViewModel> {

    private String cityIds = "";
    /**
     * Shared by every instance; setData clears and refills it, and the page listener reads
     * fragments from it by position.
     */
    public static List<Fragment> mList = new ArrayList<>();
    private WeatherFragmentAdapter2 adapter;
    private String firstWeatherId;
    private String name;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.we_weather_fragment;
    }

    @Override
    protected void initData() {
        // A fixed comma-separated list of nine ids; the first one, "136", is fetched up front.
        cityIds = "136,150,382,173,360,378,226,170,337";
        index = 0;
        name = "深圳";
        firstWeatherId = cityIds.split(",")[0]; //区县id
        setData(cityIds.split(","));
        mViewmodel.getWeather(firstWeatherId);
        addObserver();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void addObserver() {
        mViewmodel.mWeatherDetailsBean.observeData(this, new Observer<WeatherDetailsBean>() {
            @Override
            public void onChanged(@Nullable WeatherDetailsBean bean) {
            }
        });
    }

    /**
     * Creates one dot per id, but only when there are several ids, and one WeatherDetailFragment
     * per id with arguments weatherId and position. A null array does nothing.
     */
    private void setData(String[] cityIds) {
        if (cityIds != null) {
            try {
                //设置小圆点
                mBinding.llDotList.removeAllViews();
                // A single city shows no dots at all.
                if (cityIds.length > 1) {
                    for (int i = 0; i < cityIds.length; i++) {
                        mBinding.llDotList.addView(dotView());
                    }
                }
                //添加布局
                mList.clear();
                for (int i = 0; i < cityIds.length; i++) {
                    WeatherDetailFragment fragment = new WeatherDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weatherId", cityIds[i]);
                    bundle.putInt("position", i);
                    fragment.setArguments(bundle);
                    mList.add(fragment);
                }
                // Marks the first dot to match the pager's starting page.
                if (mBinding.llDotList.getChildCount() != 0){
                    mBinding.llDotList.getChildAt(0).setSelected(true);
                }
                if (mList != null && mBinding.uvpWeather != null) {
                    //滑动view处理
                    adapter = new WeatherFragmentAdapter2(getChildFragmentManager(), null);
                    mBinding.uvpWeather.setAdapter(adapter);
                    // When a page is chosen, all dots are cleared and the one at that position is
                    // selected; whenever dots exist there is one per id, so positions match.
                    mBinding.uvpWeather.addOnPageChangeListener(new CustomViewPager.MyOnPageChangeListener(mBinding.uvpWeather) {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            WeatherDetailFragment w = (WeatherDetailFragment) mList.get(position);
                            //设置圆点
                            if (mBinding.llDotList.getChildCount() != 0) {
                                for (int i = 0; i < mBinding.llDotList.getChildCount(); i++) {
                                    mBinding.llDotList.getChildAt(i).setSelected(false);
                                }
                                mBinding.llDotList.getChildAt(position).setSelected(true);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure during setup is printed and then ignored, which can leave the pager
                // or the dots half built.
                e.printStackTrace();
            }
        }
    }

    /**
     * Each dot gets a 2 dp margin on its left and right, so neighbouring dots sit 4 dp apart.
     */
    private View dotView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dot_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(2), 0, SizeUtils.dp2px(2), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }
}

/*
 * Pages fragments from a public list shared with the caller, while FragmentStatePagerAdapter
 * creates them and saves their state on demand. addFragment appends to the list and notifies.
 * Because getItemPosition returns POSITION_NONE, each notify makes the pager rebuild every page
 * instead of keeping the existing ones.
 */
package cn.mc.module.weather.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.mc.module.weather.ui.WeatherDetailFragment;

import java.util.List;

public class WeatherFragmentAdapter2 extends FragmentStatePagerAdapter {

    /**
     * Callers that change this list directly must call notifyDataSetChanged afterwards, or
     * getCount and the pager will disagree.
     */
    public List<Fragment> mFragments;
    private FragmentManager mFragmentManager;

    public WeatherFragmentAdapter2(FragmentManager fm, List<Fragment> mfragments) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragments = mfragments;
        mFragmentManager.beginTransaction().commitAllowingStateLoss();
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void addFragment(WeatherDetailFragment fragment) {
        //这里只是简单的做下添加fragment，FragmentStatePagerAdapter会自动帮你完成其他的
        mFragments.add(fragment);
        super.notifyDataSetChanged();
    }
    /**
     * 添加下面的代码,更新Fragment列表
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

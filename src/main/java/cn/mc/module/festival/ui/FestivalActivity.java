/*
 * Tabbed screen of festival categories. It creates one FestivalFragment per entry of the
 * festival_types string array, using the entry's position as the fragment's index. The fragments
 * go into a ViewPager that is linked to the sliding tab layout, so each tab title sits over the
 * page at the same position. The settings image opens SettingActivity.
 */
package cn.mc.module.festival.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mc.module.festival.R;
import cn.mc.module.festival.viewmodel.FestivalViewModel;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.views.FestivalSlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FestivalActivity extends BaseAacActivity<FestivalViewModel> {

    private FestivalSlidingTabLayout mTablayout;
    private ViewPager mViewpager;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private BasePagerAdapter mPagerAdapter;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, FestivalActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the home
        // card's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.festival_activity;
    }

    @Override
    protected void create(Bundle bundle) {
        mTablayout = findViewById(R.id.tablayout);
        mViewpager = findViewById(R.id.viewpager);
        setTitle(R.string.home_festival);
        getSetImg().setVisibility(View.VISIBLE);
        String[] festival_types = getResources().getStringArray(R.array.festival_types);
        List<String> list = new ArrayList<>();
        Collections.addAll(list,festival_types);
        for (int i = 0; i < list.size(); i++) {
            // The position i is the only thing that sets one fragment apart from another. Adding
            // or reordering entries in the array shifts which index each tab gets.
            mFragments.add(FestivalFragment.newInstance(i));
        }
        mPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),mFragments,list);
        mViewpager.setAdapter(mPagerAdapter);
        // The tab layout gets its titles from the same array as the pager adapter, which keeps the
        // titles and the pages in step.
        mTablayout.setViewPager(mViewpager,festival_types);
    }
    public void settingClick(View v){
        SettingActivity.startAt(this);
    }
}

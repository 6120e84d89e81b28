/*
 * Hosts five news tabs in a ViewPager, each an FrTodayNews fragment given a category id and a tab
 * name, and draws the selected tab's title in bold. tabNames and tabId are parallel arrays: index
 * i of each describes the same tab, so both must keep the same length and order. The settings icon
 * opens NewsSettingActivity. Back goes first to the current fragment's player, if it has one.
 */
package cn.mc.module.news.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.news.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.GapView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TodayNewsActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager pagerView;
    private String[] tabNames = {"头条", "视频", "娱乐", "体育", "科技"};
    /**
     * Category id passed to the fragment at the same index as its name in tabNames.
     */
    private int[] tabId = {0, 20, 1, 8, 7};
    private List<Fragment> frTodayArray = new ArrayList<>();
    private ACache aCache;
    private int pageSize = 20;
    private RelativeLayout toolbar;
    private TextView tvBack;
    private ImageView ivSetting;
    private LinearLayout rootView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_today_news);
        initView();
        GapView.addStatusView(this, rootView);
    }

    private void initView() {
        aCache = ACache.get(this);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        tvBack = (TextView) findViewById(R.id.tv_back);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        pagerView = (ViewPager) findViewById(R.id.pager_view);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        tvBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        initFragment();
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still created.
        pagerView.setOffscreenPageLimit(0);
    }


    private void initFragment() {
        // Clearing first keeps a repeat call from adding a second set of fragments.
        frTodayArray.clear();
        for (int i = 0; i < tabNames.length; i++) {
            FrTodayNews frTodayNews = new FrTodayNews();
            Bundle data = new Bundle();
            data.putInt("tabId", tabId[i]);
            data.putString("tabName", tabNames[i]);
            frTodayNews.setArguments(data);
            frTodayArray.add(frTodayNews);
        }
        tabLayout.setupWithViewPager(pagerView);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), frTodayArray);
        pagerView.setAdapter(tabAdapter);
        // Bolds whichever tab starts out selected, since the listener added next reacts only to
        // later changes.
        updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 通过反射更新TabLayout标签的字体粗细
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            try {
                // Reads the private mView and mTextView fields of the support TabLayout classes.
                // If either is missing or cannot be read, the exception is printed and the tab
                // keeps its current style.
                Field field = tab.getClass().getDeclaredField("mView");
                field.setAccessible(true);
                View view = (View) field.get(tab);
                Field textViewFiled = view.getClass().getDeclaredField("mTextView");
                textViewFiled.setAccessible(true);
                TextView textView = (TextView) textViewFiled.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Field field = tab.getClass().getDeclaredField("mView");
                field.setAccessible(true);
                View view = (View) field.get(tab);
                Field textViewFiled = view.getClass().getDeclaredField("mTextView");
                textViewFiled.setAccessible(true);
                TextView textView = (TextView) textViewFiled.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.iv_setting) {
            ActivityUtils.startActivity(TodayNewsActivity.this, NewsSettingActivity.class);
        }
    }
    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    /**
     * Serves fragments from the shared list by position and takes titles from the outer tabNames,
     * so the list and the array must line up.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }
    }

    @Override
    public void onBackPressed() {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<item id>, with the
        // item id equal to the position by default. That lookup finds the instance actually
        // attached, which can differ from the list entry after the activity is recreated, so the
        // list is only a fallback.
        int p = pagerView.getCurrentItem();
        Fragment current = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerView.getId() + ":" + p);
        FrTodayNews frmail = (FrTodayNews) (current != null ? current : frTodayArray.get(p));
        // With a player, the activity finishes only when the player's onBackPressed returns true;
        // otherwise the press is consumed. Without a player, the activity closes through
        // finishActivity.
        if (frmail != null && frmail.currentPlayer != null) {
            if (frmail.currentPlayer.onBackPressed()) {
                finish();
            }
        } else {
            finishActivity();
        }
    }
}

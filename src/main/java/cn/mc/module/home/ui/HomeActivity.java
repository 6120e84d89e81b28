/*
 * Hosts the home screen: inflates the activity layout and places one HomeFragment in the content
 * frame. It reuses a fragment the fragment manager already holds there, for example after the
 * activity is recreated, instead of adding a second copy. Status bar styling goes through
 * ImmersionBar.
 */
package cn.mc.module.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.mc.module.home.R;

import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.BaseActivity;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentById(R.id.content_frame);
        if (homeFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.content_frame, homeFragment);//将fragment添加到布局中
            //提交的修改
            fragmentTransaction.commit();
        }
    }

    /**
     * Set in onCreate, so it stays null until onCreate has run.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }
}

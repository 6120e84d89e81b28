/*
 * Supplies a pager with fragments from a caller-held list, in list order, plus optional page
 * titles from a parallel list.
 */
package com.elrolia.basic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, with page titles when given.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so getCount and getItem follow later changes to the caller's
     * list.
     */
    private final List<Fragment> fragments;
    private List<String> titles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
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
        // Without titles every page title is null; with titles, the list needs an entry at every
        // fragment position or get throws.
        return titles == null ? null : titles.get(position);
    }
}

/*
 * Shows one clickable title per pager page in a horizontally scrolling row and keeps it in step
 * with a ViewPager. setViewPager builds the titles and links both ways: a tap turns the pager, and
 * the pager's page-change callback calls select, which colours that title orange and the rest
 * grey, then scrolls the row to the title's left edge.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles bound to a ViewPager: the page's tab is orange, the others grey; a tap on a
 * tab turns to its page.
 */
public class FestivalSlidingTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's single child, holding one TextView per title in title order, so a child's
     * index is its page index.
     */
    private final LinearLayout tabs;

    public FestivalSlidingTabLayout(Context context) {
        this(context, null);
    }

    public FestivalSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(final ViewPager viewPager, String[] titles) {
        // Drops titles from an earlier call so the indexes restart at 0.
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 20, 30, 20);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabs.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the current page straight away, because onPageSelected only fires on later page
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? 0xFFFF8000 : 0xFF666666);
        }
        View tab = tabs.getChildAt(position);
        // A position with no tab, such as a page beyond the last title, leaves every title grey
        // and skips the scroll.
        if (tab != null) smoothScrollTo(tab.getLeft(), 0);
    }
}

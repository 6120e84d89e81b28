// Stand-in for NewbieGuide's Builder: shows its pages one after another over the activity, once per label
// (kept in SharedPreferences) unless alwaysShow.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private static final int MASK_COLOR = 0xb2000000;
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // Unlike NewbieGuide, which throws IllegalArgumentException when setLabel was not called,
        // this stub accepts a missing label. It also stores a boolean, so a guide shows once, not
        // up to a configurable show count.
        if (pages.isEmpty() || (!alwaysShow && sp.getBoolean(label, false))) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        showPage((ViewGroup) activity.getWindow().getDecorView(), 0);
    }

    private void showPage(final ViewGroup decor, final int index) {
        final GuidePage page = pages.get(index);
        final FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(MASK_COLOR);
        mask.setClickable(true);
        LayoutInflater.from(activity).inflate(page.getLayoutRes(), mask, true);
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(mask);
                if (index + 1 < pages.size()) {
                    showPage(decor, index + 1);
                }
            }
        };
        if (page.isEverywhereCancelable()) {
            mask.setOnClickListener(next);
        } else if (mask.getChildCount() > 0) {
            mask.getChildAt(0).setOnClickListener(next);
        }
    }
}

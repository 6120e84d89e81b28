/*
 * Binds the fe_detail_activity layout to typed fields. The layout is built around a RelativeLayout
 * root holding a Lottie animation, a toolbar, image buttons and date text views. bind checks the
 * root tag and calls the constructor, which fills thirteen named view fields plus rootLayout from
 * the slot array. There are no binding variables, so the rebind methods only track a dirty flag
 * and executeBindings leaves the views unchanged.
 */
package cn.mc.module.festival.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.festival.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * DataBinding-Component for {@link cn.mc.mcxt.R.layout#fe_detail_activity}.
 */
public class FeDetailActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 13 for the child views; slot 0 is the root, which needs no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        // These three ids are read from cn.mc.mcxt.R, and the inflate methods take their layout
        // reference from that same class.
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_back, 4);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_share, 5);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_download, 6);
        sViewsWithIds.put(R.id.tv_lunar_date, 7);
        sViewsWithIds.put(R.id.tv_month, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.tv_week, 10);
        sViewsWithIds.put(R.id.share_layout, 11);
        sViewsWithIds.put(R.id.net_tv, 12);
        sViewsWithIds.put(R.id.fd, 13);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView fd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView netTv;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvLunarDate;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvWeek;


    public FeDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 14 is one root plus thirteen mapped views; the casts below throw
        // ClassCastException if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.animationView = (LottieAnimationView) bindings[1];
        this.fd = (TextView) bindings[13];
        this.ivBack = (ImageView) bindings[4];
        this.ivBg = (ImageView) bindings[2];
        this.ivDownload = (ImageView) bindings[6];
        this.ivShare = (ImageView) bindings[5];
        this.netTv = (TextView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag after the layout check; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.shareLayout = (RelativeLayout) bindings[11];
        this.toolbar = (Toolbar) bindings[3];
        this.tvDay = (TextView) bindings[9];
        this.tvLunarDate = (TextView) bindings[7];
        this.tvMonth = (TextView) bindings[8];
        this.tvWeek = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it is set under the lock so that hasPendingBindings sees it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, even though the layout declares no variables and nothing is
        // kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; no view is updated afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, attaching to it only when
        // attachToRoot is true.
        return (FeDetailActivityBinding) DataBindingUtil.inflate(inflater, cn.mc.mcxt.R.layout.fe_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which performs the tag check.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.fe_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FeDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fe_detail_activity carries this tag; any other view causes a
        // RuntimeException that reports the tag it found.
        if (!"layout/fe_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeDetailActivityBinding(bindingComponent, view);
    }
}

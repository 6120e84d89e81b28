/*
 * Gives typed references to the views of the we_weather_activity screen: the weather pager,
 * background view, title bar with back, location, city, add, settings and share controls, and the
 * dot list. The constructor maps the tree once through sViewsWithIds into an 11-slot array and
 * casts each slot into its field. The dirty flag only records that a rebind is pending;
 * executeBindings clears it without touching any view. Bindings come from the inflate overloads or
 * from bind on a view still carrying the layout tag.
 */
package cn.mc.module.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;

import com.elrolia.basic.views.CustomViewPager;

public class WeWeatherActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot map for mapBindings; index 0 is the root, so views start at 1. Ids come from
        // both the module R and cn.mc.mcxt.R, and the layout itself comes from cn.mc.mcxt.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uvp_weather, 1);
        sViewsWithIds.put(R.id.bg_view, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_back, 4);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_location, 5);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_city, 6);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_add, 7);
        sViewsWithIds.put(R.id.ll_dot_list, 8);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_set, 9);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_share, 10);
    }

    /**
     * Pending-rebind bits; the constructor's invalidateAll immediately turns the starting -1L into
     * 0x1.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llDotList;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Root RelativeLayout in slot 0, reached by callers through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final CustomViewPager uvpWeather;

    public WeWeatherActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 is the top index 10 plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the layout's view type for that id, or it throws
        // ClassCastException.
        this.bgView = (View) bindings[2];
        this.ivAdd = (ImageView) bindings[7];
        this.ivBack = (ImageView) bindings[4];
        this.ivLocation = (ImageView) bindings[5];
        this.ivSet = (ImageView) bindings[9];
        this.ivShare = (ImageView) bindings[10];
        this.llDotList = (LinearLayout) bindings[8];
        this.llTitle = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view is rejected.
        this.mboundView0.setTag(null);
        this.tvCity = (TextView) bindings[6];
        this.uvpWeather = (CustomViewPager) bindings[1];
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings reading and
            // clearing the flags; requestRebind then schedules a pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags is the whole effect: hasPendingBindings becomes false and no view
            // is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WeWeatherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, attaching to root when attachToRoot is true.
        return (WeWeatherActivityBinding)DataBindingUtil.<WeWeatherActivityBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_weather_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeWeatherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_weather_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WeWeatherActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/we_weather_activity_0" is accepted; any other view, including
        // one already bound, throws RuntimeException.
        if (!"layout/we_weather_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeWeatherActivityBinding(bindingComponent, view);
    }
}

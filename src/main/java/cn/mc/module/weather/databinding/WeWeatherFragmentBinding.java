/*
 * Gives typed references to the two views of the we_weather_fragment layout, a weather pager and a
 * dot list, plus its private root. The constructor maps the tree once through sViewsWithIds into a
 * 3-slot array and casts the slots into fields. The dirty-flag methods only mark and clear a
 * pending rebind; nothing is written into views. Instances come from the inflate overloads or from
 * bind on a view still carrying the layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mc.module.weather.R;

import com.elrolia.basic.views.CustomViewPager;

public class WeWeatherFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so uvp_weather and ll_dot_list take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uvp_weather, 1);
        sViewsWithIds.put(R.id.ll_dot_list, 2);
    }

    /**
     * Starts as -1L but is set to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    public final LinearLayout llDotList;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    public final CustomViewPager uvpWeather;

    public WeWeatherFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the top index 2 plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llDotList = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag bind checked, so the same view cannot be bound again.
        this.mboundView0.setTag(null);
        this.uvpWeather = (CustomViewPager) bindings[1];
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so it cannot interleave with executeBindings reading and clearing
            // the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; no variable is stored or used.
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
            // Clearing the flags only ends the pending state; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return (WeWeatherFragmentBinding)DataBindingUtil.<WeWeatherFragmentBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_weather_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_weather_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static WeWeatherFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeWeatherFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/we_weather_fragment_0", including one whose tag an
        // earlier binding cleared, with a RuntimeException naming the tag.
        if (!"layout/we_weather_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeWeatherFragmentBinding(bindingComponent, view);
    }
}

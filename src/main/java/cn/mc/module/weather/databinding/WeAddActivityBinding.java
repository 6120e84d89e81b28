/*
 * Binds the we_add_activity layout to typed view fields. The static table maps three view ids to
 * slots in the array that mapBindings fills, slot 0 being the root LinearLayout, and the
 * constructor casts each slot into its field. With no layout variables, the dirty flag only
 * records one pending rebind, which executeBindings clears without touching any view. Callers
 * enter through inflate or bind, and bind rejects any view not tagged with this layout's marker.
 */
package cn.mc.module.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;

public class WeAddActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Value is the slot in the bindings array; search_text is resolved from the weather module's R
     * while the other two come from cn.mc.mcxt.R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_city_manager, 1);
        sViewsWithIds.put(cn.mc.module.weather.R.id.search_text, 2);
        sViewsWithIds.put(R.id.rlv_city, 3);
    }
    // views
    @NonNull
    public final RecyclerView rlvCity;
    @NonNull
    public final RelativeLayout rvCityManager;
    @NonNull
    public final TextView searchText;

    /**
     * Root of the layout, held in slot 0, which the static table does not list.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public WeAddActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root and the three ids in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.rlvCity = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvCityManager = (android.widget.RelativeLayout) bindings[1];
        this.searchText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the layout has no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and discards the value, since no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so no observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a flag set concurrently is either taken now
            // or left for the next pass; nothing is bound afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static WeAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally attaching it to root, and build the
        // binding in one step.
        return DataBindingUtil.<WeAddActivityBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_add_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check below applies.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_add_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WeAddActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeAddActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from any other layout carries a different tag and fails
        // here.
        if (!"layout/we_add_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeAddActivityBinding(bindingComponent, view);
    }
}

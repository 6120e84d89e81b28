/*
 * Binds the fe_choice_activity layout to typed view fields for a screen that has no binding
 * variables. The static inflate methods either go through DataBindingUtil or inflate the layout
 * and call bind. bind checks the root tag and calls the constructor, which collects the views into
 * an array by slot and casts each one into its field. The dirty-flag methods keep the
 * ViewDataBinding rebind cycle going, but executeBindings writes nothing to the views.
 */
package cn.mc.module.festival.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.festival.R;

/**
 * DataBinding-Component for {@link cn.mc.mcxt.R.layout#fe_choice_activity}.
 */
public class FeChoiceActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
     * listed views take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_select, 1);
        // Ids come from two R classes, this module's and cn.mc.mcxt.R.
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_name, 2);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_right, 3);
        sViewsWithIds.put(R.id.rlv_festival, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A value of -1 sets every bit, so a new binding counts as having pending work; invalidateAll
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final RecyclerView rlvFestival;

    @NonNull
    public final TextView tvName;


    public FeChoiceActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root plus the four mapped views, and it has to grow if sViewsWithIds
        // gains entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivRight = (ImageView) bindings[3];
        this.llSelect = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once it has been checked; setRootTag below then links the view to
        // this binding.
        this.mboundView0.setTag(null);
        this.rlvFestival = (RecyclerView) bindings[4];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the binding's own lock, so callers on other threads see
        // a consistent value.
        synchronized (this) {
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
        // This layout has no variables, yet any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the dirty flags; with no variables there is nothing to write to
        // the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true.
        return (FeChoiceActivityBinding) DataBindingUtil.inflate(inflater, cn.mc.mcxt.R.layout.fe_choice_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeChoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result through bind, so the tag check applies.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.fe_choice_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FeChoiceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeChoiceActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fe_choice_activity carries this tag; any other view causes a
        // RuntimeException.
        if (!"layout/fe_choice_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeChoiceActivityBinding(bindingComponent, view);
    }
}

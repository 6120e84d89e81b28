/*
 * Holds typed references to the views of the fe_pre_activity layout: an image view, a text view
 * and a recycler view under a LinearLayout root. The static inflate and bind methods create an
 * instance in one of two ways: through DataBindingUtil, or by inflating the layout and checking
 * the root's tag themselves. The constructor then looks every view up once with mapBindings. A
 * long of dirty bits, guarded by the instance lock, records that a rebind is pending;
 * invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package cn.mc.module.festival.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;

public class FePreActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array that mapBindings returns, and slot 0 is kept for
        // the root; for example iv_checked gets slot 2, which the constructor reads back as
        // ivChecked.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_not_remind, 1);
        sViewsWithIds.put(cn.mc.module.festival.R.id.iv_checked, 2);
        sViewsWithIds.put(cn.mc.module.festival.R.id.rlv_pre, 3);
    }

    @NonNull
    public final ImageView ivChecked;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlvPre;
    @NonNull
    public final TextView tvNotRemind;

    public FePreActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is one slot for the root plus the three mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivChecked = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used the root's layout tag to find the view, so the tag is
        // cleared here.
        this.mboundView0.setTag(null);
        this.rlvPre = (RecyclerView) bindings[3];
        this.tvNotRemind = (TextView) bindings[1];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer set every bit; this narrows the flags to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. Any nonzero value makes
            // hasPendingBindings return true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and any value, stores nothing and reports the variable as set.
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
        // Takes and zeroes the flags in one locked step, so an invalidateAll that runs
        // concurrently is either seen here or left for the next pass; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil receives the parent and attachToRoot, inflates the layout and creates
        // the binding for it.
        return (FePreActivityBinding) DataBindingUtil.<FePreActivityBinding> inflate(inflater,
                R.layout.fe_pre_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FePreActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind, so the tag
        // check below applies.
        return bind(inflater.inflate(R.layout.fe_pre_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FePreActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FePreActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, including a null tag, throws; a root carrying
        // layout/festival_fragment_0, for example, is refused here.
        if (!"layout/fe_pre_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FePreActivityBinding(bindingComponent, view);
    }
}

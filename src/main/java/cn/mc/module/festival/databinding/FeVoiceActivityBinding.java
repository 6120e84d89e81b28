/*
 * Holds typed references to the nine views of the fe_voice_activity layout: two RelativeLayout
 * containers, two image views, two text views, an inner LinearLayout and a RecyclerView under a
 * LinearLayout root. Every id and the layout itself come from the module's own R class. The static
 * inflate and bind methods create an instance through DataBindingUtil or by inflating the layout
 * and checking the root's tag, and the constructor maps all views at once. A long of dirty bits,
 * guarded by the instance lock, records a pending rebind; invalidateAll sets it and
 * executeBindings clears it without writing to any view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.festival.R;

public class FeVoiceActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order the ids are listed in, from 1 to 8; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_boys_girls, 1);
        sViewsWithIds.put(R.id.container_boy, 2);
        sViewsWithIds.put(R.id.iv_choosed_1, 3);
        sViewsWithIds.put(R.id.tv_boys_voice, 4);
        sViewsWithIds.put(R.id.container_girl, 5);
        sViewsWithIds.put(R.id.iv_choosed_2, 6);
        sViewsWithIds.put(R.id.tv_girls_voice, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }

    @NonNull
    public final RelativeLayout containerBoy;
    @NonNull
    public final RelativeLayout containerGirl;
    @NonNull
    public final ImageView ivChoosed1;
    @NonNull
    public final ImageView ivChoosed2;
    @NonNull
    public final LinearLayout llBoysGirls;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvBoysVoice;
    @NonNull
    public final TextView tvGirlsVoice;

    public FeVoiceActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root and the eight ids; for example iv_choosed_2 maps to slot 6 and
        // is read back as ivChoosed2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.containerBoy = (RelativeLayout) bindings[2];
        this.containerGirl = (RelativeLayout) bindings[5];
        this.ivChoosed1 = (ImageView) bindings[3];
        this.ivChoosed2 = (ImageView) bindings[6];
        this.llBoysGirls = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is only needed to locate the view during mapping, so it is
        // cleared afterwards.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[8];
        this.tvBoysVoice = (TextView) bindings[4];
        this.tvGirlsVoice = (TextView) bindings[7];
        // Attaches the binding to its root view, then invalidateAll marks it dirty and schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the single flag this layout uses, and setting it is enough for
            // hasPendingBindings to report true.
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
        // Any id and value are accepted; nothing is kept and true is returned.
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
        // Swaps the flags to zero under the lock; since no view is written, the only visible
        // effect is that hasPendingBindings then returns false.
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
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent when attachToRoot is true and
        // returns the binding it creates.
        return (FeVoiceActivityBinding) DataBindingUtil.<FeVoiceActivityBinding> inflate(inflater,
                R.layout.fe_voice_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the returned root has no parent until
        // the caller adds it.
        return bind(inflater.inflate(R.layout.fe_voice_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FeVoiceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeVoiceActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/fe_voice_activity_0, including a null tag, by
        // throwing before any view is mapped.
        if (!"layout/fe_voice_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeVoiceActivityBinding(bindingComponent, view);
    }
}

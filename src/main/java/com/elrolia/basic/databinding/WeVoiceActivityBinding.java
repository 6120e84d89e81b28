/*
 * Holds typed references to the views of the we_voice_activity layout and binds no variables. The
 * static inflate overloads either inflate through DataBindingUtil or inflate the layout themselves
 * and pass the root to bind, which checks the root's tag before constructing. The constructor
 * resolves views into a ten-slot array using the id-to-slot table, then casts each slot into a
 * final field. A single dirty flag, guarded by synchronizing on this, tracks pending bindings, and
 * executeBindings only clears it.
 */
package com.elrolia.basic.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

public class WeVoiceActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array returned by mapBindings; slots 1 to 9 come
        // from this table, leaving slot 0 for the view the constructor reads as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_boys_girls, 1);
        sViewsWithIds.put(R.id.container_girl, 2);
        sViewsWithIds.put(R.id.iv_choosed_2, 3);
        sViewsWithIds.put(R.id.tv_girls_voice, 4);
        sViewsWithIds.put(R.id.iv_line, 5);
        sViewsWithIds.put(R.id.container_boy, 6);
        sViewsWithIds.put(R.id.iv_choosed_1, 7);
        sViewsWithIds.put(R.id.tv_boys_voice, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the first
     * executeBindings; afterwards only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout containerBoy;
    @NonNull
    public final RelativeLayout containerGirl;
    @NonNull
    public final ImageView ivChoosed1;
    @NonNull
    public final ImageView ivChoosed2;
    @NonNull
    public final ImageView ivLine;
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

    public WeVoiceActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, consistent with onFieldChange handling no ids and returning false.
        super(bindingComponent, root, 0);
        // 10 is the slot count: nine id entries plus slot 0. A cast below fails with
        // ClassCastException if the layout's view at that id has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.containerBoy = (RelativeLayout) bindings[6];
        this.containerGirl = (RelativeLayout) bindings[2];
        this.ivChoosed1 = (ImageView) bindings[7];
        this.ivChoosed2 = (ImageView) bindings[3];
        this.ivLine = (ImageView) bindings[5];
        this.llBoysGirls = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on mboundView0 before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[9];
        this.tvBoysVoice = (TextView) bindings[8];
        this.tvGirlsVoice = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag dirty under the lock, then asks for a rebind outside it.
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
        // Returns true for every id and stores nothing; no field here holds a variable.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one synchronized block so a concurrent invalidateAll
            // is either seen here or left pending; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource comes from cn.mc.mcxt.R, not com.elrolia.basic.R.
        return (WeVoiceActivityBinding)DataBindingUtil.<WeVoiceActivityBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_voice_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeVoiceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout params from a
        // parent are not applied, then validates the root through bind.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_voice_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WeVoiceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeVoiceActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/we_voice_activity_0; any other tag, or none, raises
        // RuntimeException naming the tag found.
        if (!"layout/we_voice_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeVoiceActivityBinding(bindingComponent, view);
    }
}

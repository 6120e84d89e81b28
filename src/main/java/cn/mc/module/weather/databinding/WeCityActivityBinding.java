/*
 * Binds the we_city_activity layout to typed view fields: a toolbar, a swipe-menu list, image and
 * text views and control, delete and add views. The static table maps ten view ids to slots 1 to
 * 10 of the array mapBindings fills, slot 0 being the root RelativeLayout, and the constructor
 * casts each slot into its field. Without layout variables, the dirty flag only records one
 * pending rebind, which executeBindings clears without touching views. Callers enter through
 * inflate or bind, and bind accepts only a view tagged with this layout's marker.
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

import com.elrolia.basic.custome.SwipeMenuRecyclerView;

public class WeCityActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view id, value its slot; toolbar and rlv_weather come from the weather module's R,
     * the other eight from cn.mc.mcxt.R.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(cn.mc.mcxt.R.id.ll_control, 2);
        sViewsWithIds.put(cn.mc.mcxt.R.id.ll_delete, 3);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_img, 4);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_title, 5);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_localFlag, 6);
        sViewsWithIds.put(cn.mc.mcxt.R.id.tv_content, 7);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.rlv_weather, 9);
        sViewsWithIds.put(cn.mc.mcxt.R.id.iv_add, 10);
    }
    // views
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivLocalFlag;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final LinearLayout llControl;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeMenuRecyclerView rlvWeather;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public WeCityActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAdd = (android.widget.ImageView) bindings[10];
        this.ivImg = (android.widget.ImageView) bindings[4];
        this.ivLocalFlag = (android.widget.ImageView) bindings[6];
        this.ivMenu = (android.widget.ImageView) bindings[8];
        this.llControl = (android.widget.LinearLayout) bindings[2];
        this.llDelete = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checks; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.rlvWeather = (com.elrolia.basic.custome.SwipeMenuRecyclerView) bindings[9];
        this.toolbar = (android.view.View) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since the layout declares no variables or observed
                // fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever a rebind was requested and executeBindings has not yet cleared the
                // flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and drops the value; there is no variable to hold it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No cases exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock so a concurrent invalidateAll is not lost;
            // with nothing bound, the captured value goes unused.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static WeCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding in one step.
        return DataBindingUtil.<WeCityActivityBinding>inflate(inflater, cn.mc.mcxt.R.layout.we_city_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.mc.mcxt.R.layout.we_city_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WeCityActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeCityActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag layout/we_city_activity_0 marks a view inflated from this layout; a view from
        // we_add_activity carries layout/we_add_activity_0 and throws here.
        if (!"layout/we_city_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeCityActivityBinding(bindingComponent, view);
    }
}

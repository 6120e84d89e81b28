/*
 * Holds typed references to twenty-two views of the fe_setting_activity layout: a card,
 * relative-layout rows, text views and three SwitchButton controls, all under a LinearLayout root.
 * The static inflate and bind methods create an instance either through DataBindingUtil or by
 * inflating the layout and checking the root's tag, and the constructor then maps every view in
 * one pass. A SettingViewModel can be supplied through setVariable or setViewmodel and is held for
 * callers. A long of dirty bits, guarded by the instance lock, marks a pending rebind, which
 * executeBindings clears without writing to any view.
 */
package cn.mc.module.festival.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;
import cn.mc.module.festival.viewmodel.SettingViewModel;

import com.elrolia.basic.dialog.picker.SwitchButton;

public class FeSettingActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 21, with slot 0 kept for the root; for example sb_default gets
        // slot 3 and becomes sbDefault, and sb_email_button gets slot 21 and becomes
        // sbEmailButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_home, 1);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_strategyEnum, 2);
        sViewsWithIds.put(cn.mc.module.festival.R.id.sb_default, 3);
        sViewsWithIds.put(cn.mc.module.festival.R.id.notify_content, 4);
        sViewsWithIds.put(R.id.rl_choice_01, 5);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_festival_01, 6);
        sViewsWithIds.put(R.id.rl_choice_02, 7);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_festival_02, 8);
        sViewsWithIds.put(R.id.rl_choice_03, 9);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_festival_03, 10);
        sViewsWithIds.put(R.id.tv_remind_layout, 11);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_remind_time, 12);
        sViewsWithIds.put(R.id.remind_pre_layout, 13);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_remind_pre, 14);
        sViewsWithIds.put(R.id.rl_voice_layout, 15);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_remind_voice, 16);
        sViewsWithIds.put(cn.mc.module.festival.R.id.cv_bind_layout, 17);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_wechat_name, 18);
        sViewsWithIds.put(R.id.sb_wx_button, 19);
        sViewsWithIds.put(cn.mc.module.festival.R.id.tv_email_name, 20);
        sViewsWithIds.put(R.id.sb_email_button, 21);
    }

    @NonNull
    public final CardView cvBindLayout;
    @NonNull
    public final RelativeLayout cvHome;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout notifyContent;
    @NonNull
    public final RelativeLayout remindPreLayout;
    @NonNull
    public final RelativeLayout rlChoice01;
    @NonNull
    public final RelativeLayout rlChoice02;
    @NonNull
    public final RelativeLayout rlChoice03;
    @NonNull
    public final RelativeLayout rlVoiceLayout;
    @NonNull
    public final SwitchButton sbDefault;
    @NonNull
    public final SwitchButton sbEmailButton;
    @NonNull
    public final SwitchButton sbWxButton;
    @NonNull
    public final TextView tvEmailName;
    @NonNull
    public final TextView tvFestival01;
    @NonNull
    public final TextView tvFestival02;
    @NonNull
    public final TextView tvFestival03;
    @NonNull
    public final RelativeLayout tvRemindLayout;
    @NonNull
    public final TextView tvRemindPre;
    @NonNull
    public final TextView tvRemindTime;
    @NonNull
    public final TextView tvRemindVoice;
    @NonNull
    public final TextView tvStrategyEnum;
    @NonNull
    public final TextView tvWechatName;
    @Nullable
    private SettingViewModel mViewmodel;

    public FeSettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 22 is the root plus the twenty-one mapped ids. Each cast below expects its slot to
        // hold the declared view type; a different type makes the constructor throw
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.cvBindLayout = (CardView) bindings[17];
        this.cvHome = (RelativeLayout) bindings[1];
        this.llContent = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared.
        this.llContent.setTag(null);
        this.notifyContent = (LinearLayout) bindings[4];
        this.remindPreLayout = (RelativeLayout) bindings[13];
        this.rlChoice01 = (RelativeLayout) bindings[5];
        this.rlChoice02 = (RelativeLayout) bindings[7];
        this.rlChoice03 = (RelativeLayout) bindings[9];
        this.rlVoiceLayout = (RelativeLayout) bindings[15];
        this.sbDefault = (SwitchButton) bindings[3];
        this.sbEmailButton = (SwitchButton) bindings[21];
        this.sbWxButton = (SwitchButton) bindings[19];
        this.tvEmailName = (TextView) bindings[20];
        this.tvFestival01 = (TextView) bindings[6];
        this.tvFestival02 = (TextView) bindings[8];
        this.tvFestival03 = (TextView) bindings[10];
        this.tvRemindLayout = (RelativeLayout) bindings[11];
        this.tvRemindPre = (TextView) bindings[14];
        this.tvRemindTime = (TextView) bindings[12];
        this.tvRemindVoice = (TextView) bindings[16];
        this.tvStrategyEnum = (TextView) bindings[2];
        this.tvWechatName = (TextView) bindings[18];
        // Attaches this binding to the root so the binding can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the single bit that
        // invalidateAll sets, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; according to the mapping below, bit 0x1 belongs to the view model
            // and is left clear here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending rebind, including the one left by the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only id accepted. Its value is cast to SettingViewModel, so a value of
        // another type throws ClassCastException and null is stored as null; any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            setViewmodel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable SettingViewModel Viewmodel) {
        // Only stores the reference for getViewmodel to return; the flags stay as they are and no
        // view is updated from the model.
        this.mViewmodel = Viewmodel;
    }

    @Nullable
    public SettingViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step. No view is read from the view model here,
        // so the pass only ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through, and DataBindingUtil inflates the layout and
        // creates this binding.
        return (FeSettingActivityBinding) DataBindingUtil.<FeSettingActivityBinding> inflate(inflater,
                R.layout.fe_setting_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and detached, then checks the tag through bind before the
        // binding is created.
        return bind(inflater.inflate(R.layout.fe_setting_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FeSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeSettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fe_setting_activity_0; any other tag, or none, throws
        // with that tag in the message before any view is mapped.
        if (!"layout/fe_setting_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeSettingActivityBinding(bindingComponent, view);
    }
}

/*
 * Gives typed, ready-to-use references to the views of the we_setting_activity layout: the
 * city-manager row, the today and tomorrow reminder rows, their switches and text labels. The
 * constructor has the data binding base class walk the view tree once, using sViewsWithIds to drop
 * each view with a listed id into a fixed array slot. It then casts each slot into its field. The
 * dirty-flag methods only track whether a rebind is pending and write nothing into views.
 * Instances come from the inflate overloads, or from bind on a view that still carries the layout
 * tag.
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

import cn.mc.mcxt.R;

import com.elrolia.basic.dialog.picker.SwitchButton;

public class WeSettingActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to
        // the root, so numbering starts at 1. Ids come from both cn.mc.mcxt.R and the module's own
        // R; only the id value and its index matter to the lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_city_manager, 1);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_count, 2);
        sViewsWithIds.put(cn.mc.module.weather.R.id.sb_default, 3);
        sViewsWithIds.put(cn.mc.module.weather.R.id.rv_line, 4);
        sViewsWithIds.put(cn.mc.module.weather.R.id.ll_today, 5);
        sViewsWithIds.put(R.id.rv_remind_today, 6);
        sViewsWithIds.put(cn.mc.module.weather.R.id.iv_location_01, 7);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_today_city, 8);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_today_line, 9);
        sViewsWithIds.put(R.id.rv_remind_time, 10);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_time, 11);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_line, 12);
        sViewsWithIds.put(R.id.rl_voice_layout, 13);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_voice, 14);
        sViewsWithIds.put(cn.mc.module.weather.R.id.sb_default1, 15);
        sViewsWithIds.put(cn.mc.module.weather.R.id.rv_line1, 16);
        sViewsWithIds.put(cn.mc.module.weather.R.id.ll_tomorrow, 17);
        sViewsWithIds.put(R.id.rv_remind_tomorrow, 18);
        sViewsWithIds.put(cn.mc.module.weather.R.id.iv_location_02, 19);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_tomorrow_city, 20);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_tomorrow_line, 21);
        sViewsWithIds.put(R.id.rv_remind_tomorrow_time, 22);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_tomorrow_time, 23);
        sViewsWithIds.put(R.id.rl_voice_tomorrow_layout, 24);
        sViewsWithIds.put(cn.mc.module.weather.R.id.tv_remind_tomorrow_voice, 25);
    }

    /**
     * Bit set of pending rebinds. The starting value -1L (all bits set) is replaced with 0x1 by
     * the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    public final RelativeLayout cvCityManager;

    @NonNull
    public final ImageView ivLocation01;

    @NonNull
    public final ImageView ivLocation02;

    @NonNull
    public final LinearLayout llToday;

    @NonNull
    public final LinearLayout llTomorrow;

    /**
     * Root LinearLayout (slot 0), kept private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RelativeLayout rlVoiceLayout;

    @NonNull
    public final RelativeLayout rlVoiceTomorrowLayout;

    @NonNull
    public final TextView rvLine;

    @NonNull
    public final TextView rvLine1;

    @NonNull
    public final RelativeLayout rvRemindTime;

    @NonNull
    public final RelativeLayout rvRemindToday;

    @NonNull
    public final RelativeLayout rvRemindTomorrow;

    @NonNull
    public final RelativeLayout rvRemindTomorrowTime;

    @NonNull
    public final SwitchButton sbDefault;

    @NonNull
    public final SwitchButton sbDefault1;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRemindLine;

    @NonNull
    public final TextView tvRemindTime;

    @NonNull
    public final TextView tvRemindTodayCity;

    @NonNull
    public final TextView tvRemindTodayLine;

    @NonNull
    public final TextView tvRemindTomorrowCity;

    @NonNull
    public final TextView tvRemindTomorrowLine;

    @NonNull
    public final TextView tvRemindTomorrowTime;

    @NonNull
    public final TextView tvRemindTomorrowVoice;

    @NonNull
    public final TextView tvRemindVoice;

    public WeSettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 26 is the highest index in sViewsWithIds (25) plus one for the root; a smaller
        // count would give the array fewer slots than the mapped indices need.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Each cast must match the type the layout declares for that id; a different type throws
        // ClassCastException while the binding is being built.
        this.cvCityManager = (RelativeLayout) bindings[1];
        this.ivLocation01 = (ImageView) bindings[7];
        this.ivLocation02 = (ImageView) bindings[19];
        this.llToday = (LinearLayout) bindings[5];
        this.llTomorrow = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the same view cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.rlVoiceLayout = (RelativeLayout) bindings[13];
        this.rlVoiceTomorrowLayout = (RelativeLayout) bindings[24];
        this.rvLine = (TextView) bindings[4];
        this.rvLine1 = (TextView) bindings[16];
        this.rvRemindTime = (RelativeLayout) bindings[10];
        this.rvRemindToday = (RelativeLayout) bindings[6];
        this.rvRemindTomorrow = (RelativeLayout) bindings[18];
        this.rvRemindTomorrowTime = (RelativeLayout) bindings[22];
        this.sbDefault = (SwitchButton) bindings[3];
        this.sbDefault1 = (SwitchButton) bindings[15];
        this.tvCount = (TextView) bindings[2];
        this.tvRemindLine = (TextView) bindings[12];
        this.tvRemindTime = (TextView) bindings[11];
        this.tvRemindTodayCity = (TextView) bindings[8];
        this.tvRemindTodayLine = (TextView) bindings[9];
        this.tvRemindTomorrowCity = (TextView) bindings[20];
        this.tvRemindTomorrowLine = (TextView) bindings[21];
        this.tvRemindTomorrowTime = (TextView) bindings[23];
        this.tvRemindTomorrowVoice = (TextView) bindings[25];
        this.tvRemindVoice = (TextView) bindings[14];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WeSettingActivityBinding)DataBindingUtil.<WeSettingActivityBinding>inflate(inflater, R.layout.we_setting_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.we_setting_activity, null, false), bindingComponent);
    }
    @NonNull
    public static WeSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeSettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/we_setting_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeSettingActivityBinding(bindingComponent, view);
    }
}

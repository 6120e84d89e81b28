/*
 * Data binding class for the fragment_personal layout that only hands out typed references to its
 * views; the class declares no binding variables or expressions, so it never pushes values into
 * views. The static sViewsWithIds table maps each view id to a slot in the array that mapBindings
 * fills while walking the inflated tree, and the constructor casts every slot into a public final
 * field. The dirty-flag methods track a single invalidation bit. Instances are created through the
 * static inflate and bind factories.
 */
package cn.mc.module.personal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;
import cn.mc.module.personal.view.HeadZoomScrollView;

public class FragmentPersonalBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings has no include tags to expand.
    sIncludes = null;
    // Slot numbers here must match the indices the constructor reads; slot 0 is reserved for the
    // root, so ids run from 1 to 31. Most ids come from the app's R class, while tv_more,
    // ll_unlogin, iv_aboutus and iv_abountus_arrow use the personal module's R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pulltorefeshlayout, 1);
    sViewsWithIds.put(R.id.scroll_header_view, 2);
    sViewsWithIds.put(R.id.layout_my_info, 3);
    sViewsWithIds.put(R.id.rl_main, 4);
    sViewsWithIds.put(R.id.rl_login, 5);
    sViewsWithIds.put(R.id.img_head, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tv_sign, 8);
    sViewsWithIds.put(R.id.rl_unlogin, 9);
    sViewsWithIds.put(cn.mc.module.personal.R.id.tv_more, 10);
    sViewsWithIds.put(cn.mc.module.personal.R.id.ll_unlogin, 11);
    sViewsWithIds.put(R.id.iv_phone, 12);
    sViewsWithIds.put(R.id.iv_wechat, 13);
    sViewsWithIds.put(R.id.iv_qq, 14);
    sViewsWithIds.put(R.id.iv_sina, 15);
    sViewsWithIds.put(R.id.bt_login, 16);
    sViewsWithIds.put(R.id.layout_account_safe, 17);
    sViewsWithIds.put(R.id.layout_remind_set, 18);
    sViewsWithIds.put(R.id.layout_general_set, 19);
    sViewsWithIds.put(R.id.llayout_share, 20);
    sViewsWithIds.put(R.id.layout_grade, 21);
    sViewsWithIds.put(R.id.llayout_feedback, 22);
    sViewsWithIds.put(R.id.llayout_aboutus, 23);
    sViewsWithIds.put(cn.mc.module.personal.R.id.iv_aboutus, 24);
    sViewsWithIds.put(cn.mc.module.personal.R.id.iv_abountus_arrow, 25);
    sViewsWithIds.put(R.id.tv_versionname, 26);
    sViewsWithIds.put(R.id.rl_top_layout, 27);
    sViewsWithIds.put(R.id.toolbar, 28);
    sViewsWithIds.put(R.id.tv_my, 29);
    sViewsWithIds.put(R.id.iv_setting, 30);
    sViewsWithIds.put(R.id.change_bg, 31);
  }
  // views
  @NonNull
  public final Button btLogin;
  @NonNull
  public final ImageView changeBg;
  @NonNull
  public final ImageView imgHead;
  @NonNull
  public final ImageView ivAbountusArrow;
  @NonNull
  public final ImageView ivAboutus;
  @NonNull
  public final ImageView ivPhone;
  @NonNull
  public final ImageView ivQq;
  @NonNull
  public final ImageView ivSetting;
  @NonNull
  public final ImageView ivSina;
  @NonNull
  public final ImageView ivWechat;
  @NonNull
  public final LinearLayout layoutAccountSafe;
  @NonNull
  public final LinearLayout layoutGeneralSet;
  @NonNull
  public final LinearLayout layoutGrade;
  @NonNull
  public final ImageView layoutMyInfo;
  @NonNull
  public final LinearLayout layoutRemindSet;
  @NonNull
  public final LinearLayout llUnlogin;
  @NonNull
  public final RelativeLayout llayoutAboutus;
  @NonNull
  public final LinearLayout llayoutFeedback;
  @NonNull
  public final LinearLayout llayoutShare;
  @NonNull
  public final HeadZoomScrollView pulltorefeshlayout;
  @NonNull
  public final RelativeLayout rlLogin;
  @NonNull
  public final RelativeLayout rlMain;
  @NonNull
  public final RelativeLayout rlTopLayout;
  @NonNull
  public final RelativeLayout rlUnlogin;
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final RelativeLayout scrollHeaderView;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final TextView tvMore;
  @NonNull
  public final TextView tvMy;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvSign;
  @NonNull
  public final TextView tvVersionname;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0. Each
   * method that touches it does so under synchronized(this).
   */
  private long mDirtyFlags = -1;
  public FragmentPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 32 slots: index 0 for the root FrameLayout plus the 31 views with ids. If a view's real type
    // differs from its field, the matching cast below throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btLogin = (Button) bindings[16];
        this.changeBg = (ImageView) bindings[31];
        this.imgHead = (ImageView) bindings[6];
        this.ivAbountusArrow = (ImageView) bindings[25];
        this.ivAboutus = (ImageView) bindings[24];
        this.ivPhone = (ImageView) bindings[12];
        this.ivQq = (ImageView) bindings[14];
        this.ivSetting = (ImageView) bindings[30];
        this.ivSina = (ImageView) bindings[15];
        this.ivWechat = (ImageView) bindings[13];
        this.layoutAccountSafe = (LinearLayout) bindings[17];
        this.layoutGeneralSet = (LinearLayout) bindings[19];
        this.layoutGrade = (LinearLayout) bindings[21];
        this.layoutMyInfo = (ImageView) bindings[3];
        this.layoutRemindSet = (LinearLayout) bindings[18];
        this.llUnlogin = (LinearLayout) bindings[11];
        this.llayoutAboutus = (RelativeLayout) bindings[23];
        this.llayoutFeedback = (LinearLayout) bindings[22];
        this.llayoutShare = (LinearLayout) bindings[20];
        this.pulltorefeshlayout = (HeadZoomScrollView) bindings[1];
        this.rlLogin = (RelativeLayout) bindings[5];
        this.rlMain = (RelativeLayout) bindings[4];
        this.rlTopLayout = (RelativeLayout) bindings[27];
        this.rlUnlogin = (RelativeLayout) bindings[9];
        this.rootView = (FrameLayout) bindings[0];
        // Clears the tag that bind checked, now that the views are mapped.
        this.rootView.setTag(null);
        this.scrollHeaderView = (RelativeLayout) bindings[2];
        this.toolbar = (RelativeLayout) bindings[28];
        this.tvMore = (TextView) bindings[10];
        this.tvMy = (TextView) bindings[29];
        this.tvName = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        this.tvVersionname = (TextView) bindings[26];
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the view
    // later.
    setRootTag(root);
    // Marks bit 0 dirty and schedules a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs because bit 0 is the only flag, as the flag mapping at the
            // end shows.
            mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later rather than running it now.
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value, including the initial -1, means a rebind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags together under the lock, after which hasPendingBindings returns
      // false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no case to handle and a field change never
    // triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding it creates.
    return DataBindingUtil.<FragmentPersonalBinding>inflate(inflater, cn.mc.mcxt.R.layout.fragment_personal, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply, then goes through bind, which
    // checks the root tag.
    return bind(inflater.inflate(cn.mc.mcxt.R.layout.fragment_personal, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag for this layout's first variant; a view inflated from any other
    // layout fails this check and throws.
    if (!"layout/fragment_personal_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentPersonalBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

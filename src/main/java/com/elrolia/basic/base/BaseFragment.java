/*
 * Base for fragments that load their data lazily. onCreateView inflates the layout and runs
 * initData; then lazyLoad calls lazyLoadData once per created view, the first time the view exists
 * while the fragment is visible. Visibility is set in three places: the check in onCreateView,
 * setUserVisibleHint for pager pages and onHiddenChanged for show and hide, and each of them then
 * tries lazyLoad. The class also debounces clicks into onNoDoubleClick, shows a loading dialog,
 * reports back presses through HandleBackUtil, and can put a status-bar filler at the top of a
 * LinearLayout root.
 */
package com.elrolia.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.callback.HandleBackInterface;
import com.elrolia.basic.callback.HandleBackUtil;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.utils.Utils;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements HandleBackInterface, View.OnClickListener{

    /**
     * Key under which onSaveInstanceState stores whether the fragment was hidden.
     */
    private static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    protected Context mActivity;
    private View rootView;
    private boolean isFirstLoad = true; // 是否第一次加载
    /**
     * Becomes true once the view has been built. Until then lazyLoad ignores visibility changes
     * that arrive early.
     */
    private boolean isPrepared; // 标志位，isPrepared 控件是否初始化完成
    private Dialog loadingDialog;
    private boolean isVisible; // 是否可见状态


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates to the overload with an extra int, so a subclass can return its own view
        // instead of the getLayoutId layout; the int is always 0 here.
        rootView = onCreateView(inflater, container, savedInstanceState,
                0);
        // Reset on every view creation, so a recreated view runs lazyLoadData again.
        isFirstLoad = true;
        isPrepared = true;
        // initData runs on every view creation, before the lazy load.
        initData();
        // A fragment is visible unless a pager hint or a hide says otherwise, so one added and
        // shown by a transaction loads here as well as the current page of a pager.
        isVisible = getUserVisibleHint() && !isHidden();
        lazyLoad();
        return rootView;
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int i) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Searches rootView, so it only finds views after onCreateView; before that, rootView is null.
     */
    public final <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    /**
     * Uses mActivity, which is set in onAttach, so the fragment must be attached.
     */
    protected void readyGo(Class<?> targetActivity) {
        Intent intent = new Intent(mActivity, targetActivity);
        startActivity(intent);
    }

    //禁止快速点击的间隔时间
    public final static int MIN_CLICK_DELAY_TIME = 500;
    //记录上次点击的时间
    private long lastClickTime = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Records the hidden state under STATE_SAVE_IS_HIDDEN.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onAttach(Context context) {
        mActivity = context;
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null after detaching. If no field has that name, detaching throws a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // 解决快速点击问题
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Same debounce as BaseActivity, but with 500 ms: clicks at 0, 300 and 600 ms run at 0 and
        // 600.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 处理不被双击的事件
     */
    public void onNoDoubleClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * A pager can call this before the view exists. isPrepared is then false and lazyLoad returns,
     * so onCreateView does the load once the view is made.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden false means a transaction showed the fragment; like the pager hint, this marks it
        // visible and tries the lazy load.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    /**
     * An override that does not call super stops lazy loading from visibility changes.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        // All three must hold: the view exists, the fragment is visible, and this view has not
        // loaded yet. Example: a pager page built off-screen stops here, loads on its first
        // setUserVisibleHint(true), and later visits find isFirstLoad false.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        lazyLoadData();
    }

    protected abstract void lazyLoadData();


    /**
     * Uses the context stored by onAttach.
     */
    public void showDialog() {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(mActivity);
    }
    public void closeDialog() {
        WeiboDialogUtils.closeDialog(loadingDialog);
    }


    @Override
    public boolean onBackPressed() {
        // Delegates to HandleBackUtil with this fragment; true means the press was consumed.
        return HandleBackUtil.handleBackPress(this);
    }

    /**
     * fragment 动态添加状态栏填充
     */
    public void addStatusView() {
        // Only acts when the inflated root is a LinearLayout; otherwise, or before the view
        // exists, it does nothing. As in the activity, the root needs a child already, and a
        // repeated call adds nothing.
        if (!(rootView instanceof LinearLayout)) return;
        //防止多次调用该方法，去多次重复添加区域块
        LinearLayout llRootView = (LinearLayout) rootView;
        View viewById = llRootView.getChildAt(0);
        if (viewById.getId() == R.id.status_view_id) return;
        View statusView = new View(getContext());
        statusView.setId(R.id.status_view_id);
        statusView.setBackgroundColor(getResources().getColor(R.color.color_222222));
        llRootView.addView(statusView, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = Utils.getStatusBarHeight(getContext());
        statusView.setLayoutParams(layoutParams);
    }

}

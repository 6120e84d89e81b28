/*
 * Adds an injected ViewModel and paged pull-to-refresh to fragments. onAttach injects the fragment
 * and fetches the ViewModel of its first type argument. initRefresh wires a SmartRefreshLayout
 * whose refresh and load-more events set mPageNum and call refreshData. finishRefresh ends both
 * animations and decides whether load-more is allowed. mPageNum is the only paging state, shared
 * by those methods and the subclass's loader.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.elrolia.basic.R;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Fragment with an injected ViewModel (viewModel, from its type argument) and paged refresh:
 * pull-to-refresh sets mPageNum to 1, load-more counts it up, both call refreshData.
 */
public abstract class BaseAacFragment<VM extends ViewModel> extends BaseFragment
        implements OnRefreshLoadmoreListener, HasSupportFragmentInjector {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    protected VM viewModel;
    public int mPageNum = 1;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so viewModelFactory is set before the ViewModel
        // is requested below.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The ViewModel is scoped to this fragment, so it is kept across this fragment's
        // configuration changes and not shared with the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseAacActivity.<VM>typeArgument(getClass(), 0));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    /** Must run before finishRefresh; load-more stays off until finishRefresh turns it on. */
    public void initRefresh(SmartRefreshLayout mSmartRefresh, boolean isAutoRefresh) {
        this.refreshLayout = mSmartRefresh;
        SmartRefreshViewHeader pdHeader = new SmartRefreshViewHeader(mActivity);
        pdHeader.setSmartRefreshViewColor(R.color.color_ff8000);
        SmartRefreshViewFooter pdFooter = new SmartRefreshViewFooter(mActivity);
        pdFooter.setSmartRefreshViewColor(R.color.color_ff8000);
        mSmartRefresh.setRefreshHeader(pdHeader);
        mSmartRefresh.setRefreshFooter(pdFooter);
        // Content is locked while refreshing or loading, so the user cannot interact with it until
        // finishRefresh runs.
        mSmartRefresh.setDisableContentWhenRefresh(true);
        mSmartRefresh.setEnableLoadmore(false);
        mSmartRefresh.setDisableContentWhenLoading(true);
        mSmartRefresh.setEnableScrollContentWhenLoaded(true);
        if (isAutoRefresh) {
            mSmartRefresh.autoRefresh();
        }
        mSmartRefresh.setOnRefreshLoadmoreListener(this);
    }

    /** Called on pull-to-refresh and load-more; subclasses load page mPageNum. */
    protected void refreshData() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before loading: after a refresh to page 1, two load-mores ask for pages 2
        // then 3.
        mPageNum++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPageNum = 1;
        refreshData();
    }

    /** Ends refresh and load-more; size 1 means no more pages, anything else allows load-more. */
    public void finishRefresh(int size) {
        // Example: size 1 turns load-more off, while size 0 or 20 leaves it on. Both finish calls
        // are made whichever gesture started the load.
        refreshLayout.setEnableLoadmore(size != 1);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}

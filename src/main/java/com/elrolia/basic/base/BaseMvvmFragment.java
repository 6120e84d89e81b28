/*
 * Sets up a data-bound fragment in two steps. onAttach injects the fragment and fetches the
 * ViewModel named by its second type argument; the first is the binding type. onCreateView
 * inflates the layout through data binding and puts mViewmodel into the binding's viewmodel
 * variable. onAttach must therefore have run before onCreateView, or the binding gets null.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrolia.basic.BR;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Fragment with an injected ViewModel (mViewmodel, from its second type argument) and a
 * data-binding layout (mBinding, with the ViewModel as its viewmodel variable).
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment
        implements HasSupportFragmentInjector {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    protected VM mViewmodel;
    protected B mBinding;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Index 1: for Foo extends BaseMvvmFragment<FooBinding, FooVM>, the lookup skips
        // FooBinding and takes FooVM.
        mViewmodel = ViewModelProviders.of(this, viewModelFactory).get(BaseAacActivity.<VM>typeArgument(getClass(), 1));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int i) {
        // attachToRoot is false; the binding's root is returned so the fragment can place it in
        // container.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setVariable(BR.viewmodel, mViewmodel);
        return mBinding.getRoot();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}

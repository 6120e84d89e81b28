package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.elrolia.basic.BR;

/**
 * BaseAacActivity whose layout is a data-binding layout: mBinding holds the binding, with the
 * ViewModel set as its viewmodel variable.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends ViewModel> extends BaseAacActivity<VM> {

    public B mBinding;

    @Override
    void setLayout() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @Override
    int typeIndex() {
        return 1;
    }

    @Override
    void bindViewModel() {
        mBinding.setVariable(BR.viewmodel, mViewmodel);
    }
}

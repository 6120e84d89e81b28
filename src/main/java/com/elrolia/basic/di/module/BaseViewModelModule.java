/*
 * Makes Dagger supply McViewModelFactory wherever a ViewModelProvider.Factory is injected, with no
 * hand-written provider method.
 */
package com.elrolia.basic.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BaseViewModelModule {
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(McViewModelFactory factory);
}

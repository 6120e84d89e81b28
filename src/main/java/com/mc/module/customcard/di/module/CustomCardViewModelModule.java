/*
 * Adds CustomCardViewModel to the ViewModel map under its class key, the map DaggerAppComponent
 * passes to McViewModelFactory.
 */
package com.mc.module.customcard.di.module;

import android.arch.lifecycle.ViewModel;

import com.mc.module.customcard.viewmodel.CustomCardViewModel;
import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class CustomCardViewModelModule {
    @ViewModelKey(CustomCardViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindSplaViewModel(CustomCardViewModel viewModel);
}

/*
 * Adds NewStockViewModel to the ViewModel multibinding map under its class key, so a map-backed
 * ViewModel factory can supply it to activities.
 */
package cn.mc.module.newstock.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.newstock.viewmodel.NewStockViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module()
public abstract class  NewStockViewModelModule {
    @ViewModelKey(NewStockViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindNewStockViewModel(NewStockViewModel userViewModel);

}

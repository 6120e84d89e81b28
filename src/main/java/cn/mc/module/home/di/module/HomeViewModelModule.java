/*
 * Contributes HomeViewModel to the ViewModel map under its own class, so code that reads that
 * ViewModelKey map can obtain it by class.
 */
package cn.mc.module.home.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.home.viewmodel.HomeViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class HomeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel bindCalendarViewModel(HomeViewModel homeViewModel);
}

/*
 * Adds SplashViewModel to the ViewModel multibinding map under its class key, so the map yields a
 * provider for it by class.
 */
package cn.mc.mcxt.di;

import android.arch.lifecycle.ViewModel;

import cn.mc.mcxt.splash.viewmodel.SplashViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class AppViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel.class)
    abstract  ViewModel bindSplaViewModel(SplashViewModel splaViewModel);
}

/*
 * Fills the two fields that FrTodayNews inherits from BaseAacFragment, the ViewModel factory and
 * the child fragment injector, by calling the base class's static inject helpers. create only
 * stores the providers. Each injectMembers call takes one value from each provider and writes it
 * into the given fragment instance.
 */
package cn.mc.module.news.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrTodayNews_MembersInjector implements MembersInjector<FrTodayNews> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public FrTodayNews_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<FrTodayNews> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new FrTodayNews_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(FrTodayNews instance) {
        // The factory is injected first and the child injector second; each is a separate call on
        // the same instance.
        BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}

/*
 * Injects HomeFragment's dependencies through Dagger's MembersInjector. It holds providers for the
 * ViewModel factory and the child-fragment injector, and injectMembers takes one value from each
 * and hands it to the static setters of BaseAacFragment_MembersInjector. Both values therefore
 * land in members inherited from BaseAacFragment, and nothing declared in HomeFragment itself is
 * injected here.
 */
package cn.mc.module.home.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public HomeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  /**
   * Calls get() on both providers each time; whether that returns a new object depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseAacFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}

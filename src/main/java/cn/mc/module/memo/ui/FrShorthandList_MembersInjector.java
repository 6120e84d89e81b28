/*
 * Injects dependencies into FrShorthandList: a view model factory and a child fragment injector.
 * Each comes from its own Provider, which is fetched at injection time and not when this injector
 * is built. Both values are written through the BaseAacFragment injector helpers, which set the
 * inherited base fragment fields. The subclass declares no injectable fields of its own.
 */
package cn.mc.module.memo.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrShorthandList_MembersInjector implements MembersInjector<FrShorthandList> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FrShorthandList_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<FrShorthandList> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FrShorthandList_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrShorthandList instance) {
    // get() is called on each injection, so every fragment instance receives whatever the provider
    // yields at that moment.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}

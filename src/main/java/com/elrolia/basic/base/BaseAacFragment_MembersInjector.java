/*
 * Fills the two @Inject fields of a BaseAacFragment, the ViewModel factory and the child fragment
 * injector, from their providers. injectMembers fetches one value from each provider per call, and
 * the static setters set a single field on its own.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BaseAacFragment_MembersInjector implements MembersInjector<BaseAacFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseAacFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseAacFragment instance) {
    // The factory must be set before onAttach asks ViewModelProviders for the ViewModel, which
    // happens right after injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectViewModelFactory(BaseAacFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectChildFragmentInjector(
      BaseAacFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // This injector is what supportFragmentInjector returns for child fragments.
    instance.childFragmentInjector = childFragmentInjector;
  }
}

/*
 * Fills the two @Inject fields of a BaseMvvmFragment, its ViewModel factory and its child fragment
 * injector, from providers. injectMembers reads each provider once per call, and the static
 * setters set a single field on its own.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseMvvmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Providers are kept here and only read in injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    // The factory has to be in place before onAttach requests the ViewModel with it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectViewModelFactory(BaseMvvmFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectChildFragmentInjector(
      BaseMvvmFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // supportFragmentInjector returns this injector to the fragment's child fragments.
    instance.childFragmentInjector = childFragmentInjector;
  }
}

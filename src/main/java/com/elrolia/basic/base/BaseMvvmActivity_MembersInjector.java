/*
 * Fills, on a BaseMvvmActivity, the same three @Inject fields as for BaseAacActivity: the support
 * and framework fragment injectors and the ViewModel factory. Those fields are declared in
 * BaseAacActivity, so the setters assign inherited fields. injectMembers fetches one value from
 * each provider per call, and the static setters allow setting one field alone.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BaseMvvmActivity_MembersInjector implements MembersInjector<BaseMvvmActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseMvvmActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Providers are stored and only read when injectMembers runs, once per injected activity.
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseMvvmActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSupportFragmentInjector(
      BaseMvvmActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(
      BaseMvvmActivity instance, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    // Backs fragmentInjector, which serves framework android.app fragments.
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }

  /**
   * BaseAacActivity.onCreate hands this factory to ViewModelProviders right after injection, so it
   * must be set by then.
   */
  public static void injectViewModelFactory(BaseMvvmActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

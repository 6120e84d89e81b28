/*
 * Dagger members injector for FestivalFragment. It holds two providers, and injectMembers takes
 * one value from each and passes it to the base fragment's injector, which sets the view-model
 * factory and the child fragment injector. Nothing declared in FestivalFragment itself is
 * injected. create is a static factory that does the same as the constructor.
 */
package cn.mc.module.festival.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseMvvmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FestivalFragment_MembersInjector implements MembersInjector<FestivalFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FestivalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<FestivalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FestivalFragment_MembersInjector(
        viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FestivalFragment instance) {
    // Each get() may yield a new or a cached instance, depending on how the provider is scoped.
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}

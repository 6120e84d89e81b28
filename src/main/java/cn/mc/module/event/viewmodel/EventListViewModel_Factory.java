/*
 * Dagger factory that constructs a fresh EventListViewModel on every get(), passing in the
 * repository from its provider. create() only wraps the provider; no instance is kept here.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.repositroy.EventResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_Factory implements Factory<EventListViewModel> {
  private final Provider<EventResitory> resitoryProvider;

  public EventListViewModel_Factory(Provider<EventResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public EventListViewModel get() {
    return new EventListViewModel(resitoryProvider.get());
  }

  public static EventListViewModel_Factory create(Provider<EventResitory> resitoryProvider) {
    return new EventListViewModel_Factory(resitoryProvider);
  }
}

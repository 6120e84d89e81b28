/*
 * Dagger factory for EventResitory: get builds a new repository each time, and the static create
 * only wraps the constructor.
 */
package cn.mc.module.event.repositroy;

import cn.mc.module.event.data.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventResitory_Factory implements Factory<EventResitory> {
  private final Provider<EventApi> eventApiProvider;

  public EventResitory_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventResitory get() {
    // The provider is asked for an EventApi on every call, not once when the factory is built.
    return new EventResitory(eventApiProvider.get());
  }

  public static EventResitory_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventResitory_Factory(eventApiProvider);
  }
}

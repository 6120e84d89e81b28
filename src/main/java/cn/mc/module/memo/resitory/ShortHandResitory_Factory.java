/*
 * Builds a new ShortHandResitory on every get call, passing the ShortHandApi taken from the
 * provider at that moment; create only wraps the provider.
 */
package cn.mc.module.memo.resitory;

import cn.mc.module.memo.data.api.ShortHandApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortHandResitory_Factory implements Factory<ShortHandResitory> {
  private final Provider<ShortHandApi> shortHandApiProvider;

  public ShortHandResitory_Factory(Provider<ShortHandApi> shortHandApiProvider) {
    this.shortHandApiProvider = shortHandApiProvider;
  }

  @Override
  public ShortHandResitory get() {
    // No caching here: two get calls give two repository objects.
    return new ShortHandResitory(shortHandApiProvider.get());
  }

  public static ShortHandResitory_Factory create(Provider<ShortHandApi> shortHandApiProvider) {
    return new ShortHandResitory_Factory(shortHandApiProvider);
  }
}

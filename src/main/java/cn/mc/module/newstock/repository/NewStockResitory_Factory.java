/*
 * Dagger factory that creates a fresh NewStockResitory on each get(), taking the API from its
 * provider at that moment. create wraps a provider for use by a component.
 */
package cn.mc.module.newstock.repository;

import cn.mc.module.newstock.data.api.NewStockApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewStockResitory_Factory implements Factory<NewStockResitory> {
  private final Provider<NewStockApi> newStockApiProvider;

  public NewStockResitory_Factory(Provider<NewStockApi> newStockApiProvider) {
    this.newStockApiProvider = newStockApiProvider;
  }

  @Override
  public NewStockResitory get() {
    return new NewStockResitory(newStockApiProvider.get());
  }

  public static NewStockResitory_Factory create(Provider<NewStockApi> newStockApiProvider) {
    return new NewStockResitory_Factory(newStockApiProvider);
  }
}

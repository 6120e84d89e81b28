/*
 * Supplies NewStockViewModel instances for dependency injection: it keeps the repository provider
 * and, on each get call, asks that provider for a repository and builds a new view model, so no
 * instance is cached here.
 */
package cn.mc.module.newstock.viewmodel;

import cn.mc.module.newstock.repository.NewStockResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewStockViewModel_Factory implements Factory<NewStockViewModel> {
  private final Provider<NewStockResitory> resitoryProvider;

  public NewStockViewModel_Factory(Provider<NewStockResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public NewStockViewModel get() {
    return new NewStockViewModel(resitoryProvider.get());
  }

  public static NewStockViewModel_Factory create(Provider<NewStockResitory> resitoryProvider) {
    return new NewStockViewModel_Factory(resitoryProvider);
  }
}

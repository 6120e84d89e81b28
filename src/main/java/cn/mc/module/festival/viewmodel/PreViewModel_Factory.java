/*
 * Supplies PreViewModel, which has no dependencies. create returns the one shared factory, while
 * get and newPreViewModel each construct a new view model.
 */
package cn.mc.module.festival.viewmodel;

import dagger.internal.Factory;

public final class PreViewModel_Factory implements Factory<PreViewModel> {
  private static final PreViewModel_Factory INSTANCE = new PreViewModel_Factory();

  @Override
  public PreViewModel get() {
    return new PreViewModel();
  }

  public static PreViewModel_Factory create() {
    return INSTANCE;
  }

  public static PreViewModel newPreViewModel() {
    return new PreViewModel();
  }
}

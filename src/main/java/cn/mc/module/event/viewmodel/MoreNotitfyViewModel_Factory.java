/*
 * Dagger factory with no dependencies: create() always returns the one shared factory, while each
 * get() builds a new MoreNotitfyViewModel.
 */
package cn.mc.module.event.viewmodel;

import dagger.internal.Factory;

public final class MoreNotitfyViewModel_Factory implements Factory<MoreNotitfyViewModel> {
  private static final MoreNotitfyViewModel_Factory INSTANCE = new MoreNotitfyViewModel_Factory();

  @Override
  public MoreNotitfyViewModel get() {
    return new MoreNotitfyViewModel();
  }

  public static MoreNotitfyViewModel_Factory create() {
    return INSTANCE;
  }
}

/*
 * Builds CustomCardViewModel instances for Dagger: each get() asks the provider for a repository
 * at that moment and constructs a new view model, so nothing is cached here; create is a static
 * shorthand for the constructor.
 */
package com.mc.module.customcard.viewmodel;

import com.mc.module.customcard.repository.CustomCardResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCardViewModel_Factory implements Factory<CustomCardViewModel> {
  private final Provider<CustomCardResitory> rspProvider;

  public CustomCardViewModel_Factory(Provider<CustomCardResitory> rspProvider) {
    this.rspProvider = rspProvider;
  }

  @Override
  public CustomCardViewModel get() {
    return new CustomCardViewModel(rspProvider.get());
  }

  public static CustomCardViewModel_Factory create(Provider<CustomCardResitory> rspProvider) {
    return new CustomCardViewModel_Factory(rspProvider);
  }
}

/*
 * Dagger factory that builds a new BirthdayAniversaryMedicineEventViewModel on each get(), handing
 * it the EventResitory taken from the provider. Nothing is cached in this class, so two get()
 * calls give two separate view models. create() is the static entry that wraps the provider.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.repositroy.EventResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayAniversaryMedicineEventViewModel_Factory implements Factory<BirthdayAniversaryMedicineEventViewModel> {
  private final Provider<EventResitory> resitoryProvider;

  public BirthdayAniversaryMedicineEventViewModel_Factory(Provider<EventResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public BirthdayAniversaryMedicineEventViewModel get() {
    return new BirthdayAniversaryMedicineEventViewModel(resitoryProvider.get());
  }

  public static BirthdayAniversaryMedicineEventViewModel_Factory create(Provider<EventResitory> resitoryProvider) {
    return new BirthdayAniversaryMedicineEventViewModel_Factory(resitoryProvider);
  }
}

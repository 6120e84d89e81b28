/*
 * Every call to get builds a new CalendarModel from a CalendarRepository taken from the provider
 * at that moment. create only wraps the provider, so nothing is resolved until get is called.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarModel_Factory implements Factory<CalendarModel> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public CalendarModel_Factory(Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarModel get() {
    return new CalendarModel(calendarRepositoryProvider.get());
  }

  public static CalendarModel_Factory create(Provider<CalendarRepository> calendarRepositoryProvider) {
    return new CalendarModel_Factory(calendarRepositoryProvider);
  }
}

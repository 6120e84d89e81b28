/*
 * Registers CalendarActivity with Dagger-Android through @ContributesAndroidInjector, which gives
 * the activity its own injector subcomponent.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.ui.CalendarActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CalBuildersModule {

    /***************************日历*****************************************/
    @ContributesAndroidInjector
    abstract CalendarActivity bindCalendarActivity();

}

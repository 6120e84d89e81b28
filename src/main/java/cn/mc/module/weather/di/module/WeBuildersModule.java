/*
 * Lists the weather activities and fragments that can receive field injection, and WeAppComponent
 * includes it. Each method names one Android class. A matching WeBuildersModule_Bind… module then
 * declares a subcomponent for that class and registers its builder in a map keyed by the class,
 * which dagger.android reads when an instance asks to be injected.
 */
package cn.mc.module.weather.di.module;

import cn.mc.module.weather.ui.AddCityActivity;
import cn.mc.module.weather.ui.CardManagerActivity;
import cn.mc.module.weather.ui.CityManagerActivity;
import cn.mc.module.weather.ui.RemindCityActivity;
import cn.mc.module.weather.ui.SettingActivity;
import cn.mc.module.weather.ui.WeatherActivity;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.module.weather.ui.WeatherFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WeBuildersModule {

    @ContributesAndroidInjector()
    abstract WeatherActivity bindWeatherActivity();

    @ContributesAndroidInjector()
    abstract SettingActivity bindSettingActivity();

    @ContributesAndroidInjector()
    abstract CardManagerActivity bindCardManagerActivity();

    @ContributesAndroidInjector()
    abstract CityManagerActivity bindCityManagerActivity();

    @ContributesAndroidInjector()
    abstract AddCityActivity bindAddCityActivity();

    @ContributesAndroidInjector()
    abstract RemindCityActivity bindRemindActivity();

    /**
     * Fragments are keyed with the support-library FragmentKey, so they resolve through the
     * support Fragment injector map and not the activity map.
     */
    @ContributesAndroidInjector
    abstract WeatherFragment bindWeatherFragment();

    @ContributesAndroidInjector
    abstract WeatherDetailFragment bindWeatherDetailFragment();
}

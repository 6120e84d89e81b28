/*
 * Lists the screens that receive members injection through dagger-android. Each
 * ContributesAndroidInjector method stands for its own subcomponent, like those held in the
 * FeBuildersModule_Bind modules, and is registered under that class. A screen left out of this
 * list has no injector factory to look up.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.ui.ChoiceActivity;
import cn.mc.module.festival.ui.FestivalActivity;
import cn.mc.module.festival.ui.FestivalDetailActivity;
import cn.mc.module.festival.ui.FestivalFragment;
import cn.mc.module.festival.ui.PreActivity;
import cn.mc.module.festival.ui.SettingActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FeBuildersModule {

    @ContributesAndroidInjector
    abstract PreActivity bindPreActivity();

    @ContributesAndroidInjector
    abstract ChoiceActivity bindChoiceActivity();

    @ContributesAndroidInjector
    abstract FestivalActivity bindFestivalActivity();

    /**
     * The only Fragment entry here; it is keyed into the fragment injector map rather than the
     * activity one.
     */
    @ContributesAndroidInjector
    abstract FestivalFragment bindFestivalFragment();

    @ContributesAndroidInjector
    abstract SettingActivity bindSettingActivity();

    @ContributesAndroidInjector
    abstract FestivalDetailActivity bindFestivalDetailActivity();


}

/*
 * Has Dagger generate an injector subcomponent so that HomeFragment instances can be
 * member-injected.
 */
package cn.mc.module.home.di.module;

import cn.mc.module.home.ui.HomeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeBuildersModule {
    @ContributesAndroidInjector
    abstract HomeFragment bindCalendarActivity();
}

/*
 * Declares through ContributesAndroidInjector that CustomCardActivity gets its own injector
 * subcomponent.
 */
package com.mc.module.customcard.di.module;

import com.mc.module.customcard.ui.CustomCardActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class CustomCardBuildersModule {

    @ContributesAndroidInjector
    abstract CustomCardActivity bindSplashActivity();

}

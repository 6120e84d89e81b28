/*
 * Root component of the custom-card graph. It combines the Android injection modules, AppModule
 * and the activity-binding module into one singleton scope. Its builder must be given the
 * CustomCardApp instance before build.
 */
package com.mc.module.customcard.di;

import com.mc.module.customcard.CustomCardApp;
import com.mc.module.customcard.di.module.CustomCardBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {AndroidSupportInjectionModule.class,
                AndroidInjectionModule.class, AppModule.class,
                CustomCardBuildersModule.class
        })
public interface AppComponent extends AndroidInjector<CustomCardApp> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomCardApp> {

    }
}

/*
 * Defines the CustomCardActivity subcomponent and binds its Builder into the activity-keyed
 * injector-factory map. A dispatching injector looks in that map to find how to inject
 * CustomCardActivity.
 */
package com.mc.module.customcard.di.module;

import android.app.Activity;

import com.mc.module.customcard.ui.CustomCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.class)
public abstract class CustomCardBuildersModule_BindSplashActivity {
    /**
     * Private, because the class only holds binding declarations and is never instantiated.
     */
    private CustomCardBuildersModule_BindSplashActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(CustomCardActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CustomCardActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CustomCardActivitySubcomponent extends AndroidInjector<CustomCardActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomCardActivity> {}
    }
}

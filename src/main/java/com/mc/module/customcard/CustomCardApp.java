/*
 * Application of the card module. Its Dagger injector is the generated app component, created from
 * this instance. onCreate hands the application to two utility singletons after the base class has
 * done its injection.
 */
package com.mc.module.customcard;

import com.mc.module.customcard.di.DaggerAppComponent;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Application of the card manager's standalone build.
 */
public class CustomCardApp extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both init calls follow super.onCreate, so they run once DaggerApplication has injected
        // the application.
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }
}

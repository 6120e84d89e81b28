/*
 * Pulls the base and custom-card view-model and API modules into the app graph. It also supplies
 * the application Context that the OkHttpClient provider is built from.
 */
package com.mc.module.customcard.di;

import android.content.Context;

import com.mc.module.customcard.CustomCardApp;
import com.mc.module.customcard.di.module.CustomCardApiModule;
import com.mc.module.customcard.di.module.CustomCardViewModelModule;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = { BaseViewModelModule.class,
        CustomCardViewModelModule.class,
        BaseApiModule.class,
        CustomCardApiModule.class
})
public class AppModule {



    @Provides
    @Singleton
    Context provideContext(CustomCardApp app) {
        return app.getApplicationContext();
    }

}

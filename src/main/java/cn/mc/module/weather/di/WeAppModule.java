/*
 * Supplies the app-wide bindings. It pulls in the base and weather-specific view-model and API
 * modules, and turns the seeded WeApp into the one Context shared across the graph.
 */
package cn.mc.module.weather.di;

import android.content.Context;

import cn.mc.module.weather.WeApp;
import cn.mc.module.weather.di.module.WeApiModule;
import cn.mc.module.weather.di.module.WeViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {BaseViewModelModule.class, BaseApiModule.class, WeViewModelModule.class, WeApiModule.class})
public class WeAppModule {
    // The @Singleton scope means the component calls this once and reuses the result; the WeApp
    // argument comes from WeAppComponent's builder.
    @Provides
    @Singleton
    Context provideContext(WeApp application) {
        return application.getApplicationContext();
    }
}

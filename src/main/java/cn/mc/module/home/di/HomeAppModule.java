/*
 * Pulls in the base and home API and view model modules and supplies one application Context per
 * component; DaggerHomeAppComponent builds its OkHttpClient provider from that Context.
 */
package cn.mc.module.home.di;

import android.content.Context;

import cn.mc.module.home.HomeApp;
import cn.mc.module.home.di.module.HomeApiModule;
import cn.mc.module.home.di.module.HomeViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        BaseViewModelModule.class,
        BaseApiModule.class,
        HomeViewModelModule.class,
        HomeApiModule.class
})
public class HomeAppModule {
    @Provides
    @Singleton
    Context provideContext(HomeApp application) {
        return application.getApplicationContext();
    }
}

/*
 * Groups the base and memo modules for the API, view models and activity/fragment bindings into
 * one Dagger module, and supplies the application-wide Context.
 */
package cn.mc.module.memo.di;

import android.content.Context;

import cn.mc.module.memo.ShortHandApp;
import cn.mc.module.memo.di.module.ShortHandApiModule;
import cn.mc.module.memo.di.module.ShortHandBuildersModule;
import cn.mc.module.memo.di.module.ShortHandViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {BaseViewModelModule.class,
        BaseApiModule.class,
        ShortHandBuildersModule.class,
        ShortHandViewModelModule.class,
        ShortHandApiModule.class
})
public class ShortHandAppModule {


    // A singleton, so every Context consumer receives the seed ShortHandApp's application context
    // rather than an activity context.
    @Provides
    @Singleton
    Context provideContext(ShortHandApp application){
        return application.getApplicationContext();
    }
}

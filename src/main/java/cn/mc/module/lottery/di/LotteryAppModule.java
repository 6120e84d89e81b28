/*
 * Root Dagger module for the lottery app: it brings in the shared and lottery view-model and API
 * modules and supplies one singleton Context for the graph.
 */
package cn.mc.module.lottery.di;

import android.content.Context;

import cn.mc.module.lottery.LotteryApp;
import cn.mc.module.lottery.di.module.LotteryApiModule;
import cn.mc.module.lottery.di.module.LotteryViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        BaseViewModelModule.class,
        BaseApiModule.class,
        LotteryViewModelModule.class,
        LotteryApiModule.class
})
public class LotteryAppModule {
    // Hands out the application context rather than the LotteryApp object itself, so injected
    // Context is never tied to an activity.
    @Singleton @Provides Context provideContext(LotteryApp application) {
        return application.getApplicationContext();
    }
}

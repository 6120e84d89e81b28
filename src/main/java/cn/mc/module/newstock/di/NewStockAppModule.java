/*
 * Supplies the application Context and pulls the base and new-stock view-model and API modules
 * into one graph.
 */
package cn.mc.module.newstock.di;

import android.content.Context;

import cn.mc.module.newstock.NewStockApp;
import cn.mc.module.newstock.di.module.NewStockApiModule;
import cn.mc.module.newstock.di.module.NewStockViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        /*this module is from com.elrolia.basic*/
        BaseViewModelModule.class,
        BaseApiModule.class,

        NewStockViewModelModule.class,
        NewStockApiModule.class
})
public class NewStockAppModule {
    // Scoped @Singleton, so one application Context, rather than the app object itself, goes to
    // everything that needs a Context, such as the OkHttpClient provider.
    @Singleton
    @Provides
    Context provideContext(NewStockApp rankApp) {
        return rankApp.getApplicationContext();
    }

}

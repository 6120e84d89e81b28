/*
 * Pulls the base and festival ViewModel and API bindings into one Dagger module and supplies the
 * app-wide Context taken from FeApp.
 */
package cn.mc.module.festival.di;

import android.content.Context;

import cn.mc.module.festival.FeApp;
import cn.mc.module.festival.di.module.FeApiModule;
import cn.mc.module.festival.di.module.FeViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        BaseViewModelModule.class,
        BaseApiModule.class,
        FeViewModelModule.class,
        FeApiModule.class
})
public class FeAppModule {

    // Requires FeApp to be bound in the graph; one application Context is shared per component.
    @Provides
    @Singleton
    Context provideContext(FeApp app) {
        return app.getApplicationContext();
    }
}

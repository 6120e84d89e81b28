/*
 * Root singleton component. Injecting McApp through it exposes every binding from AppModule and
 * the Android injection modules.
 */
package cn.mc.mcxt.di;

import cn.mc.mcxt.McApp;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,AndroidInjectionModule.class,AppModule.class})
public interface AppComponent  extends AndroidInjector<McApp>{
    // The builder is seeded with the McApp instance, which AppModule then uses to provide Context.
    @Component.Builder
    abstract class  Builder extends  AndroidInjector.Builder<McApp> {
    }
}

/*
 * Root module of the personal-center graph. It pulls in the base and personal ViewModel and API
 * modules, and it provides the application Context as a singleton built from the seeded
 * PersonalApp.
 */
package cn.mc.module.personal.di;

import android.content.Context;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 个人中心APPModule
 */
@Module(includes = {BaseViewModelModule.class, BaseApiModule.class, PersonalViewModelModule.class,
        PersonalApiModule.class})
public class PersonalAppModule {

    /**
     * 提供应用Context
     * @param app app
     * @return 应用Context
     */
    @Provides
    @Singleton
    Context provideContext(PersonalApp app) {
        // Returns the application-level context, which lives as long as the process, so singletons
        // in this graph can hold it.
        return app.getApplicationContext();
    }
}

/*
 * Binds the application Context for the login component. It pulls in the base and login view model
 * and API modules so their bindings join the same graph.
 */
package cn.mc.module.login.di;

import android.content.Context;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {BaseViewModelModule.class, BaseApiModule.class, LoginViewModelModule.class, LoginApiModule.class})
public class LoginAppModule {

    @Provides
    @Singleton
    Context provideContext(LoginApp app) {
        return app.getApplicationContext();
    }
}

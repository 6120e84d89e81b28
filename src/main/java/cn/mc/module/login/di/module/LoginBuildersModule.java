/*
 * Registers the four login-flow activities with dagger.android. For each abstract method annotated
 * @ContributesAndroidInjector, Dagger generates a subcomponent and injector, so that activity type
 * can be member-injected through the Android injection hook.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginBuildersModule {

    @ContributesAndroidInjector
    abstract FirstInActivity bindFirstInActivity();

    @ContributesAndroidInjector
    abstract LoginActivity bindLoginActivity();

    @ContributesAndroidInjector
    abstract LoginByPnAndPswActivity bindLoginByPnAndPswActivity();

    @ContributesAndroidInjector
    abstract RegisterAndForgetActivity bindRegisterAndForgetActivity();

}

/*
 * Puts the four login view models into the ViewModel multibinding map, each keyed by its own
 * class, so a factory that holds that map can create any of them.
 */
package cn.mc.module.login.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class LoginViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FirstInViewModel.class)
    abstract ViewModel bindFirstInViewModel(FirstInViewModel firstInViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginByPhoneViewModel.class)
    abstract ViewModel bindLoginByPhoneViewModel(LoginByPhoneViewModel loginByPhoneViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RegisterAndForgetViewModel.class)
    abstract ViewModel bindRegisterAndForgetViewModel(RegisterAndForgetViewModel registerAndForgetViewModel);
}

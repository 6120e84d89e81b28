/*
 * Wraps LoginAppModule.provideContext as a Context provider. get fetches the LoginApp, asks the
 * module for its Context and throws NullPointerException with the given message if that is null.
 * DaggerLoginAppComponent wraps it in DoubleCheck, so it runs once per component.
 */
package cn.mc.module.login.di;

import android.content.Context;

import cn.mc.module.login.LoginApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginAppModule_ProvideContextFactory implements Factory<Context> {
  private final LoginAppModule module;

  private final Provider<LoginApp> appProvider;

  public LoginAppModule_ProvideContextFactory(LoginAppModule module, Provider<LoginApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginAppModule_ProvideContextFactory create(
      LoginAppModule module, Provider<LoginApp> appProvider) {
    return new LoginAppModule_ProvideContextFactory(module, appProvider);
  }
}

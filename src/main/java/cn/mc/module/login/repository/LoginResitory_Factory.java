/*
 * Dagger factory for LoginResitory: each get() asks the provider for a LoginApi and builds a new
 * repository around it, so nothing is cached here; create() only wraps the provider for the
 * generated component.
 */
package cn.mc.module.login.repository;

import cn.mc.module.login.api.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResitory_Factory implements Factory<LoginResitory> {
  private final Provider<LoginApi> loginApiProvider;

  public LoginResitory_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginResitory get() {
    return new LoginResitory(loginApiProvider.get());
  }

  public static LoginResitory_Factory create(Provider<LoginApi> loginApiProvider) {
    return new LoginResitory_Factory(loginApiProvider);
  }
}

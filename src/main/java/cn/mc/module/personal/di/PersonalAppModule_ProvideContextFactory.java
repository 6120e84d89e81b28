/*
 * Supplies a Context to the dependency graph: each get() asks appProvider for the PersonalApp,
 * passes it to the module's provideContext and returns the result, and create simply wraps the two
 * arguments in a new factory.
 */
package cn.mc.module.personal.di;

import android.content.Context;

import cn.mc.module.personal.PersonalApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalAppModule_ProvideContextFactory implements Factory<Context> {
  private final PersonalAppModule module;

  private final Provider<PersonalApp> appProvider;

  public PersonalAppModule_ProvideContextFactory(PersonalAppModule module, Provider<PersonalApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // A null from provideContext throws here with this message, so no injected Context field is
    // ever left null.
    return Preconditions.checkNotNull(
        module.provideContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalAppModule_ProvideContextFactory create(
      PersonalAppModule module, Provider<PersonalApp> appProvider) {
    return new PersonalAppModule_ProvideContextFactory(module, appProvider);
  }
}

/*
 * Builds PersonalResitory for the dependency graph from three API providers. No instance is
 * cached: each get() calls the providers in the order PersonalApi, PersonalExitApi, UpdateCheckApi
 * and passes the results to a new PersonalResitory, so whether those API objects are shared
 * depends on how the providers are scoped.
 */
package cn.mc.module.personal.repository;

import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalResitory_Factory implements Factory<PersonalResitory> {
  private final Provider<PersonalApi> personalApiProvider;

  private final Provider<PersonalExitApi> personalExitApiProvider;

  private final Provider<UpdateCheckApi> updateCheckApiProvider;

  public PersonalResitory_Factory(
      Provider<PersonalApi> personalApiProvider,
      Provider<PersonalExitApi> personalExitApiProvider,
      Provider<UpdateCheckApi> updateCheckApiProvider) {
    this.personalApiProvider = personalApiProvider;
    this.personalExitApiProvider = personalExitApiProvider;
    this.updateCheckApiProvider = updateCheckApiProvider;
  }

  @Override
  public PersonalResitory get() {
    // A new repository on every call, so any sharing of the repository itself must come from
    // whatever wraps this factory.
    return new PersonalResitory(
        personalApiProvider.get(), personalExitApiProvider.get(), updateCheckApiProvider.get());
  }

  public static PersonalResitory_Factory create(
      Provider<PersonalApi> personalApiProvider,
      Provider<PersonalExitApi> personalExitApiProvider,
      Provider<UpdateCheckApi> updateCheckApiProvider) {
    return new PersonalResitory_Factory(
        personalApiProvider, personalExitApiProvider, updateCheckApiProvider);
  }
}

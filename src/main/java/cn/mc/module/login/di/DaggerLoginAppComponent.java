/*
 * Wires the login module's object graph by hand. initialize chains providers from the LoginApp
 * through Context, OkHttpClient and LoginApi to the repository factory, four view model factories
 * and one cached McViewModelFactory, and it maps four activity classes to subcomponent builders.
 * inject(LoginApp) gives the app a dispatching activity injector over that map, plus empty
 * injectors for other Android types. Each activity subcomponent sets empty fragment injectors and
 * the shared view model factory on its activity. The Builder must receive the LoginApp through
 * seedInstance before build, which fills in any absent modules.
 */
package cn.mc.module.login.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.*;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.ui.*;
import cn.mc.module.login.viewmodel.*;

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLoginAppComponent implements LoginAppComponent {
  /**
   * Returns the exact LoginApp passed to the builder; every provider below starts from it.
   */
  private Provider<LoginApp> seedInstanceProvider;

  /**
   * DoubleCheck caches the first result, so provideContext runs once and every consumer gets the
   * same Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One OkHttpClient per component, built lazily from the Context on the first get.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * One LoginApi per component, built on that shared client the first time it is needed.
   */
  private Provider<LoginApi> provideHttpApiProvider;

  /**
   * This component adds no caching here; every view model factory below draws from this one
   * factory.
   */
  private LoginResitory_Factory loginResitoryProvider;

  /**
   * Maps each view model class to the provider that builds it; the map is handed to
   * McViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so all four activities receive the same McViewModelFactory instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Filled once in initialize with one entry per activity class, then wrapped into the activity
   * injector in inject(LoginApp).
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors;

  /**
   * Only Builder.build calls this, and only after the LoginApp seed has been set.
   */
  private DaggerLoginAppComponent(Builder builder) {
    initialize(builder);
  }

  public static LoginAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a dispatching injector over an empty map. It holds no factory for any class, so asking
   * it to inject an instance finds nothing to run.
   */
  private static <T> DispatchingAndroidInjector<T> none() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Sized for the four activities registered below.
    MapBuilder<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activities =
        MapBuilder.newMapBuilder(4);
    // The provider makes a new subcomponent builder on every get, so each activity injection gets
    // a builder of its own. The raw Provider cast lets a provider of one specific builder type sit
    // in the map's wildcard-typed value slot.
    activities.put(FirstInActivity.class, (Provider) new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
        return new FirstInActivitySubcomponentBuilder();
      }
    });
    activities.put(LoginActivity.class, (Provider) new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    });
    activities.put(LoginByPnAndPswActivity.class, (Provider) new Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder get() {
        return new LoginByPnAndPswActivitySubcomponentBuilder();
      }
    });
    activities.put(RegisterAndForgetActivity.class, (Provider) new Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder get() {
        return new RegisterAndForgetActivitySubcomponentBuilder();
      }
    });
    this.activityInjectors = activities.build();
    // InstanceFactory.create throws on null; Builder.build has already made sure seedInstance is
    // set.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // Each provider here takes the field assigned just before it, so this order must hold. Moving
    // a line up would pass a still-null provider into its factory.
    this.provideContextProvider =
        DoubleCheck.provider(
            LoginAppModule_ProvideContextFactory.create(builder.loginAppModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(builder.loginApiModule, provideOkHttpProvider));
    // All four view model factories below share this repository factory and, through it, the
    // single cached LoginApi.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider);
    // Four entries, one per login view model, each keyed by its class. A view model class left out
    // here has no provider in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
            .put(LoginViewModel.class, (Provider) LoginViewModel_Factory.create(loginResitoryProvider))
            .put(FirstInViewModel.class, (Provider) FirstInViewModel_Factory.create(loginResitoryProvider))
            .put(LoginByPhoneViewModel.class, (Provider) LoginByPhoneViewModel_Factory.create(loginResitoryProvider))
            .put(RegisterAndForgetViewModel.class, (Provider) RegisterAndForgetViewModel_Factory.create(loginResitoryProvider))
            .build();
    // The factory receives the map provider rather than the map. It is cached, so it is built at
    // most once.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(LoginApp loginApp) {
    // Activities whose class is one of the four keys get their subcomponent through this injector;
    // other activity classes find no factory.
    DaggerApplication_MembersInjector.injectActivityInjector(
        loginApp, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors));
    // Broadcast receivers, framework fragments, services and content providers get injectors with
    // empty maps, so none of them is injected through this app.
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        loginApp, DaggerLoginAppComponent.<BroadcastReceiver>none());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        loginApp, DaggerLoginAppComponent.<android.app.Fragment>none());
    DaggerApplication_MembersInjector.injectServiceInjector(
        loginApp, DaggerLoginAppComponent.<Service>none());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        loginApp, DaggerLoginAppComponent.<ContentProvider>none());
    // Marks the app as injected so DaggerApplication does not run injection again.
    DaggerApplication_MembersInjector.injectSetInjected(loginApp);
    // Support fragments need the support library's own members injector, which is also given an
    // empty map.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        loginApp, DaggerLoginAppComponent.<android.support.v4.app.Fragment>none());
  }

  /**
   * One builder per FirstInActivity injection; seedInstance must be called with the activity
   * before build.
   */
  private final class FirstInActivitySubcomponentBuilder extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent build() {
      // Building without a seed throws IllegalStateException naming the activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(FirstInActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent reads only the outer component's cached providers, so every
      // FirstInActivity shares one view model factory.
      return new FirstInActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(FirstInActivity instance) {
      // A null activity throws NullPointerException here, before build is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injection order: the empty support and framework fragment injectors go first, then the shared
   * view model factory.
   */
  private final class FirstInActivitySubcomponentImpl implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    @Override
    public void inject(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLoginAppComponent.<android.support.v4.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLoginAppComponent.<android.app.Fragment>none());
      // The first activity injected triggers creation of McViewModelFactory, and later injections
      // reuse that instance.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Same contract as the FirstInActivity builder, for LoginActivity: the seed is required and null
   * is rejected.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives LoginActivity the same three injections in the same order.
   */
  private final class LoginActivitySubcomponentImpl implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    @Override
    public void inject(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLoginAppComponent.<android.support.v4.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLoginAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Builder for LoginByPnAndPswActivity; build fails with IllegalStateException until a non-null
   * seed is given.
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three injections as the other activities.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    @Override
    public void inject(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLoginAppComponent.<android.support.v4.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLoginAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Builder for RegisterAndForgetActivity, with the same seed rule as the other three.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder extends LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RegisterAndForgetActivitySubcomponentImpl implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    @Override
    public void inject(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerLoginAppComponent.<android.support.v4.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerLoginAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Collects the three modules and the LoginApp seed; only the seed is required.
   */
  private static final class Builder extends LoginAppComponent.Builder {
    private LoginAppModule loginAppModule;

    private BaseApiModule baseApiModule;

    private LoginApiModule loginApiModule;

    private LoginApp seedInstance;

    @Override
    public LoginAppComponent build() {
      // Any module not set by this point is created with its no-argument constructor, so callers
      // may leave all three unset.
      if (loginAppModule == null) {
        this.loginAppModule = new LoginAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      // A missing LoginApp throws IllegalStateException naming the class, and no component is
      // created.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginAppComponent(this);
    }

    @Override
    public void seedInstance(LoginApp instance) {
      // Rejects a null app at once with NullPointerException, rather than waiting for build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

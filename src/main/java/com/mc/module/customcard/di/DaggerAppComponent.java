/*
 * Implements AppComponent by chaining providers in initialize. The seeded app yields a Context,
 * the Context yields one shared OkHttpClient, that yields one CustomCardApi, and the API feeds the
 * repository and view-model factories and finally a cached McViewModelFactory. Injecting
 * CustomCardApp fills its dispatching injectors, and only CustomCardActivity has a registered
 * factory. Injecting that activity gives it fragment injectors and the shared view-model factory.
 * Builder.build must run first: it checks the seed and supplies default modules, and then the
 * constructor runs initialize once.
 */
package com.mc.module.customcard.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.mc.module.customcard.CustomCardApp;
import com.mc.module.customcard.api.CustomCardApi;
import com.mc.module.customcard.di.module.CustomCardApiModule;
import com.mc.module.customcard.di.module.CustomCardApiModule_ProvideHttpApiFactory;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.repository.CustomCardResitory_Factory;
import com.mc.module.customcard.ui.CustomCardActivity;
import com.mc.module.customcard.viewmodel.CustomCardViewModel;
import com.mc.module.customcard.viewmodel.CustomCardViewModel_Factory;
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
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so one OkHttpClient serves every lookup after the first.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Also DoubleCheck-wrapped: all repositories built from this graph share a single CustomCardApi.
   */
  private Provider<CustomCardApi> provideHttpApiProvider;

  /**
   * Holds the seeded CustomCardApp; InstanceFactory hands back that same object on every get.
   */
  private Provider<CustomCardApp> seedInstanceProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the API provider, so no caching is added here.
   */
  private CustomCardResitory_Factory customCardResitoryProvider;

  private CustomCardViewModel_Factory customCardViewModelProvider;

  /**
   * Single-entry map from CustomCardViewModel.class to its provider, given to McViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Its get builds a new, unseeded subcomponent builder each time, so every activity injection
   * starts fresh.
   */
  private Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>
      customCardActivitySubcomponentBuilderProvider;

  /**
   * Reached only through Builder.build, which has already filled every module field that
   * initialize reads.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must call seedInstance with the app and then build, or build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The raw Provider cast is needed because the subcomponent builder provider is not typed as a
    // provider of AndroidInjector.Factory, and generics do not convert between the two.
    return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(CustomCardActivity.class, (Provider) customCardActivitySubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // Builds a new dispatching injector on each call, keyed by activity class; an activity class
    // outside the map has no factory here.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // The empty maps here and in the following getters mean that receivers, framework fragments,
    // services, content providers and support fragments have no bound injectors in this graph.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, javax.inject.Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, javax.inject.Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, javax.inject.Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    // Support-library fragments, kept apart from android.app.Fragment; both the app and the
    // activity receive this injector.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
  }

  private void initialize(final Builder builder) {
    this.customCardActivitySubcomponentBuilderProvider =
        new Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>() {
          @Override
          public CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder get() {
            return new CustomCardActivitySubcomponentBuilder();
          }
        };
    // Order matters: each provider below is built from the ones assigned above it, so moving a
    // line ahead of its dependency would pass a null provider.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider));
    // Nothing is created yet; DoubleCheck builds the client on the first get and returns that
    // instance afterwards.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            CustomCardApiModule_ProvideHttpApiFactory.create(
                builder.customCardApiModule, provideOkHttpProvider));
    this.customCardResitoryProvider = CustomCardResitory_Factory.create(provideHttpApiProvider);
    this.customCardViewModelProvider =
        CustomCardViewModel_Factory.create(customCardResitoryProvider);
    // builder(1) sizes the map for its one entry; the raw cast lets the view-model factory stand
    // in as a Provider of ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(CustomCardViewModel.class, (Provider) customCardViewModelProvider)
            .build();
    // Cached, so every injected activity receives the same McViewModelFactory instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(CustomCardApp customCardApp) {
    injectCustomCardApp(customCardApp);
  }

  /**
   * Fills each injector field of DaggerApplication, marks the app as injected, and then sets the
   * support-fragment injector through the support variant of the members injector.
   */
  private CustomCardApp injectCustomCardApp(CustomCardApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records that injection has happened, which DaggerApplication checks before injecting again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Holds the activity until build. seedInstance rejects null right away, and build throws
   * IllegalStateException if seedInstance was never called.
   */
  private final class CustomCardActivitySubcomponentBuilder
      extends CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder {
    private CustomCardActivity seedInstance;

    @Override
    public CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CustomCardActivity.class.getCanonicalName() + " must be set");
      }
      return new CustomCardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomCardActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no state of its own and reads the enclosing component's providers, so every activity
   * shares the app-level singletons.
   */
  private final class CustomCardActivitySubcomponentImpl
      implements CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent {
    private CustomCardActivitySubcomponentImpl(
        CustomCardActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CustomCardActivity activity) {
      injectCustomCardActivity(activity);
    }

    private CustomCardActivity injectCustomCardActivity(CustomCardActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // get on the DoubleCheck provider creates the factory on first use and returns that one
      // instance afterwards.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Module fields left unset are replaced with new default instances, but the CustomCardApp cannot
   * be defaulted, so a missing seed makes build fail with a message naming the class.
   */
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private BaseApiModule baseApiModule;

    private CustomCardApiModule customCardApiModule;

    private CustomCardApp seedInstance;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (customCardApiModule == null) {
        this.customCardApiModule = new CustomCardApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CustomCardApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(CustomCardApp instance) {
      // checkNotNull throws NullPointerException here, so a null app fails at seeding rather than
      // at build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

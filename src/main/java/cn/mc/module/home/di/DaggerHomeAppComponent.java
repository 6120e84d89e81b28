/*
 * Builds and holds the object graph for the home module. initialize wires the providers in a
 * chain: the HomeApp seed, then its Context, an OkHttpClient, the two API interfaces, the
 * repository, HomeViewModel and finally McViewModelFactory. injectHomeApp gives the application
 * its dispatching injectors, and only the support-fragment one has a type mapped, HomeFragment.
 * Each time a HomeFragment is injected, a new subcomponent sets its view model factory and child
 * fragment injector from the shared graph. The component can only be built through Builder, which
 * needs the HomeApp seed first.
 */
package cn.mc.module.home.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.home.HomeApp;
import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;
import cn.mc.module.home.di.module.HomeApiModule;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeApiFactory;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeNewsApiFactory;
import cn.mc.module.home.di.module.HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent;
import cn.mc.module.home.repository.HomeRepository_Factory;
import cn.mc.module.home.ui.HomeFragment;
import cn.mc.module.home.viewmodel.HomeViewModel;
import cn.mc.module.home.viewmodel.HomeViewModel_Factory;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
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

public final class DaggerHomeAppComponent implements HomeAppComponent {
  /**
   * Returns the same HomeApp object that was given to the builder, on every get.
   */
  private Provider<HomeApp> seedInstanceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<HomeApi> provideHomeApiProvider;

  private Provider<HomeNewsApi> provideHomeNewsApiProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each request for a repository builds a new one
   * from the two API providers.
   */
  private HomeRepository_Factory homeRepositoryProvider;

  /**
   * This provider is also unscoped, so every HomeViewModel that is created gets its own instance
   * and its own repository.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each get returns a new builder, so every injected HomeFragment gets its own subcomponent.
   */
  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private DaggerHomeAppComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The maps for activities, receivers, framework fragments, services and content providers are
   * empty, so these injectors hold no factory for any type of those kinds.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<android.app.Fragment>
      getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // HomeFragment is the only support fragment type in this map; the raw cast lets the builder
    // provider fit the map's wildcard value type.
    return Collections
        .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(
            HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    // A new dispatching injector is made on each call; both the application and every HomeFragment
    // ask for one.
    return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This provider reads nothing from the builder, so its place in this method does not matter.
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    // Each later provider is created from providers already assigned, so these steps must follow
    // the dependency chain. A provider assigned out of order would be passed to its factory while
    // still null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck keeps the first value it makes and returns it on later gets, which gives one
    // Context, one OkHttpClient and one of each API per component.
    this.provideContextProvider =
        DoubleCheck.provider(HomeAppModule_ProvideContextFactory.create(builder.homeAppModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // Both API interfaces are built from the same single OkHttpClient.
    this.provideHomeApiProvider =
        DoubleCheck.provider(
            HomeApiModule_ProvideHomeApiFactory.create(builder.homeApiModule, provideOkHttpProvider));
    this.provideHomeNewsApiProvider =
        DoubleCheck.provider(
            HomeApiModule_ProvideHomeNewsApiFactory.create(
                builder.homeApiModule, provideOkHttpProvider));
    this.homeRepositoryProvider =
        HomeRepository_Factory.create(provideHomeApiProvider, provideHomeNewsApiProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(homeRepositoryProvider);
    // This one-entry map, keyed by HomeViewModel.class, is the only view model source handed to
    // McViewModelFactory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(HomeViewModel.class, (Provider) homeViewModelProvider)
            .build();
    // One factory exists per component and is shared by every HomeFragment that is injected.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(HomeApp homeApp) {
    injectHomeApp(homeApp);
  }

  /**
   * Fills DaggerApplication's five framework injector fields, marks the instance as injected, and
   * then sets the support-fragment injector that routes HomeFragment.
   */
  private HomeApp injectHomeApp(HomeApp instance) {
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
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  private final class HomeFragmentSubcomponentBuilder
      extends HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeFragmentSubcomponent build() {
      // Injection needs the fragment instance, so building without seedInstance fails at once
      // instead of later.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    /**
     * The builder's fragment is not kept; injection uses only providers from the outer component.
     */
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // get on the double-checked provider returns the same factory for every fragment.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // The child injector lets fragments nested in HomeFragment be injected through the same
      // HomeFragment-only map.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Only the seed instance is required; build creates any module that was not supplied with its
   * no-argument constructor.
   */
  private static final class Builder extends HomeAppComponent.Builder {
    private HomeAppModule homeAppModule;

    private BaseApiModule baseApiModule;

    private HomeApiModule homeApiModule;

    private HomeApp seedInstance;

    @Override
    public HomeAppComponent build() {
      if (homeAppModule == null) {
        this.homeAppModule = new HomeAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (homeApiModule == null) {
        this.homeApiModule = new HomeApiModule();
      }
      // HomeApp.applicationInjector calls create(this), which sets the seed before build, so this
      // check passes in normal startup.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeAppComponent(this);
    }

    @Override
    public void seedInstance(HomeApp instance) {
      // checkNotNull rejects a null application here instead of at build time.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

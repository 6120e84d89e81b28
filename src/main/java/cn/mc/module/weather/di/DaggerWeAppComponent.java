/*
 * Builds and wires the weather module's object graph for the application. The static builder()
 * returns a Builder that takes the WeApp instance and fills in default modules, and the
 * constructor then links providers from the app's Context through an OkHttpClient and the HTTP API
 * to a repository, six view-model factories and one shared McViewModelFactory. inject(WeApp) gives
 * the application dispatching injectors keyed by class. When an activity or support fragment is
 * injected, its entry yields a fresh subcomponent builder, which is seeded, built and then writes
 * fragment injectors and the shared view-model factory into that instance. The Context,
 * OkHttpClient, WeHttpApi and McViewModelFactory providers are wrapped in DoubleCheck, so each of
 * these is created once and shared by everything this component injects.
 */
package cn.mc.module.weather.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.weather.WeApp;
import cn.mc.module.weather.data.api.WeHttpApi;
import cn.mc.module.weather.di.module.WeApiModule;
import cn.mc.module.weather.di.module.WeApiModule_ProvideHttpApiFactory;
import cn.mc.module.weather.di.module.WeBuildersModule_BindAddCityActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCardManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCityManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindRemindActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindSettingActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherDetailFragment;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherFragment;
import cn.mc.module.weather.repository.WeRepository_Factory;
import cn.mc.module.weather.ui.AddCityActivity;
import cn.mc.module.weather.ui.CardManagerActivity;
import cn.mc.module.weather.ui.CityManagerActivity;
import cn.mc.module.weather.ui.RemindCityActivity;
import cn.mc.module.weather.ui.SettingActivity;
import cn.mc.module.weather.ui.WeatherActivity;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.module.weather.ui.WeatherFragment;
import cn.mc.module.weather.viewmodel.AddCityViewModel;
import cn.mc.module.weather.viewmodel.AddCityViewModel_Factory;
import cn.mc.module.weather.viewmodel.DetailViewModel;
import cn.mc.module.weather.viewmodel.DetailViewModel_Factory;
import cn.mc.module.weather.viewmodel.ManagerViewModel;
import cn.mc.module.weather.viewmodel.ManagerViewModel_Factory;
import cn.mc.module.weather.viewmodel.RemindViewModel;
import cn.mc.module.weather.viewmodel.RemindViewModel_Factory;
import cn.mc.module.weather.viewmodel.SettingViewModel;
import cn.mc.module.weather.viewmodel.SettingViewModel_Factory;
import cn.mc.module.weather.viewmodel.WeatherViewModel;
import cn.mc.module.weather.viewmodel.WeatherViewModel_Factory;

import com.elrolia.basic.base.BaseMvvmActivity_MembersInjector;
import com.elrolia.basic.base.BaseMvvmFragment_MembersInjector;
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

/**
 * Component implementation whose only entry point is builder(); the constructor is private, so
 * every instance passes the checks in Builder.build first.
 */
public final class DaggerWeAppComponent implements WeAppComponent {
  /**
   * Wraps the WeApp given to Builder.seedInstance; InstanceFactory hands back that same object on
   * every get, and it is the root input of the Context provider.
   */
  private Provider<WeApp> seedInstanceProvider;

  /**
   * Scoped with DoubleCheck, so the first get() computes the Context from the WeApp and every
   * later get() reuses it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped client built from the scoped Context; the HTTP API provider below depends on it.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Scoped HTTP API built on the shared OkHttpClient; it is the only dependency handed to the
   * repository factory.
   */
  private Provider<WeHttpApi> provideHttpApiProvider;

  /**
   * Each get() on this and the seven providers below returns a brand-new subcomponent builder, so
   * every activity or fragment instance gets its own seed and subcomponent.
   */
  private Provider<WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder>
      weatherActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder>
      cityManagerActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder>
      cardManagerActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder>
      addCityActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder>
      remindCityActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder>
      weatherFragmentSubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Builder>
      weatherDetailFragmentSubcomponentBuilderProvider;

  /**
   * Repository factory with no DoubleCheck around it, so this component does not cache what it
   * returns.
   */
  private WeRepository_Factory weRepositoryProvider;

  /**
   * The six view-model factories from here down all read from the same repository factory and are
   * keyed by class in the map provider below.
   */
  private WeatherViewModel_Factory weatherViewModelProvider;

  private DetailViewModel_Factory detailViewModelProvider;

  private SettingViewModel_Factory settingViewModelProvider;

  private ManagerViewModel_Factory managerViewModelProvider;

  private AddCityViewModel_Factory addCityViewModelProvider;

  private RemindViewModel_Factory remindViewModelProvider;

  /**
   * Map from view-model class to its provider; this is the sole input to the McViewModelFactory
   * provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped, so every activity and fragment injected by this component receives the same
   * McViewModelFactory instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * All providers are set up eagerly here, but most objects are only created on the first get().
   */
  private DaggerWeAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Public entry point: callers must call seedInstance on the returned Builder before build, or
   * build throws.
   */
  public static WeAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each of the six activity classes to its subcomponent-builder provider. The raw (Provider)
   * casts are needed because Java generics do not treat a Provider of a concrete Builder as a
   * Provider of AndroidInjector.Factory. A new map is built on every call, sized for exactly six
   * entries.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(6)
        .put(
            WeatherActivity.class,
            (Provider) weatherActivitySubcomponentBuilderProvider)
        .put(
            SettingActivity.class,
            (Provider) settingActivitySubcomponentBuilderProvider)
        .put(
            CityManagerActivity.class,
            (Provider) cityManagerActivitySubcomponentBuilderProvider)
        .put(
            CardManagerActivity.class,
            (Provider) cardManagerActivitySubcomponentBuilderProvider)
        .put(
            AddCityActivity.class,
            (Provider) addCityActivitySubcomponentBuilderProvider)
        .put(
            RemindCityActivity.class,
            (Provider) remindCityActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new dispatcher on each call. An activity whose exact class is not one of the six
   * keys has no factory in this map.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so this dispatcher has no factory for any BroadcastReceiver class.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Dispatcher for framework android.app.Fragment with an empty map. Activities still receive it,
   * but no framework fragment class has a factory here.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Empty map, so no Service class can be injected through this component.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * Empty map, so no ContentProvider class can be injected through this component.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Support-library fragment map with the two fragment classes. It uses the same raw-cast pattern
   * as the activity map and is rebuilt on each call.
   */
  private Map<
          Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                newMapBuilder(2)
        .put(
            WeatherFragment.class,
            (Provider) weatherFragmentSubcomponentBuilderProvider)
        .put(
            WeatherDetailFragment.class,
            (Provider) weatherDetailFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Given to the application, to every activity as its support fragment injector and to each
   * fragment as its child fragment injector, so nested fragments resolve against the same two
   * entries.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Order matters here: each create call captures the provider field passed in at that moment. For
   * example, if provideOkHttpProvider were assigned before provideContextProvider, it would
   * capture null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers construct inner-class builders, so each builder can later reach the
    // outer component's scoped providers through DaggerWeAppComponent.this.
    this.weatherActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder get() {
            return new WeatherActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.cityManagerActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder
              get() {
            return new CityManagerActivitySubcomponentBuilder();
          }
        };
    this.cardManagerActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder
              get() {
            return new CardManagerActivitySubcomponentBuilder();
          }
        };
    this.addCityActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder get() {
            return new AddCityActivitySubcomponentBuilder();
          }
        };
    this.remindCityActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder get() {
            return new RemindCityActivitySubcomponentBuilder();
          }
        };
    this.weatherFragmentSubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder get() {
            return new WeatherFragmentSubcomponentBuilder();
          }
        };
    this.weatherDetailFragmentSubcomponentBuilderProvider =
        new Provider<
            WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent
                  .Builder
              get() {
            return new WeatherDetailFragmentSubcomponentBuilder();
          }
        };
    // builder.seedInstance is known to be non-null here because Builder.build throws before
    // calling the constructor if it is missing.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // This step and the two below form the chain WeApp to Context to OkHttpClient to WeHttpApi.
    // Each level is wrapped in DoubleCheck, so one request for the API creates at most one of
    // each.
    this.provideContextProvider =
        DoubleCheck.provider(WeAppModule_ProvideContextFactory.create(
            builder.weAppModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(BaseApiModule_ProvideOkHttpFactory.create(
            builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(WeApiModule_ProvideHttpApiFactory.create(
            builder.weApiModule, provideOkHttpProvider));
    // The repository depends only on the scoped HTTP API, so any repository instances it yields
    // share one client.
    this.weRepositoryProvider = WeRepository_Factory.create(provideHttpApiProvider);
    // All six view-model factories receive the same repository factory.
    this.weatherViewModelProvider = WeatherViewModel_Factory.create(weRepositoryProvider);
    this.detailViewModelProvider = DetailViewModel_Factory.create(weRepositoryProvider);
    this.settingViewModelProvider = SettingViewModel_Factory.create(weRepositoryProvider);
    this.managerViewModelProvider = ManagerViewModel_Factory.create(weRepositoryProvider);
    this.addCityViewModelProvider = AddCityViewModel_Factory.create(weRepositoryProvider);
    this.remindViewModelProvider = RemindViewModel_Factory.create(weRepositoryProvider);
    // Builds a provider of a six-entry map; the raw casts adapt each concrete factory to
    // Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(WeatherViewModel.class, (Provider) weatherViewModelProvider)
            .put(DetailViewModel.class, (Provider) detailViewModelProvider)
            .put(SettingViewModel.class, (Provider) settingViewModelProvider)
            .put(ManagerViewModel.class, (Provider) managerViewModelProvider)
            .put(AddCityViewModel.class, (Provider) addCityViewModelProvider)
            .put(RemindViewModel.class, (Provider) remindViewModelProvider)
            .build();
    // Wrapping in DoubleCheck makes this the one McViewModelFactory that every
    // injectViewModelFactory call below receives.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Must be called with the same WeApp for the dispatchers to be in place before any activity asks
   * to be injected.
   */
  @Override
  public void inject(WeApp weApp) {
    injectWeApp(weApp);
  }

  /**
   * Writes five framework dispatchers, then calls injectSetInjected, then writes the
   * support-fragment dispatcher. Each getter call builds a fresh map and dispatcher, so the
   * application holds its own instances.
   */
  private WeApp injectWeApp(WeApp instance) {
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

  /**
   * Holds the WeatherActivity handed in by the dispatcher; seedInstance rejects null through
   * checkNotNull.
   */
  private final class WeatherActivitySubcomponentBuilder
      extends WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder {
    private WeatherActivity seedInstance;

    @Override
    public void seedInstance(WeatherActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Fails with IllegalStateException naming WeatherActivity if seedInstance was never called.
     */
    @Override
    public WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WeatherActivity.class.getCanonicalName() + " must be set");
      }
      return new WeatherActivitySubcomponentImpl(this);
    }
  }

  /**
   * The constructor takes the builder but keeps no fields, so all state it uses comes from the
   * outer component.
   */
  private final class WeatherActivitySubcomponentImpl
      implements WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent {
    private WeatherActivitySubcomponentImpl(WeatherActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherActivity activity) {
      injectWeatherActivity(activity);
    }

    /**
     * Gives the activity the support and framework fragment dispatchers and the shared
     * McViewModelFactory. The cast is needed because the field expects ViewModelProvider.Factory.
     */
    private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the WeatherActivity builder, applied to SettingActivity.
   */
  private final class SettingActivitySubcomponentBuilder
      extends WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Throws IllegalStateException with SettingActivity's canonical name when unseeded.
     */
    @Override
    public WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }
  }

  /**
   * Constructor keeps nothing from the builder, so injection depends only on the outer component's
   * providers.
   */
  private final class SettingActivitySubcomponentImpl
      implements WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Writes the same three members as the other activity injections, so SettingActivity shares
     * the single view-model factory.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for CityManagerActivity; a null argument fails immediately in checkNotNull instead
   * of at build.
   */
  private final class CityManagerActivitySubcomponentBuilder
      extends WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder {
    private CityManagerActivity seedInstance;

    @Override
    public void seedInstance(CityManagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming CityManagerActivity.
     */
    @Override
    public WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CityManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CityManagerActivitySubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent; every call reads the outer component's current providers.
   */
  private final class CityManagerActivitySubcomponentImpl
      implements WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent {
    private CityManagerActivitySubcomponentImpl(CityManagerActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CityManagerActivity activity) {
      injectCityManagerActivity(activity);
    }

    /**
     * Supplies both fragment dispatchers and the shared McViewModelFactory to CityManagerActivity.
     */
    private CityManagerActivity injectCityManagerActivity(CityManagerActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for CardManagerActivity with the same null rejection in seedInstance.
   */
  private final class CardManagerActivitySubcomponentBuilder
      extends WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder {
    private CardManagerActivity seedInstance;

    @Override
    public void seedInstance(CardManagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming CardManagerActivity.
     */
    @Override
    public WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CardManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CardManagerActivitySubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that delegates to the outer component.
   */
  private final class CardManagerActivitySubcomponentImpl
      implements WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent {
    private CardManagerActivitySubcomponentImpl(CardManagerActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CardManagerActivity activity) {
      injectCardManagerActivity(activity);
    }

    /**
     * Supplies both fragment dispatchers and the shared McViewModelFactory to CardManagerActivity.
     */
    private CardManagerActivity injectCardManagerActivity(CardManagerActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for AddCityActivity with the same null rejection.
   */
  private final class AddCityActivitySubcomponentBuilder
      extends WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder {
    private AddCityActivity seedInstance;

    @Override
    public void seedInstance(AddCityActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming AddCityActivity.
     */
    @Override
    public WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddCityActivity.class.getCanonicalName() + " must be set");
      }
      return new AddCityActivitySubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that delegates to the outer component.
   */
  private final class AddCityActivitySubcomponentImpl
      implements WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent {
    private AddCityActivitySubcomponentImpl(AddCityActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddCityActivity activity) {
      injectAddCityActivity(activity);
    }

    /**
     * Supplies both fragment dispatchers and the shared McViewModelFactory to AddCityActivity.
     */
    private AddCityActivity injectAddCityActivity(AddCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for RemindCityActivity, which is keyed in the activity map under
   * RemindCityActivity.class.
   */
  private final class RemindCityActivitySubcomponentBuilder
      extends WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder {
    private RemindCityActivity seedInstance;

    @Override
    public void seedInstance(RemindCityActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming RemindCityActivity.
     */
    @Override
    public WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RemindCityActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindCityActivitySubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that delegates to the outer component.
   */
  private final class RemindCityActivitySubcomponentImpl
      implements WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent {
    private RemindCityActivitySubcomponentImpl(RemindCityActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RemindCityActivity activity) {
      injectRemindCityActivity(activity);
    }

    /**
     * Supplies both fragment dispatchers and the shared McViewModelFactory to RemindCityActivity.
     */
    private RemindCityActivity injectRemindCityActivity(RemindCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed holder for WeatherFragment, reached through the support-fragment map rather than the
   * framework fragment map.
   */
  private final class WeatherFragmentSubcomponentBuilder
      extends WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder {
    private WeatherFragment seedInstance;

    @Override
    public void seedInstance(WeatherFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming WeatherFragment.
     */
    @Override
    public WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WeatherFragment.class.getCanonicalName() + " must be set");
      }
      return new WeatherFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent; each WeatherFragment injection creates a new one through a new
   * builder.
   */
  private final class WeatherFragmentSubcomponentImpl
      implements WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent {
    private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherFragment fragment) {
      injectWeatherFragment(fragment);
    }

    /**
     * Fragments receive two members instead of three: the shared view-model factory and the
     * support dispatcher for their children. They get no framework fragment injector.
     */
    private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Seed holder for WeatherDetailFragment, the second entry of the support-fragment map.
   */
  private final class WeatherDetailFragmentSubcomponentBuilder
      extends WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Builder {
    private WeatherDetailFragment seedInstance;

    @Override
    public void seedInstance(WeatherDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Unseeded build throws IllegalStateException naming WeatherDetailFragment.
     */
    @Override
    public WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WeatherDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new WeatherDetailFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Stateless subcomponent that delegates to the outer component.
   */
  private final class WeatherDetailFragmentSubcomponentImpl
      implements WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent {
    private WeatherDetailFragmentSubcomponentImpl(WeatherDetailFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherDetailFragment fragment) {
      injectWeatherDetailFragment(fragment);
    }

    /**
     * Same two writes as WeatherFragment, so a child fragment nested in a detail fragment resolves
     * through the same two-entry map.
     */
    private WeatherDetailFragment injectWeatherDetailFragment(WeatherDetailFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerWeAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerWeAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Collects the WeApp seed and the three modules consumed by initialize; no code in this file
   * assigns the module fields except build.
   */
  private static final class Builder extends WeAppComponent.Builder {
    private WeAppModule weAppModule;

    private BaseApiModule baseApiModule;

    private WeApiModule weApiModule;

    private WeApp seedInstance;

    /**
     * A null WeApp fails immediately in checkNotNull with a NullPointerException.
     */
    @Override
    public void seedInstance(WeApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Fills missing modules with default instances before checking the seed, then creates the
     * component.
     */
    @Override
    public WeAppComponent build() {
      // These three defaults mean callers never have to supply modules for build to succeed.
      if (weAppModule == null) {
        this.weAppModule = new WeAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (weApiModule == null) {
        this.weApiModule = new WeApiModule();
      }
      // The seed is the only required input; without it, build throws IllegalStateException with
      // WeApp's canonical name and no component is created.
      if (seedInstance == null) {
        throw new IllegalStateException(WeApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerWeAppComponent(this);
    }
  }
}

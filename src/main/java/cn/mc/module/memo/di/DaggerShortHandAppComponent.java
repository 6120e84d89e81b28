/*
 * Dagger component implementation for the memo module. Its builder requires the seed application
 * and fills in default modules. initialize then chains providers from the application context
 * through an OkHttp client, the ShortHandApi and a repository to two view models, and on to one
 * shared McViewModelFactory. Injecting the application hands it dispatching injectors keyed by
 * class. Later, ShMainActivity, SearchActivity and the two support fragments each get their own
 * subcomponent, which supplies that factory and the fragment injectors. All providers are assigned
 * in the constructor, before any injection can call get on them.
 */
package cn.mc.module.memo.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.memo.ShortHandApp;
import cn.mc.module.memo.data.api.ShortHandApi;
import cn.mc.module.memo.di.module.ShortHandApiModule;
import cn.mc.module.memo.di.module.ShortHandApiModule_ProvideHttpApiFactory;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent;
import cn.mc.module.memo.resitory.ShortHandResitory_Factory;
import cn.mc.module.memo.ui.FrShortandMain;
import cn.mc.module.memo.ui.FrShorthandList;
import cn.mc.module.memo.ui.SearchActivity;
import cn.mc.module.memo.ui.ShMainActivity;
import cn.mc.module.memo.viewmodel.MemoMainViewModel;
import cn.mc.module.memo.viewmodel.MemoMainViewModel_Factory;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel_Factory;

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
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
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerShortHandAppComponent implements ShortHandAppComponent{
  /**
   * Lazily creates and then reuses one Context, taken from the seed application's
   * getApplicationContext.
   */
  private Provider<Context> provideContextProvider;

  /**
   * A single OkHttpClient from BaseApiModule, built from the shared context on the first get.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * A single ShortHandApi, built by ShortHandApiModule from the shared OkHttpClient.
   */
  private Provider<ShortHandApi> provideHttpApiProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing in this component caches what it returns; each get goes
   * back to the factory.
   */
  private ShortHandResitory_Factory shortHandResitoryProvider;

  private MemoMainViewModel_Factory memoMainViewModelProvider;

  private ShorthandListViewModel_Factory shorthandListViewModelProvider;

  /**
   * Keyed by view model class, with exactly two entries: MemoMainViewModel and
   * ShorthandListViewModel.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
  mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One McViewModelFactory shared by every activity and fragment this component injects, because
   * DoubleCheck keeps the first instance it creates.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Wraps the ShortHandApp passed to the builder; it is the only source of the Context further
   * down the chain.
   */
  private Provider<ShortHandApp> seedInstanceProvider;

  /**
   * Each of the four builder providers returns a fresh subcomponent builder on every get, so each
   * injected activity or fragment gets its own subcomponent.
   */
  private Provider<ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent.Builder>
      shMainActivitySubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.Builder>
      frShorthandListSubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder>
      frShortandMainSubcomponentBuilderProvider;

  /**
   * Private, so callers must go through builder(), whose build has already checked the seed
   * instance and supplied default modules.
   */
  private DaggerShortHandAppComponent(Builder builder) {
    initialize(builder);
  }

  public static ShortHandAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Lists the activity classes this component can inject. The raw Provider casts let the typed
   * builder providers fit the map's wildcard value type, which generics would otherwise reject. An
   * activity without an entry here cannot be injected through the dispatching injector.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2)
        .put(ShMainActivity.class, (Provider) shMainActivitySubcomponentBuilderProvider)
        .put(
            SearchActivity.class,
            (Provider) searchActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatching injector on every call; nothing caches it, so the application and
   * each activity receive separate instances backed by the same builder providers.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The BroadcastReceiver, framework Fragment, Service and ContentProvider injectors all start
   * from empty maps, so this component can inject none of those types.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections
                .<Class<? extends BroadcastReceiver>,
                        Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                    emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections
                .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                    emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections
                .<Class<? extends ContentProvider>,
                        Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                    emptyMap());
  }

  /**
   * Support-library fragments are kept apart from the framework Fragment map above; only
   * FrShorthandList and FrShortandMain are registered.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2)
        .put(FrShorthandList.class, (Provider) frShorthandListSubcomponentBuilderProvider)
        .put(FrShortandMain.class, (Provider) frShortandMainSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Used for the application, both activities and both fragments, so nested support fragments
   * resolve through the same two entries.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * The unchecked warning comes from the raw Provider casts in the view model map below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four anonymous providers depend on nothing else here, so their position does not matter;
    // each get simply constructs a new inner builder.
    this.shMainActivitySubcomponentBuilderProvider =
        new Provider<ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent.Builder>() {
          @Override
          public ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent.Builder
              get() {
            return new ShMainActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent.Builder>() {
          @Override
          public ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent.Builder
              get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.frShorthandListSubcomponentBuilderProvider =
        new Provider<ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.Builder>() {
          @Override
          public ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.Builder
              get() {
            return new FrShorthandListSubcomponentBuilder();
          }
        };
    this.frShortandMainSubcomponentBuilderProvider =
        new Provider<ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder>() {
          @Override
          public ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder
              get() {
            return new FrShortandMainSubcomponentBuilder();
          }
        };
    // From here on the order is required: each create call stores the provider object it is given,
    // so a provider assigned later would reach its dependents as null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck turns each of the next three into a lazy singleton: the module method runs only
    // on the first get.
    this.provideContextProvider =
        DoubleCheck.provider(
            ShortHandAppModule_ProvideContextFactory.create(
                builder.shortHandAppModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            ShortHandApiModule_ProvideHttpApiFactory.create(
                builder.shortHandApiModule, provideOkHttpProvider));
    // The repository and both view model factories share the one cached ShortHandApi, but are
    // themselves not cached here.
    this.shortHandResitoryProvider = ShortHandResitory_Factory.create(provideHttpApiProvider);
    this.memoMainViewModelProvider = MemoMainViewModel_Factory.create(shortHandResitoryProvider);
    this.shorthandListViewModelProvider = ShorthandListViewModel_Factory.create(shortHandResitoryProvider);
    // Each put pairs a view model class with its provider; adding a view model means adding a put
    // here.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(MemoMainViewModel.class, (Provider) memoMainViewModelProvider)
            .put(ShorthandListViewModel.class, (Provider) shorthandListViewModelProvider)
            .build();
    // Cached, so one factory object reads the map above for the whole lifetime of the component.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(ShortHandApp shortHandApp) {
    injectShortHandApp(shortHandApp);
  }

  /**
   * Assigns the five framework injectors, then calls the library's setInjected hook, then the
   * support-fragment injector; each getter builds a new dispatching injector for this call.
   */
  private ShortHandApp injectShortHandApp(ShortHandApp instance) {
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
   * The four subcomponent builders share one rule: seedInstance rejects null through
   * Preconditions, and build throws IllegalStateException if no seed was set, e.g.
   * "cn.mc.module.memo.ui.ShMainActivity must be set".
   */
  private final class ShMainActivitySubcomponentBuilder
      extends ShMainActivitySubcomponent.Builder {
    private ShMainActivity seedInstance;

    @Override
    public ShMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ShMainActivity.class.getCanonicalName() + " must be set");
      }

      return new ShMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShMainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor keeps nothing from its builder; every injected value comes from the enclosing
   * component's fields and getters.
   */
  private final class ShMainActivitySubcomponentImpl implements ShMainActivitySubcomponent {
    private ShMainActivitySubcomponentImpl(ShMainActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ShMainActivity activity) {
      injectShMainActivity(activity);
    }

    /**
     * Gives the activity both the support and the framework fragment injectors plus the shared
     * McViewModelFactory; the framework injector has an empty map.
     */
    private ShMainActivity injectShMainActivity(ShMainActivity instance) {
      BaseAacActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, DaggerShortHandAppComponent.this
                  .getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, DaggerShortHandAppComponent.this
                  .getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector
          .injectViewModelFactory(
              instance, DaggerShortHandAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SearchActivitySubcomponentBuilder
      extends SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchActivity.class.getCanonicalName() + " must be set");
      }

      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * The same three injections as ShMainActivity, in the same order, drawn from the same
     * component state.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseAacActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, DaggerShortHandAppComponent.this
                  .getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, DaggerShortHandAppComponent.this
                  .getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector
          .injectViewModelFactory(
              instance, DaggerShortHandAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FrShorthandListSubcomponentBuilder
      extends FrShorthandListSubcomponent.Builder {
    private FrShorthandList seedInstance;

    @Override
    public FrShorthandListSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FrShorthandList.class.getCanonicalName() + " must be set");
      }

      return new FrShorthandListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrShorthandList instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FrShorthandListSubcomponentImpl implements FrShorthandListSubcomponent {
    private FrShorthandListSubcomponentImpl(FrShorthandListSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FrShorthandList list) {
      injectFrShorthandList(list);
    }

    /**
     * Fragments get the shared view model factory and a support injector for child fragments,
     * which can dispatch only to FrShorthandList and FrShortandMain.
     */
    private FrShorthandList injectFrShorthandList(FrShorthandList instance) {
      BaseAacFragment_MembersInjector
          .injectViewModelFactory(
              instance, DaggerShortHandAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector
          .injectChildFragmentInjector(
              instance,
              DaggerShortHandAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class FrShortandMainSubcomponentBuilder
      extends FrShortandMainSubcomponent.Builder {
    private FrShortandMain seedInstance;

    @Override
    public FrShortandMainSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FrShortandMain.class.getCanonicalName() + " must be set");
      }

      return new FrShortandMainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrShortandMain instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FrShortandMainSubcomponentImpl implements FrShortandMainSubcomponent {
    private FrShortandMainSubcomponentImpl(FrShortandMainSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FrShortandMain main) {
      injectFrShortandMain(main);
    }

    /**
     * Identical to the FrShorthandList injection.
     */
    private FrShortandMain injectFrShortandMain(FrShortandMain instance) {
      BaseAacFragment_MembersInjector
          .injectViewModelFactory(
              instance, DaggerShortHandAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector
          .injectChildFragmentInjector(
              instance,
              DaggerShortHandAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * No setters exist for the three module fields, so build always default-constructs them; only
   * seedInstance must be supplied.
   */
  private static final class Builder extends ShortHandAppComponent.Builder {
    private ShortHandAppModule shortHandAppModule;

    private BaseApiModule baseApiModule;

    private ShortHandApiModule shortHandApiModule;

    private ShortHandApp seedInstance;

    @Override
    public ShortHandAppComponent build() {
      // Modules are filled in before the seed check, so a missing seed still throws
      // IllegalStateException with the message "cn.mc.module.memo.ShortHandApp must be set".
      if (shortHandAppModule == null) {
        this.shortHandAppModule = new ShortHandAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (shortHandApiModule == null) {
        this.shortHandApiModule = new ShortHandApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ShortHandApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortHandAppComponent(this);
    }

    @Override
    public void seedInstance(ShortHandApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

/*
 * Builds the dependency graph for NewStockApp and injects the app and its three activities. A
 * Builder takes the app instance and fills in default modules, then initialize wires providers in
 * dependency order: app, Context, OkHttpClient, NewStockApi, repository, view model, view-model
 * map, McViewModelFactory. injectNewStockApp gives the app one dispatching injector per Android
 * component type; only the Activity one has entries, mapping each activity class to a provider of
 * a fresh subcomponent builder. Each subcomponent then injects its activity with fragment
 * injectors and the shared cached view-model factory.
 */
package cn.mc.module.newstock.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.newstock.NewStockApp;
import cn.mc.module.newstock.data.api.NewStockApi;
import cn.mc.module.newstock.di.module.NewStockApiModule;
import cn.mc.module.newstock.di.module.NewStockApiModule_ProvideHttpApiFactory;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockInfoH5Activity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockListActivity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockSetActivity;
import cn.mc.module.newstock.repository.NewStockResitory_Factory;
import cn.mc.module.newstock.ui.NewStockInfoH5Activity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.newstock.ui.NewStockSetActivity;
import cn.mc.module.newstock.viewmodel.NewStockViewModel;
import cn.mc.module.newstock.viewmodel.NewStockViewModel_Factory;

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

public final class DaggerNewStockAppComponent implements NewStockAppComponent {
  /**
   * Always yields the exact NewStockApp passed to Builder.seedInstance; every other provider in
   * the chain starts from it.
   */
  private Provider<NewStockApp> seedInstanceProvider;

  /**
   * Cached application Context, obtained from the seeded app on the first get and reused
   * afterwards.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached NewStockApi, built once from the cached OkHttpClient.
   */
  private Provider<NewStockApi> provideHttpApiProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Not wrapped in DoubleCheck, so no caching is added here; each get goes straight to the
   * factory, which draws on the API provider.
   */
  private NewStockResitory_Factory newStockResitoryProvider;

  private NewStockViewModel_Factory newStockViewModelProvider;

  /**
   * Holds a single entry, NewStockViewModel.class, and is what McViewModelFactory is built from.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every activity receives the same McViewModelFactory instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each get returns a new builder, so every injection of a NewStockListActivity builds its own
   * subcomponent; the next two fields work the same way for the other activities.
   */
  private Provider<
          NewStockBuildersModule_BindNewStockListActivity
              .NewStockListActivitySubcomponent.Builder>
      newStockListActivitySubcomponentBuilderProvider;

  private Provider<
          NewStockBuildersModule_BindNewStockInfoH5Activity
              .NewStockInfoH5ActivitySubcomponent.Builder>
      newStockInfoH5ActivitySubcomponentBuilderProvider;

  private Provider<
          NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent.Builder>
      newStockSetActivitySubcomponentBuilderProvider;

  /**
   * Private so the graph is created only through builder().build(), which has already checked that
   * the app instance is set.
   */
  private DaggerNewStockAppComponent(Builder builder) {
    initialize(builder);
  }

  public static NewStockAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new three-entry map on every call, keyed by activity class. The raw Provider casts
   * are needed because a provider of a concrete subcomponent builder is not, under Java's
   * invariant generics, a Provider<AndroidInjector.Factory<? extends Activity>>; the builders
   * serve as those factories, and the annotation hides the resulting unchecked warnings.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(3)
        .put(NewStockListActivity.class, (Provider) newStockListActivitySubcomponentBuilderProvider)
        .put(
            NewStockInfoH5Activity.class,
            (Provider) newStockInfoH5ActivitySubcomponentBuilderProvider)
        .put(NewStockSetActivity.class, (Provider) newStockSetActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The dispatching injector looks up the runtime class of the object it is asked to inject in
   * this map, so any Activity class other than the three listed has no entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The BroadcastReceiver, Fragment, Service and ContentProvider injectors below are built on
   * empty maps, so no class of those kinds is registered; each call returns a fresh injector.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Same as the framework Fragment variant, but for support-library fragments; its map is also
   * empty.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
            Collections.<
                    Class<? extends android.support.v4.app.Fragment>,
                    Provider<
                        AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                emptyMap());
  }

  /**
   * Assigns every provider field. Order matters because each create call captures the provider
   * objects it is given at that moment, so a dependency's field must be set before any dependent
   * reads it; swapping two steps would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous providers create a new subcomponent builder per call and read no other
    // field, so they can safely come first.
    this.newStockListActivitySubcomponentBuilderProvider =
        new Provider<
            NewStockBuildersModule_BindNewStockListActivity
                .NewStockListActivitySubcomponent.Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
                  .Builder
              get() {
            return new NewStockListActivitySubcomponentBuilder();
          }
        };
    this.newStockInfoH5ActivitySubcomponentBuilderProvider =
        new Provider<
            NewStockBuildersModule_BindNewStockInfoH5Activity
                .NewStockInfoH5ActivitySubcomponent.Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
                  .Builder
              get() {
            return new NewStockInfoH5ActivitySubcomponentBuilder();
          }
        };
    this.newStockSetActivitySubcomponentBuilderProvider =
        new Provider<
            NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
                .Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
                  .Builder
              get() {
            return new NewStockSetActivitySubcomponentBuilder();
          }
        };
    // Builder.build has already guaranteed that seedInstance is non-null before this runs.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck memoizes the first result, so the Context is fetched from the app once and
    // reused, matching the @Singleton scope of provideContext.
    this.provideContextProvider =
        DoubleCheck.provider(
            NewStockAppModule_ProvideContextFactory.create(
                builder.newStockAppModule, seedInstanceProvider));
    // OkHttpClient depends on the cached Context, so this step must follow it; the client is
    // cached as well.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // The API depends on the cached OkHttpClient, so one client backs every API call.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            NewStockApiModule_ProvideHttpApiFactory.create(
                builder.newStockApiModule, provideOkHttpProvider));
    // The repository and the view model are unscoped: no DoubleCheck wraps either of them.
    this.newStockResitoryProvider = NewStockResitory_Factory.create(provideHttpApiProvider);
    this.newStockViewModelProvider =
        NewStockViewModel_Factory.create(newStockResitoryProvider);
    // The size hint of 1 matches the single entry; the raw cast widens the view-model factory to
    // Provider<ViewModel> so it fits the map's value type.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(
                NewStockViewModel.class,
                (Provider) newStockViewModelProvider)
            .build();
    // Wrapped in DoubleCheck, so the same factory, and through it the same map, reaches all three
    // activities.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point reached through AndroidInjector; it delegates all work to injectNewStockApp.
   */
  @Override
  public void inject(NewStockApp newStockApp) {
    injectNewStockApp(newStockApp);
  }

  /**
   * Hands the app one new dispatching injector per component type, each built at this call, then
   * calls setInjected, then sets the support-fragment injector; it returns the same instance it
   * was given.
   */
  private NewStockApp injectNewStockApp(NewStockApp instance) {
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
   * Collects modules and the app instance; any module not supplied falls back to a new default
   * instance, while the app instance is mandatory.
   */
  private static final class Builder extends NewStockAppComponent.Builder {
    private NewStockAppModule newStockAppModule;

    private BaseApiModule baseApiModule;

    private NewStockApiModule newStockApiModule;

    private NewStockApp seedInstance;

    /**
     * Example: if only seedInstance was called, all three modules are created here and build
     * succeeds; if seedInstance was never called, build throws IllegalStateException naming
     * NewStockApp.
     */
    @Override
    public NewStockAppComponent build() {
      if (newStockAppModule == null) {
        this.newStockAppModule = new NewStockAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (newStockApiModule == null) {
        this.newStockApiModule = new NewStockApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(NewStockApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewStockAppComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so the null check in build only catches a seed
     * that was never set.
     */
    @Override
    public void seedInstance(NewStockApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Inner, not static, so it can construct the inner subcomponent, which reads the parent's
   * providers; build requires seedInstance, which the dispatching injector sets before calling
   * build.
   */
  private final class NewStockListActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
          .Builder {
    private NewStockListActivity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewStockListActivity.class.getCanonicalName() + " must be set");
      }
      return new NewStockListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as the list-activity builder, applied to NewStockInfoH5Activity.
   */
  private final class NewStockInfoH5ActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
          .Builder {
    private NewStockInfoH5Activity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewStockInfoH5Activity.class.getCanonicalName() + " must be set");
      }
      return new NewStockInfoH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockInfoH5Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract again, applied to NewStockSetActivity.
   */
  private final class NewStockSetActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
          .Builder {
    private NewStockSetActivity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewStockSetActivity.class.getCanonicalName() + " must be set");
      }
      return new NewStockSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor ignores the builder, so the seeded activity is not kept; injection draws only
   * on the parent's bindings.
   */
  private final class NewStockListActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent {
    private NewStockListActivitySubcomponentImpl(
        NewStockListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockListActivity activity) {
      injectNewStockListActivity(activity);
    }

    /**
     * Sets three members on the activity: the support and framework fragment injectors, each
     * freshly built and empty, and the shared cached view-model factory.
     */
    private NewStockListActivity injectNewStockListActivity(NewStockListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerNewStockAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects NewStockInfoH5Activity exactly as the list activity is injected.
   */
  private final class NewStockInfoH5ActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent {
    private NewStockInfoH5ActivitySubcomponentImpl(
        NewStockInfoH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockInfoH5Activity activity) {
      injectNewStockInfoH5Activity(activity);
    }

    private NewStockInfoH5Activity injectNewStockInfoH5Activity(NewStockInfoH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerNewStockAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects NewStockSetActivity the same way, so all three activities share one view-model
   * factory.
   */
  private final class NewStockSetActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent {
    private NewStockSetActivitySubcomponentImpl(
        NewStockSetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockSetActivity activity) {
      injectNewStockSetActivity(activity);
    }

    private NewStockSetActivity injectNewStockSetActivity(NewStockSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerNewStockAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance,
          (ViewModelProvider.Factory) DaggerNewStockAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}

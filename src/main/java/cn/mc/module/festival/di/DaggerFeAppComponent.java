/*
 * Builds the object graph for FeApp and injects it into the app, its five activities and
 * FestivalFragment. Builder.build checks the FeApp seed and fills in defaults for any module left
 * unset; initialize then links the providers once, in dependency order: seed to Context, Context
 * to OkHttpClient, OkHttpClient to HttpApi, then the repository, the view-model factories and one
 * shared McViewModelFactory. inject(FeApp) hands the app dispatching injectors keyed by component
 * class. Each activity or fragment subcomponent is created on demand from its builder provider,
 * holds no state of its own, and reads the shared factory and fragment injectors from this outer
 * instance.
 */
package cn.mc.module.festival.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.festival.FeApp;
import cn.mc.module.festival.data.api.HttpApi;
import cn.mc.module.festival.di.module.FeApiModule;
import cn.mc.module.festival.di.module.FeApiModule_ProvideHttpApiFactory;
import cn.mc.module.festival.di.module.FeBuildersModule_BindChoiceActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalDetailActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalFragment;
import cn.mc.module.festival.di.module.FeBuildersModule_BindPreActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindSettingActivity;
import cn.mc.module.festival.repository.FestivalResitory_Factory;
import cn.mc.module.festival.ui.ChoiceActivity;
import cn.mc.module.festival.ui.FestivalActivity;
import cn.mc.module.festival.ui.FestivalDetailActivity;
import cn.mc.module.festival.ui.FestivalFragment;
import cn.mc.module.festival.ui.PreActivity;
import cn.mc.module.festival.ui.SettingActivity;
import cn.mc.module.festival.viewmodel.ChoiceViewModel;
import cn.mc.module.festival.viewmodel.ChoiceViewModel_Factory;
import cn.mc.module.festival.viewmodel.DetailViewModel;
import cn.mc.module.festival.viewmodel.DetailViewModel_Factory;
import cn.mc.module.festival.viewmodel.FestivalViewModel;
import cn.mc.module.festival.viewmodel.FestivalViewModel_Factory;
import cn.mc.module.festival.viewmodel.PreViewModel;
import cn.mc.module.festival.viewmodel.PreViewModel_Factory;
import cn.mc.module.festival.viewmodel.SettingViewModel;
import cn.mc.module.festival.viewmodel.SettingViewModel_Factory;

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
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

@SuppressWarnings("unchecked")
public final class DaggerFeAppComponent implements FeAppComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the first get computes the Context and every later
   * get returns that same object for this component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<HttpApi> provideHttpApiProvider;

  /**
   * Not wrapped in DoubleCheck here, so nothing at this level caches the repository between the
   * four view-model factories that share this factory.
   */
  private FestivalResitory_Factory festivalResitoryProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each builder provider returns a fresh subcomponent builder on every get, so every activity or
   * fragment injection builds its own subcomponent.
   */
  private Provider<FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder>
      preActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder>
      choiceActivitySubcomponentBuilderProvider;

  private Provider<
          FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder>
      festivalDetailActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>
      festivalActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>
      festivalFragmentSubcomponentBuilderProvider;

  private FestivalViewModel_Factory festivalViewModelProvider;

  private SettingViewModel_Factory settingViewModelProvider;

  private ChoiceViewModel_Factory choiceViewModelProvider;

  private DetailViewModel_Factory detailViewModelProvider;

  /**
   * Class-keyed map of view-model providers, built once in initialize and passed to
   * McViewModelFactory_Factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Returns exactly the FeApp given to Builder.seedInstance, which build has already required to
   * be non-null.
   */
  private Provider<FeApp> seedInstanceProvider;

  /**
   * Only Builder.build calls this, after supplying default modules and checking the seed, so
   * initialize can read every builder field without null checks.
   */
  private DaggerFeAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must call seedInstance before build, or build throws IllegalStateException.
   */
  public static FeAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new five-entry map on each call, keyed by activity class; an activity class missing
   * here has no factory for the dispatching injector to find. The raw Provider casts are needed
   * because each field's builder type differs from the map's wildcard value type.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(5)
        .put(FestivalActivity.class, (Provider) festivalActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
        .put(ChoiceActivity.class, (Provider) choiceActivitySubcomponentBuilderProvider)
        .put(PreActivity.class, (Provider) preActivitySubcomponentBuilderProvider)
        .put(
            FestivalDetailActivity.class,
            (Provider) festivalDetailActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Not cached: a new dispatcher over a new map is built for each FeApp injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receiver classes are registered, so the map is empty.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * The framework-fragment map is empty, yet activities still receive this dispatcher through
   * injectFrameworkFragmentInjector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
            emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * FestivalFragment is the only support-fragment entry. This dispatcher goes to FeApp, to every
   * activity and to FestivalFragment as its child-fragment injector.
   */
  private Map<
          Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getSupportMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                singletonMap(
                    FestivalFragment.class,
                    (Provider) festivalFragmentSubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getSupportDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getSupportMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Order matters: each create call captures the current value of the provider field it is given,
   * so moving a line above the one that sets its input would capture null. Seed comes before
   * Context, Context before OkHttp, OkHttp before HttpApi, HttpApi before the repository, and the
   * map before McViewModelFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous inner classes, so the builders and the subcomponents they make can reach this
    // component's fields.
    this.festivalActivitySubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder get() {
            return new FestivalActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.choiceActivitySubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder get() {
            return new ChoiceActivitySubcomponentBuilder();
          }
        };
    this.preActivitySubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder get() {
            return new PreActivitySubcomponentBuilder();
          }
        };
    this.festivalDetailActivitySubcomponentBuilderProvider =
        new Provider<
            FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent
                .Builder>() {
          @Override
          public FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder
              get() {
            return new FestivalDetailActivitySubcomponentBuilder();
          }
        };
    this.festivalFragmentSubcomponentBuilderProvider =
        new Provider<
            FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder get() {
            return new FestivalFragmentSubcomponentBuilder();
          }
        };
    // builder.seedInstance is non-null here because Builder.build checked it before calling the
    // constructor.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck caches the first result, so the Context, OkHttpClient and HttpApi below are each
    // made at most once per component.
    this.provideContextProvider =
        DoubleCheck.provider(
            FeAppModule_ProvideContextFactory.create(
                builder.feAppModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            FeApiModule_ProvideHttpApiFactory.create(
                builder.feApiModule, provideOkHttpProvider));
    // One repository factory feeds the festival, setting, choice and detail view models.
    this.festivalResitoryProvider = FestivalResitory_Factory.create(provideHttpApiProvider);
    this.festivalViewModelProvider = FestivalViewModel_Factory.create(festivalResitoryProvider);
    this.settingViewModelProvider = SettingViewModel_Factory.create(festivalResitoryProvider);
    this.choiceViewModelProvider = ChoiceViewModel_Factory.create(festivalResitoryProvider);
    this.detailViewModelProvider = DetailViewModel_Factory.create(festivalResitoryProvider);
    // Five entries sized to match the builder. PreViewModel_Factory.create takes no argument, so
    // PreViewModel gets no repository from this graph.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(5)
            .put(FestivalViewModel.class, (Provider) festivalViewModelProvider)
            .put(SettingViewModel.class, (Provider) settingViewModelProvider)
            .put(ChoiceViewModel.class, (Provider) choiceViewModelProvider)
            .put(PreViewModel.class, (Provider) PreViewModel_Factory.create())
            .put(DetailViewModel.class, (Provider) detailViewModelProvider)
            .build();
    // Cached so that every activity and fragment injected below receives the same
    // McViewModelFactory instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(FeApp feApp) {
    injectFeApp(feApp);
  }

  /**
   * Sets the five framework injectors, marks the instance through injectSetInjected, then sets the
   * support-fragment injector.
   */
  private FeApp injectFeApp(FeApp instance) {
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
    // Fully qualified because the support library's DaggerApplication_MembersInjector has the same
    // simple name as the imported framework one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getSupportDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Modules are optional and default to new instances; only the FeApp seed is required.
   */
  private static final class Builder extends FeAppComponent.Builder {
    private FeAppModule feAppModule;

    private BaseApiModule baseApiModule;

    private FeApiModule feApiModule;

    private FeApp seedInstance;

    @Override
    public FeAppComponent build() {
      // A module is created only when the field is null, so the default applies to each unset
      // module alone.
      if (feAppModule == null) {
        this.feAppModule = new FeAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (feApiModule == null) {
        this.feApiModule = new FeApiModule();
      }
      // Throws before any component is built, with FeApp's canonical class name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(FeApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeAppComponent(this);
    }

    @Override
    public void seedInstance(FeApp instance) {
      // checkNotNull rejects a null instance at once, so build never sees a null seed that was
      // passed in.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Requires the activity as seed before build, although the subcomponent it builds ignores the
   * builder.
   */
  private final class FestivalActivitySubcomponentBuilder
      extends FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder {
    private FestivalActivity seedInstance;

    @Override
    public FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalActivity.class.getCanonicalName() + " must be set");
      }
      return new FestivalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FestivalActivitySubcomponentImpl
      implements FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent {
    /**
     * The builder is ignored: the subcomponent has no fields and reads everything from the outer
     * component.
     */
    private FestivalActivitySubcomponentImpl(FestivalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalActivity activity) {
      injectFestivalActivity(activity);
    }

    /**
     * Uses BaseAacActivity_MembersInjector, while the other four activities use
     * BaseMvvmActivity_MembersInjector. Each receives the support-fragment dispatcher, the
     * framework-fragment dispatcher and the cached view-model factory.
     */
    private FestivalActivity injectFestivalActivity(FestivalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rule as the other builders: build throws if seedInstance was never called.
   */
  private final class SettingActivitySubcomponentBuilder
      extends FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the builder argument is not read.
   */
  private final class SettingActivitySubcomponentImpl
      implements FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Fills the three BaseMvvmActivity members: a fresh support-fragment dispatcher, a fresh
     * framework-fragment dispatcher and the shared view-model factory.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed is required before build; null is rejected in seedInstance.
   */
  private final class ChoiceActivitySubcomponentBuilder
      extends FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder {
    private ChoiceActivity seedInstance;

    @Override
    public FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChoiceActivity.class.getCanonicalName() + " must be set");
      }
      return new ChoiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChoiceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; all values come from the outer component.
   */
  private final class ChoiceActivitySubcomponentImpl
      implements FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent {
    private ChoiceActivitySubcomponentImpl(ChoiceActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChoiceActivity activity) {
      injectChoiceActivity(activity);
    }

    /**
     * Same three injections as SettingActivity, through BaseMvvmActivity_MembersInjector.
     */
    private ChoiceActivity injectChoiceActivity(ChoiceActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed is required before build; the seed is kept but not read afterwards.
   */
  private final class PreActivitySubcomponentBuilder
      extends FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder {
    private PreActivity seedInstance;

    @Override
    public FeBuildersModule_BindPreActivity.PreActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreActivity.class.getCanonicalName() + " must be set");
      }
      return new PreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the builder argument is not read.
   */
  private final class PreActivitySubcomponentImpl
      implements FeBuildersModule_BindPreActivity.PreActivitySubcomponent {
    private PreActivitySubcomponentImpl(PreActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PreActivity activity) {
      injectPreActivity(activity);
    }

    /**
     * PreActivity receives the same shared McViewModelFactory as the other activities, and its map
     * holds a PreViewModel entry.
     */
    private PreActivity injectPreActivity(PreActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Seed is required before build; null is rejected in seedInstance.
   */
  private final class FestivalDetailActivitySubcomponentBuilder
      extends FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent
          .Builder {
    private FestivalDetailActivity seedInstance;

    @Override
    public FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FestivalDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new FestivalDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the builder argument is not read.
   */
  private final class FestivalDetailActivitySubcomponentImpl
      implements FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent {
    private FestivalDetailActivitySubcomponentImpl(
        FestivalDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalDetailActivity activity) {
      injectFestivalDetailActivity(activity);
    }

    /**
     * The shared view-model factory reaches DetailViewModel through the map built in initialize.
     */
    private FestivalDetailActivity injectFestivalDetailActivity(FestivalDetailActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds the support-fragment subcomponent reached through
   * getSupportMapOfClassOfAndProviderOfFactoryOf.
   */
  private final class FestivalFragmentSubcomponentBuilder
      extends FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder {
    private FestivalFragment seedInstance;

    @Override
    public FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FestivalFragment.class.getCanonicalName() + " must be set");
      }
      return new FestivalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the builder argument is not read.
   */
  private final class FestivalFragmentSubcomponentImpl
      implements FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent {
    private FestivalFragmentSubcomponentImpl(FestivalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalFragment fragment) {
      injectFestivalFragment(fragment);
    }

    /**
     * Sets the view-model factory first, then the support dispatcher as the child-fragment
     * injector, so nested FestivalFragment instances can be injected too. Unlike the activities,
     * it receives no framework-fragment dispatcher.
     */
    private FestivalFragment injectFestivalFragment(FestivalFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, getSupportDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}

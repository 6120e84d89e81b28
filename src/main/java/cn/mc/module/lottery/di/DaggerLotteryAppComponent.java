/*
 * Wires the lottery module's objects together with Dagger. The builder takes the LotteryApp
 * instance, and initialize chains providers from that app to a Context, an OkHttpClient, the
 * LotteryApi, a repository and LotteryViewModel, ending in one shared McViewModelFactory.
 * Injecting the app hands it dispatching injectors, and only the activity injector has entries:
 * six activity classes, each mapped to a provider of a new subcomponent builder. When an activity
 * is dispatched, its subcomponent injects into it the fragment injectors and the shared view model
 * factory. All provider fields are set in initialize, which the constructor runs before the
 * component can serve any injection.
 */
package cn.mc.module.lottery.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.lottery.LotteryApp;
import cn.mc.module.lottery.api.LotteryApi;
import cn.mc.module.lottery.di.module.LotteryApiModule;
import cn.mc.module.lottery.di.module.LotteryApiModule_ProvideHttpApiFactory;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindIntroductionToPlayH5Activity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryDetailActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotterySetActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSelectLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSingleLotteryResultActivity;
import cn.mc.module.lottery.repository.LotteryResitory_Factory;
import cn.mc.module.lottery.ui.IntroductionToPlayH5Activity;
import cn.mc.module.lottery.ui.LotteryActivity;
import cn.mc.module.lottery.ui.LotteryDetailActivity;
import cn.mc.module.lottery.ui.LotterySetActivity;
import cn.mc.module.lottery.ui.SelectLotteryActivity;
import cn.mc.module.lottery.ui.SingleLotteryResultActivity;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;
import cn.mc.module.lottery.viewmodel.LotteryViewModel_Factory;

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

/**
 * Holds the component-wide providers. The Context, OkHttpClient, LotteryApi and McViewModelFactory
 * providers are wrapped in DoubleCheck, so each yields a single instance for the life of this
 * component.
 */
public final class DaggerLotteryAppComponent implements LotteryAppComponent {
  /**
   * Wraps the LotteryApp given to the builder so it can feed the Context provider at the head of
   * the chain.
   */
  private Provider<LotteryApp> seedInstanceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<LotteryApi> provideHttpApiProvider;

  private LotteryResitory_Factory lotteryResitoryProvider;

  private LotteryViewModel_Factory lotteryViewModelProvider;

  /**
   * Keyed by ViewModel class, with one entry, LotteryViewModel; McViewModelFactory is created from
   * this map provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each of the six subcomponent builder providers returns a new builder on every get, so each
   * dispatched activity gets its own builder and subcomponent instance.
   */
  private Provider<LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder>
      lotteryActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder>
      lotteryDetailActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder>
      introductionToPlayH5ActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder>
      lotterySetActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.Builder>
      selectLotteryActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.Builder>
      singleLotteryResultActivitySubcomponentBuilderProvider;

  /**
   * All wiring happens here once; the builder is only read during initialize and is not stored on
   * the component.
   */
  private DaggerLotteryAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to create the component, since the constructor is private.
   */
  public static LotteryAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new six-entry map on each call, keyed by activity class. The raw Provider casts widen
   * each subcomponent builder provider to the map's value type, which holds because
   * AndroidInjector.Builder implements AndroidInjector.Factory. An activity class not among these
   * six finds no factory here.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(6)
        .put(LotteryActivity.class, (Provider) lotteryActivitySubcomponentBuilderProvider)
        .put(LotteryDetailActivity.class, (Provider) lotteryDetailActivitySubcomponentBuilderProvider)
        .put(IntroductionToPlayH5Activity.class,
            (Provider) introductionToPlayH5ActivitySubcomponentBuilderProvider)
        .put(LotterySetActivity.class, (Provider) lotterySetActivitySubcomponentBuilderProvider)
        .put(SelectLotteryActivity.class, (Provider) selectLotteryActivitySubcomponentBuilderProvider)
        .put(SingleLotteryResultActivity.class,
            (Provider) singleLotteryResultActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new DispatchingAndroidInjector on each call; the injector looks up
   * an activity's runtime class to pick its subcomponent builder.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receivers are bound, so this injector gets an empty map and any receiver
   * dispatched through it finds no factory.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, javax.inject.Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Framework fragments are likewise unbound; this empty injector is also what each activity
   * subcomponent receives as its framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty map: no services are bound to an injector factory.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends Service>, javax.inject.Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty map: no content providers are bound to an injector factory.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, javax.inject.Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Support-library fragment counterpart, also empty; it goes both to the app and to each activity
   * subcomponent.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
  }

  /**
   * Order matters: each create call captures the provider fields passed to it at that moment, so a
   * provider must be assigned before anything built from it. For example, assigning
   * provideHttpApiProvider before provideOkHttpProvider would capture a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The six builder providers depend on no other field, so they can come first; each only
    // instantiates a nested builder class.
    this.lotteryActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder get() {
            return new LotteryActivitySubcomponentBuilder();
          }
        };
    this.lotteryDetailActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder get() {
            return new LotteryDetailActivitySubcomponentBuilder();
          }
        };
    this.introductionToPlayH5ActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder get() {
            return new IntroductionToPlayH5ActivitySubcomponentBuilder();
          }
        };
    this.lotterySetActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder get() {
            return new LotterySetActivitySubcomponentBuilder();
          }
        };
    this.selectLotteryActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.Builder get() {
            return new SelectLotteryActivitySubcomponentBuilder();
          }
        };
    this.singleLotteryResultActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.Builder get() {
            return new SingleLotteryResultActivitySubcomponentBuilder();
          }
        };
    // From here the chain runs seed app, Context, OkHttpClient, LotteryApi, with each link built
    // from the provider assigned just before it.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck memoizes the Context, so every later get returns the same object.
    this.provideContextProvider =
        DoubleCheck.provider(
            LotteryAppModule_ProvideContextFactory.create(
                builder.lotteryAppModule, seedInstanceProvider));
    // The single OkHttpClient is built from the memoized Context and the builder's BaseApiModule.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // The LotteryApi is built once from the shared OkHttpClient, so every consumer of this
    // provider reuses that client.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            LotteryApiModule_ProvideHttpApiFactory.create(
                builder.lotteryApiModule, provideOkHttpProvider));
    // Unlike the providers above, the repository and view model factories are stored without
    // DoubleCheck, so no instance is memoized at this level.
    this.lotteryResitoryProvider = LotteryResitory_Factory.create(provideHttpApiProvider);
    this.lotteryViewModelProvider = LotteryViewModel_Factory.create(lotteryResitoryProvider);
    // Sized for its one entry; the raw cast widens LotteryViewModel_Factory to a Provider of
    // ViewModel so it fits the map's value type.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(LotteryViewModel.class, (Provider) lotteryViewModelProvider)
            .build();
    // Memoized, so every activity subcomponent receives the same McViewModelFactory and, through
    // it, the same map of view model providers.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The AndroidInjector entry point for the app; it fills the injector fields the app uses to
   * dispatch activities and other framework types.
   */
  @Override
  public void inject(LotteryApp app) {
    injectLotteryApp(app);
  }

  /**
   * Each injector passed in is newly built by its getter. injectSetInjected runs only after the
   * five framework injectors are set, and the support-fragment injector from the support
   * DaggerApplication member injector is set after it.
   */
  private LotteryApp injectLotteryApp(LotteryApp instance) {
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
   * Builder handed out by lotteryActivitySubcomponentBuilderProvider;
   * AndroidInjector.Builder.create seeds the activity and then calls build.
   */
  private final class LotteryActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder {
    private LotteryActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent build() {
      // Fails fast when no activity was seeded; the message then reads
      // cn.mc.module.lottery.ui.LotteryActivity must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(LotteryActivity.class.getCanonicalName() + " must be set");
      }
      return new LotteryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotteryActivity instance) {
      // Rejects null with a NullPointerException from Preconditions, so build's null check only
      // catches a missing call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps nothing from its builder; everything it reads lives on the enclosing component.
   */
  private final class LotteryActivitySubcomponentImpl
      implements LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent {
    private LotteryActivitySubcomponentImpl(LotteryActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(LotteryActivity activity) {
      injectLotteryActivity(activity);
    }

    /**
     * Sets the three BaseAacActivity fields: the support and framework fragment injectors, both
     * with empty maps, and the shared view model factory, cast to ViewModelProvider.Factory as the
     * injector method expects.
     */
    private LotteryActivity injectLotteryActivity(LotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the LotteryActivity builder, here for LotteryDetailActivity.
   */
  private final class LotteryDetailActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
          .Builder {
    private LotteryDetailActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LotteryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LotteryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotteryDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the other subcomponents, it ignores its builder and works only on the activity passed to
   * inject.
   */
  private final class LotteryDetailActivitySubcomponentImpl
      implements LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent {
    private LotteryDetailActivitySubcomponentImpl(
        LotteryDetailActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(LotteryDetailActivity activity) {
      injectLotteryDetailActivity(activity);
    }

    /**
     * Injects the same three fields as the LotteryActivity subcomponent and shares the memoized
     * view model factory with it.
     */
    private LotteryDetailActivity injectLotteryDetailActivity(LotteryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, for IntroductionToPlayH5Activity; an unseeded build throws
   * IllegalStateException.
   */
  private final class IntroductionToPlayH5ActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindIntroductionToPlayH5Activity
          .IntroductionToPlayH5ActivitySubcomponent.Builder {
    private IntroductionToPlayH5Activity seedInstance;

    @Override
    public LotteryBuildersModule_BindIntroductionToPlayH5Activity
        .IntroductionToPlayH5ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            IntroductionToPlayH5Activity.class.getCanonicalName() + " must be set");
      }
      return new IntroductionToPlayH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroductionToPlayH5Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IntroductionToPlayH5ActivitySubcomponentImpl
      implements LotteryBuildersModule_BindIntroductionToPlayH5Activity
          .IntroductionToPlayH5ActivitySubcomponent {
    private IntroductionToPlayH5ActivitySubcomponentImpl(
        IntroductionToPlayH5ActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(IntroductionToPlayH5Activity activity) {
      injectIntroductionToPlayH5Activity(activity);
    }

    /**
     * Gives this activity the same empty fragment injectors and shared view model factory as every
     * other activity here.
     */
    private IntroductionToPlayH5Activity injectIntroductionToPlayH5Activity(
        IntroductionToPlayH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, for LotterySetActivity.
   */
  private final class LotterySetActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent
          .Builder {
    private LotterySetActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LotterySetActivity.class.getCanonicalName() + " must be set");
      }
      return new LotterySetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotterySetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LotterySetActivitySubcomponentImpl
      implements LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent {
    private LotterySetActivitySubcomponentImpl(LotterySetActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(LotterySetActivity activity) {
      injectLotterySetActivity(activity);
    }

    /**
     * Same three injections; the view model factory instance is identical across all six activity
     * types.
     */
    private LotterySetActivity injectLotterySetActivity(LotterySetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, for SelectLotteryActivity.
   */
  private final class SelectLotteryActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent
          .Builder {
    private SelectLotteryActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SelectLotteryActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectLotteryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectLotteryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SelectLotteryActivitySubcomponentImpl
      implements LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent {
    private SelectLotteryActivitySubcomponentImpl(
        SelectLotteryActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(SelectLotteryActivity activity) {
      injectSelectLotteryActivity(activity);
    }

    /**
     * Same three injections as the other subcomponents, in the same order.
     */
    private SelectLotteryActivity injectSelectLotteryActivity(SelectLotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Last of the six builders, for SingleLotteryResultActivity, under the same contract.
   */
  private final class SingleLotteryResultActivitySubcomponentBuilder
      extends LotteryBuildersModule_BindSingleLotteryResultActivity
          .SingleLotteryResultActivitySubcomponent.Builder {
    private SingleLotteryResultActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindSingleLotteryResultActivity
        .SingleLotteryResultActivitySubcomponent build() {
      // For example, the message reads cn.mc.module.lottery.ui.SingleLotteryResultActivity must be
      // set.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SingleLotteryResultActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleLotteryResultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SingleLotteryResultActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SingleLotteryResultActivitySubcomponentImpl
      implements LotteryBuildersModule_BindSingleLotteryResultActivity
          .SingleLotteryResultActivitySubcomponent {
    private SingleLotteryResultActivitySubcomponentImpl(
        SingleLotteryResultActivitySubcomponentBuilder builder) {}


    @Override
    public void inject(SingleLotteryResultActivity activity) {
      injectSingleLotteryResultActivity(activity);
    }

    /**
     * Same three injections; this activity also draws its view models from the shared
     * McViewModelFactory.
     */
    private SingleLotteryResultActivity injectSingleLotteryResultActivity(
        SingleLotteryResultActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerLotteryAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the three modules and the LotteryApp seed; initialize reads these fields directly.
   */
  private static final class Builder extends LotteryAppComponent.Builder {
    private LotteryAppModule lotteryAppModule;

    private BaseApiModule baseApiModule;

    private LotteryApiModule lotteryApiModule;

    private LotteryApp seedInstance;

    /**
     * Null is rejected here, so build's later check only catches a seed that was never supplied.
     */
    @Override
    public void seedInstance(LotteryApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * This builder has no module setters, so build default-constructs all three modules. They are
     * created before the seed check, which throws IllegalStateException with a message such as
     * cn.mc.module.lottery.LotteryApp must be set if seedInstance was never called.
     */
    @Override
    public LotteryAppComponent build() {
      if (lotteryAppModule == null) {
        this.lotteryAppModule = new LotteryAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (lotteryApiModule == null) {
        this.lotteryApiModule = new LotteryApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LotteryApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerLotteryAppComponent(this);
    }
  }
}

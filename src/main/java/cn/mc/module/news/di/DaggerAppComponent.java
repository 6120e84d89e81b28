/*
 * Builds the news module's Dagger object graph. The application instance passed to the builder
 * seeds a chain of providers: a context, then one OkHttp client, then two API services. These feed
 * a repository factory, a view-model factory and the one-entry map behind a shared
 * McViewModelFactory. When inject(NewsApp) runs, the application receives dispatching injectors
 * keyed by Android class. For each launched activity or support fragment in those maps, a fresh
 * subcomponent builder is fetched, seeded with the instance and asked to inject it. Builder.build
 * requires seedInstance to have been called first.
 */
package cn.mc.module.news.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.api.NewsApi;
import cn.mc.module.news.api.NewsSettingApi;
import cn.mc.module.news.di.module.NewsApiModule;
import cn.mc.module.news.di.module.NewsApiModule_ProvideHttpApiFactory;
import cn.mc.module.news.di.module.NewsApiModule_ProvideNewsSettingApiFactory;
import cn.mc.module.news.di.module.NewsBuildersModule_BindFrTodayNews;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfArticle;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfImage;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfVideo;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewsSettingActivity;
import cn.mc.module.news.di.module.NewsBuildersModule_BindTodayNewsActivity;
import cn.mc.module.news.repository.NewsResitory_Factory;
import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.news.ui.NewDetailOfArticle;
import cn.mc.module.news.ui.NewDetailOfImage;
import cn.mc.module.news.ui.NewDetailOfVideo;
import cn.mc.module.news.ui.NewsSettingActivity;
import cn.mc.module.news.ui.TodayNewsActivity;
import cn.mc.module.news.viewmodel.NewsViewModel;
import cn.mc.module.news.viewmodel.NewsViewModel_Factory;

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

/**
 * Every provider field is assigned once in initialize, which the constructor calls, so the
 * injector maps built later always read non-null providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the six subcomponent-builder providers is an anonymous Provider whose get() returns a
   * new builder on every call, so each activity or fragment being injected gets its own builder
   * and its own seed.
   */
  private Provider<NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder>
      todayNewsActivitySubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so FrTodayNews and NewsSettingActivity injections share one
   * McViewModelFactory instance for the life of this component.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder>
      newDetailOfArticleSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder>
      newsSettingActivitySubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder>
      newDetailOfVideoSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder>
      newDetailOfImageSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder>
      frTodayNewsSubcomponentBuilderProvider;

  /**
   * Wraps the NewsApp handed to Builder.seedInstance; it is the root input of
   * provideContextProvider.
   */
  private Provider<NewsApp> seedInstanceProvider;

  /**
   * One OkHttpClient, cached by DoubleCheck, is shared by both API providers.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<NewsApi> provideHttpApiProvider;

  /**
   * Not wrapped in DoubleCheck here, so this component adds no caching around the repository.
   */
  private NewsResitory_Factory newsResitoryProvider;

  private NewsViewModel_Factory newsViewModelProvider;

  /**
   * Holds one entry, NewsViewModel.class mapped to newsViewModelProvider; it is the only input
   * McViewModelFactory receives.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<Context> provideContextProvider;

  private Provider<NewsSettingApi> provideNewsSettingApiProvider;

  /**
   * Reachable only through Builder.build, which has already filled in default modules and checked
   * the seed.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new five-entry map on each call; the size hint 5 matches the five puts. The raw
   * Provider casts are needed because a Provider of a specific subcomponent Builder is not a
   * Provider<AndroidInjector.Factory<? extends Activity>> under Java's invariant generics.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(5)
        .put(NewDetailOfArticle.class, (Provider) newDetailOfArticleSubcomponentBuilderProvider)
        .put(NewDetailOfImage.class, (Provider) newDetailOfImageSubcomponentBuilderProvider)
        .put(NewDetailOfVideo.class, (Provider) newDetailOfVideoSubcomponentBuilderProvider)
        .put(NewsSettingActivity.class, (Provider) newsSettingActivitySubcomponentBuilderProvider)
        .put(TodayNewsActivity.class, (Provider) todayNewsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a fresh dispatcher on every call; injectNewsApp calls it once per injection of the
   * application.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No BroadcastReceiver has a subcomponent, so this dispatcher is built over an empty map and
   * holds no factory for any receiver class.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Also empty. The same kind of dispatcher is handed both to the application and to
   * NewsSettingActivity as its framework-fragment injector.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Services and, in the next method, content providers likewise get dispatchers over empty maps,
   * which satisfies DaggerApplication's injected fields without registering any class.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Support-library fragments have exactly one entry, FrTodayNews. singletonMap is immutable, and
   * the raw Map and Provider casts bridge the same generic mismatch as the activity map.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return (Map)
        Collections.singletonMap(FrTodayNews.class, (Provider) frTodayNewsSubcomponentBuilderProvider);
  }

  /**
   * This dispatcher is used in three places: the application's support-fragment injector,
   * FrTodayNews's child-fragment injector and NewsSettingActivity's support-fragment injector.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Order matters. Each create call captures the provider references current at that moment. If
   * provideOkHttpProvider were assigned after provideHttpApiProvider, the API factory would hold
   * null and fail on first get. The chain is therefore seed, context, OkHttp, the two APIs,
   * repository, view model, map, and last the McViewModelFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Subcomponent builder providers refer to no other fields, so they can be set first.
    this.newDetailOfArticleSubcomponentBuilderProvider =
        new Provider<
            NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder>() {
          @Override
          public
              NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder
              get() {
            return new NewDetailOfArticleSubcomponentBuilder();
          }
        };
    this.newDetailOfImageSubcomponentBuilderProvider =
        new Provider<
            NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder>() {
          @Override
          public
              NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder
              get() {
            return new NewDetailOfImageSubcomponentBuilder();
          }
        };
    this.newDetailOfVideoSubcomponentBuilderProvider =
        new Provider<
            NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder>() {
          @Override
          public
              NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder
              get() {
            return new NewDetailOfVideoSubcomponentBuilder();
          }
        };
    this.newsSettingActivitySubcomponentBuilderProvider =
        new Provider<
            NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder>() {
          @Override
          public
              NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder
              get() {
            return new NewsSettingActivitySubcomponentBuilder();
          }
        };
    this.todayNewsActivitySubcomponentBuilderProvider =
        new Provider<
            NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder>() {
          @Override
          public
              NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder
              get() {
            return new TodayNewsActivitySubcomponentBuilder();
          }
        };
    this.frTodayNewsSubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder get() {
            return new FrTodayNewsSubcomponentBuilder();
          }
        };
    // InstanceFactory simply returns the stored NewsApp; Builder.build guarantees it is non-null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck makes the context lazy: AppModule computes it on the first get and every later
    // get returns that same value.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider));
    this.provideOkHttpProvider =
        DoubleCheck.provider(BaseApiModule_ProvideOkHttpFactory.create(builder.baseApiModule, provideContextProvider));
    this.provideHttpApiProvider =
        DoubleCheck.provider(NewsApiModule_ProvideHttpApiFactory.create(builder.newsApiModule, provideOkHttpProvider));
    // Uses the same newsApiModule instance and the same cached OkHttp client as
    // provideHttpApiProvider, so both services share one HTTP client.
    this.provideNewsSettingApiProvider = DoubleCheck.provider(
        NewsApiModule_ProvideNewsSettingApiFactory.create(
            builder.newsApiModule, provideOkHttpProvider));
    // The repository factory takes both API providers, so a repository created here gets the
    // single NewsApi and NewsSettingApi instances.
    this.newsResitoryProvider =
        NewsResitory_Factory.create(
            provideHttpApiProvider,
            provideNewsSettingApiProvider);
    this.newsViewModelProvider =
        NewsViewModel_Factory.create(
            newsResitoryProvider);
    // Size hint 1 matches the single put. The raw cast lets NewsViewModel_Factory, a Provider of
    // NewsViewModel, sit in a map of Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(NewsViewModel.class, (Provider) newsViewModelProvider)
            .build();
    // Must come after the map is built, because McViewModelFactory_Factory.create captures the map
    // provider.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(
                mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point used by dagger.android's application injection; it delegates so the returned
   * instance is ignored.
   */
  @Override
  public void inject(NewsApp newsApp) {
    injectNewsApp(newsApp);
  }

  /**
   * Sets the five framework dispatchers first and then calls injectSetInjected, which marks the
   * application as already injected in dagger.android. The support-fragment dispatcher is set
   * last.
   */
  private NewsApp injectNewsApp(NewsApp newsApp) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        newsApp, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        newsApp, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        newsApp, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        newsApp, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        newsApp, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(newsApp);
    // Fully qualified because the support-library DaggerApplication_MembersInjector has the same
    // simple name as the framework one imported above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        newsApp, getDispatchingAndroidInjectorOfFragment2());
    return newsApp;
  }

  /**
   * Holds the three modules and the seed until build; appModule, baseApiModule and newsApiModule
   * have no setters here, so build always creates them.
   */
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private BaseApiModule baseApiModule;

    private NewsApiModule newsApiModule;

    private NewsApp seedInstance;

    /**
     * Defaults missing modules with no-arg constructors before checking the seed. Calling build()
     * without seedInstance throws IllegalStateException whose message names NewsApp's canonical
     * class plus " must be set".
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (newsApiModule == null) {
        this.newsApiModule = new NewsApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(NewsApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null seed fails here
     * rather than later in build.
     */
    @Override
    public void seedInstance(NewsApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the five builders after it, this one requires seedInstance before build, throws
   * IllegalStateException otherwise, and rejects null seeds immediately.
   */
  private final class FrTodayNewsSubcomponentBuilder
      extends NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder {
    private FrTodayNews seedInstance;

    @Override
    public NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrTodayNews.class.getCanonicalName() + " must be set");
      }
      // The inner class can read this component's providers directly, so no module state is copied
      // into the subcomponent.
      return new FrTodayNewsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrTodayNews instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TodayNewsActivitySubcomponentBuilder
      extends NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder {
    private TodayNewsActivity seedInstance;

    @Override
    public NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TodayNewsActivity.class.getCanonicalName() + " must be set");
      }
      return new TodayNewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TodayNewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NewDetailOfArticleSubcomponentBuilder
      extends NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder {
    private NewDetailOfArticle seedInstance;

    @Override
    public NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewDetailOfArticle.class.getCanonicalName() + " must be set");
      }
      return new NewDetailOfArticleSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewDetailOfArticle instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NewsSettingActivitySubcomponentBuilder
      extends NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder {
    private NewsSettingActivity seedInstance;

    @Override
    public NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewsSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NewDetailOfVideoSubcomponentBuilder
      extends NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder {
    private NewDetailOfVideo seedInstance;

    @Override
    public NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewDetailOfVideo.class.getCanonicalName() + " must be set");
      }
      return new NewDetailOfVideoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewDetailOfVideo instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NewDetailOfImageSubcomponentBuilder
      extends NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder {
    private NewDetailOfImage seedInstance;

    @Override
    public NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewDetailOfImage.class.getCanonicalName() + " must be set");
      }
      return new NewDetailOfImageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewDetailOfImage instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Its constructor ignores the builder; the fragment instance arrives again as the inject
   * argument.
   */
  private final class FrTodayNewsSubcomponentImpl implements NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent {
    private FrTodayNewsSubcomponentImpl(FrTodayNewsSubcomponentBuilder builder) {}

    @Override
    public void inject(FrTodayNews frTodayNews) {
      injectFrTodayNews(frTodayNews);
    }

    private FrTodayNews injectFrTodayNews(FrTodayNews frTodayNews) {
      // The cast to ViewModelProvider.Factory is what BaseAacFragment's injector expects; the same
      // cached McViewModelFactory is returned each time.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          frTodayNews, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      // Fragments nested inside FrTodayNews are dispatched through the same support-fragment map,
      // so only FrTodayNews children get a factory there.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          frTodayNews, getDispatchingAndroidInjectorOfFragment2());
      return frTodayNews;
    }
  }

  /**
   * inject sets no fields on the activity. The subcomponent still gives TodayNewsActivity an entry
   * in the activity map, so dispatching finds a factory for it.
   */
  private final class TodayNewsActivitySubcomponentImpl
      implements NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent {
    private TodayNewsActivitySubcomponentImpl(TodayNewsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TodayNewsActivity todayNewsActivity) {}
  }

  private final class NewDetailOfArticleSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent {
    private NewDetailOfArticleSubcomponentImpl(NewDetailOfArticleSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfArticle newDetailOfArticle) {}
  }

  private final class NewDetailOfImageSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent {
    private NewDetailOfImageSubcomponentImpl(NewDetailOfImageSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfImage newDetailOfImage) {}
  }

  private final class NewDetailOfVideoSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent {
    private NewDetailOfVideoSubcomponentImpl(NewDetailOfVideoSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfVideo newDetailOfVideo) {}
  }

  /**
   * NewsSettingActivity is the only activity whose inject sets members.
   */
  private final class NewsSettingActivitySubcomponentImpl
      implements NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent {
    private NewsSettingActivitySubcomponentImpl(NewsSettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewsSettingActivity newsSettingActivity) {
      injectNewsSettingActivity(newsSettingActivity);
    }

    /**
     * Gives the activity both fragment dispatchers, so support fragments resolve through the
     * FrTodayNews map and framework fragments resolve through the empty map. It also receives the
     * shared view-model factory.
     */
    private NewsSettingActivity injectNewsSettingActivity(NewsSettingActivity newsSettingActivity) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          newsSettingActivity, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          newsSettingActivity, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          newsSettingActivity, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return newsSettingActivity;
    }
  }
}

package cn.mc.mcxt.di;

import cn.mc.mcxt.McApp;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarActivity;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.festival.di.module.FeApiModule;
import cn.mc.module.home.di.module.HomeApiModule;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.lottery.di.module.LotteryApiModule;
import cn.mc.module.memo.di.module.ShortHandApiModule;
import cn.mc.module.news.di.module.NewsApiModule;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfArticle;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfImage;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfVideo;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewsSettingActivity;
import cn.mc.module.news.di.module.NewsBuildersModule_BindTodayNewsActivity;
import cn.mc.module.news.ui.NewDetailOfArticle;
import cn.mc.module.news.ui.NewDetailOfImage;
import cn.mc.module.news.ui.NewDetailOfVideo;
import cn.mc.module.news.ui.NewsSettingActivity;
import cn.mc.module.news.ui.TodayNewsActivity;
import cn.mc.module.newstock.di.module.NewStockApiModule;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.weather.di.module.WeApiModule;
import com.mc.module.customcard.di.module.CustomCardApiModule;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.ui.CustomCardActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger 2 generated component implementation: activity subcomponents and their builders,
// plus the top-level Builder seeded with McApp.
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each activity injector below reads this through get(), once per inject call. It must be
   * assigned before the first activity is injected, or that call throws NullPointerException.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Subcomponent for PersonalActivity. It fills the three BaseAacActivity members: support
   * fragment injector, framework fragment injector and view model factory.
   */
  private final class PersonalActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent {
    private PersonalActivitySubcomponentImpl(PersonalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PersonalActivity activity) {
      injectPersonalActivity(activity);
    }

    /**
     * All three members are set before inject returns, so any activity code that reads them must
     * run after injection. The same three-step sequence appears in every activity injector below;
     * keep them in step when one changes.
     */
    private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // get() is called anew for each injection. Whether activities share one factory depends on
      // how the provider is bound.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the PersonalActivity subcomponent. It holds the activity being injected, and
   * seedInstance has to be called before build.
   */
  private final class PersonalActivitySubcomponentBuilder 
      extends PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder {
    private PersonalActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent build() {
      // With no seed, build throws IllegalStateException naming the activity class. Calling build
      // again with a seed returns a new subcomponent each time.
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalActivity activity) {
      // A null activity is rejected here with NullPointerException and any earlier seed stays in
      // place. A later non-null call replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * FeedBackActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class FeedBackActivitySubcomponentImpl
      implements PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
   */
  private final class FeedBackActivitySubcomponentBuilder 
      extends PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder {
    private FeedBackActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedBackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedBackActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * RemindSetActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class RemindSetActivitySubcomponentImpl
      implements PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent {
    private RemindSetActivitySubcomponentImpl(RemindSetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RemindSetActivity activity) {
      injectRemindSetActivity(activity);
    }

    private RemindSetActivity injectRemindSetActivity(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
   */
  private final class RemindSetActivitySubcomponentBuilder 
      extends PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder {
    private RemindSetActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RemindSetActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindSetActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class TodayNewsActivitySubcomponentImpl
      implements NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent {

    private TodayNewsActivitySubcomponentImpl(TodayNewsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TodayNewsActivity activity) {

    }
  }

  /**
   * build still requires a non-null TodayNewsActivity seed, or it throws IllegalStateException.
   */
  private final class TodayNewsActivitySubcomponentBuilder 
      extends NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder {
    private TodayNewsActivity seedInstance;

    @Override
    public NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TodayNewsActivity.class.getCanonicalName() + " must be set");
      }
      return new TodayNewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TodayNewsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * NewsSettingActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class NewsSettingActivitySubcomponentImpl
      implements NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent {
    private NewsSettingActivitySubcomponentImpl(NewsSettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewsSettingActivity activity) {
      injectNewsSettingActivity(activity);
    }

    private NewsSettingActivity injectNewsSettingActivity(NewsSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
   */
  private final class NewsSettingActivitySubcomponentBuilder 
      extends NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder {
    private NewsSettingActivity seedInstance;

    @Override
    public NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewsSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsSettingActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class NewDetailOfVideoSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent {

    private NewDetailOfVideoSubcomponentImpl(NewDetailOfVideoSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfVideo video) {

    }
  }

  /**
   * build requires a non-null NewDetailOfVideo seed, or it throws IllegalStateException.
   */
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
    public void seedInstance(NewDetailOfVideo video) {
      this.seedInstance = Preconditions.checkNotNull(video);
    }
  }

  private final class NewDetailOfImageSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent {

    private NewDetailOfImageSubcomponentImpl(NewDetailOfImageSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfImage image) {

    }
  }

  /**
   * build requires a non-null NewDetailOfImage seed, or it throws IllegalStateException.
   */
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
    public void seedInstance(NewDetailOfImage image) {
      this.seedInstance = Preconditions.checkNotNull(image);
    }
  }

  private final class NewDetailOfArticleSubcomponentImpl
      implements NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent {

    private NewDetailOfArticleSubcomponentImpl(NewDetailOfArticleSubcomponentBuilder builder) {}

    @Override
    public void inject(NewDetailOfArticle article) {

    }
  }

  /**
   * build requires a non-null NewDetailOfArticle seed, or it throws IllegalStateException.
   */
  private final class NewDetailOfArticleSubcomponentBuilder 
      extends NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder {
    private NewDetailOfArticle seedInstance;

    @Override
    public NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewDetailOfArticle.class.getCanonicalName() + " must be set");
      }
      return new NewDetailOfArticleSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewDetailOfArticle article) {
      this.seedInstance = Preconditions.checkNotNull(article);
    }
  }

  /**
   * CustomCardActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class CustomCardActivitySubcomponentImpl
      implements CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent {
    private CustomCardActivitySubcomponentImpl(CustomCardActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CustomCardActivity activity) {
      injectCustomCardActivity(activity);
    }

    private CustomCardActivity injectCustomCardActivity(CustomCardActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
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
    public void seedInstance(CustomCardActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * CalendarActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class CalendarActivitySubcomponentImpl
      implements CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }

    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
   */
  private final class CalendarActivitySubcomponentBuilder 
      extends CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder {
    private CalendarActivity seedInstance;

    @Override
    public CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalendarActivity.class.getCanonicalName() + " must be set");
      }
      return new CalendarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * SplashActivity gets the same three members, in the same order, as PersonalActivity.
   */
  private final class SplashActivitySubcomponentImpl
      implements AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rules as the PersonalActivity builder: a non-null seed is required before build.
   */
  private final class SplashActivitySubcomponentBuilder 
      extends AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Top-level builder. In build, any module field still null gets a default no-arg instance. McApp
   * has no default and must be seeded.
   */
  private static final class Builder extends AppComponent.Builder {

    private BaseApiModule baseApiModule;

    private ApiModule apiModule;

    private CalApiModule calApiModule;

    private CustomCardApiModule customCardApiModule;

    private HomeApiModule homeApiModule;

    private NewsApiModule newsApiModule;

    private PersonalApiModule personalApiModule;

    private LoginApiModule loginApiModule;

    private FeApiModule feApiModule;

    private WeApiModule weApiModule;

    private LotteryApiModule lotteryApiModule;

    private NewStockApiModule newStockApiModule;

    private AppModule appModule;

    private EventApiModule eventApiModule;

    private ShortHandApiModule shortHandApiModule;

    private McApp seedInstance;

    @Override
    public AppComponent build() {
      // Modules are defaulted before the McApp check. So a build that throws has already filled
      // these fields, and a retry after seedInstance reuses those same module instances.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (calApiModule == null) {
        this.calApiModule = new CalApiModule();
      }
      if (customCardApiModule == null) {
        this.customCardApiModule = new CustomCardApiModule();
      }
      if (homeApiModule == null) {
        this.homeApiModule = new HomeApiModule();
      }
      if (newsApiModule == null) {
        this.newsApiModule = new NewsApiModule();
      }
      if (personalApiModule == null) {
        this.personalApiModule = new PersonalApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (feApiModule == null) {
        this.feApiModule = new FeApiModule();
      }
      if (weApiModule == null) {
        this.weApiModule = new WeApiModule();
      }
      if (lotteryApiModule == null) {
        this.lotteryApiModule = new LotteryApiModule();
      }
      if (newStockApiModule == null) {
        this.newStockApiModule = new NewStockApiModule();
      }
      if (eventApiModule == null) {
        this.eventApiModule = new EventApiModule();
      }
      if (shortHandApiModule == null) {
        this.shortHandApiModule = new ShortHandApiModule();
      }
      // This is the only required input. Without a seeded McApp, build throws
      // IllegalStateException naming McApp.
      if (seedInstance == null) {
        throw new IllegalStateException(McApp.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component. Repeated builds on one builder share the module
      // instances held in its fields.
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(McApp app) {
      // A null app is rejected with NullPointerException and the previous seed is kept. Among
      // several non-null calls, the last one wins.
      this.seedInstance = Preconditions.checkNotNull(app);
    }
  }
}

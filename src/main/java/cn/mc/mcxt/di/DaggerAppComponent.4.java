package cn.mc.mcxt.di;

import cn.mc.mcxt.splash.repository.SplashResitory_Factory;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel_Factory;
import cn.mc.module.calendar.di.module.CalApiModule_ProvideHttpApiFactory;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarActivity;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.calendar.repository.CalendarRepository_Factory;
import cn.mc.module.event.di.module.EventBuildersModule_BindAddBirthdayAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindChoiceActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalDetailActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalFragment;
import cn.mc.module.festival.di.module.FeBuildersModule_BindPreActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindSettingActivity;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeApiFactory;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeNewsApiFactory;
import cn.mc.module.home.di.module.HomeBuildersModule_BindCalendarActivity;
import cn.mc.module.home.repository.HomeRepository_Factory;
import cn.mc.module.home.viewmodel.HomeViewModel_Factory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindIntroductionToPlayH5Activity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryDetailActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotterySetActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSelectLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSingleLotteryResultActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity;
import cn.mc.module.news.di.module.NewsApiModule_ProvideHttpApiFactory;
import cn.mc.module.news.di.module.NewsApiModule_ProvideNewsSettingApiFactory;
import cn.mc.module.news.di.module.NewsBuildersModule_BindFrTodayNews;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfArticle;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfImage;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfVideo;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewsSettingActivity;
import cn.mc.module.news.di.module.NewsBuildersModule_BindTodayNewsActivity;
import cn.mc.module.news.repository.NewsResitory_Factory;
import cn.mc.module.news.viewmodel.NewsViewModel_Factory;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockInfoH5Activity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockListActivity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockSetActivity;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideExitHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_UpdateCheckHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;
import cn.mc.module.weather.di.module.WeBuildersModule_BindAddCityActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCardManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCityManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindRemindActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindSettingActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherDetailFragment;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherFragment;
import com.mc.module.customcard.di.module.CustomCardApiModule_ProvideHttpApiFactory;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.repository.CustomCardResitory_Factory;
import com.mc.module.customcard.viewmodel.CustomCardViewModel_Factory;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * This component implements AppComponent by holding one provider per binding. The subcomponent
 * builder providers build each screen's subcomponent on request. The factory fields chain the
 * context, OkHttp client, APIs, repositories and view models. All of them are wired once in
 * initialize.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields hold providers of builders, not builders. A screen's subcomponent is only
   * assembled when a builder is requested, and each request starts from a new builder.
   */
  private Provider<CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder>
      calendarActivitySubcomponentBuilderProvider;

  private Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>
      customCardActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>
      feedBackActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>
      festivalActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder>
      choiceActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder>
      festivalDetailActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder>
      cityManagerActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder>
      cardManagerActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder>
      addCityActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent.Builder>
      addBirthdayAnniversaryActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder>
      frTodayNewsSubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>
      festivalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.Builder>
      frShorthandListSubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder>
      frShortandMainSubcomponentBuilderProvider;

  /**
   * These fields keep the concrete factory types instead of Provider. They are still unscoped:
   * each get() creates a new object.
   */
  private CalendarRepository_Factory calendarRepositoryProvider;

  private CalendarModel_Factory calendarModelProvider;

  private CustomCardResitory_Factory customCardResitoryProvider;

  private CustomCardViewModel_Factory customCardViewModelProvider;

  private HomeRepository_Factory homeRepositoryProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private BindEmailViewModel_Factory bindEmailViewModelProvider;

  private BindPhoneViewModel_Factory bindPhoneViewModelProvider;

  private CheckWechatViewModel_Factory checkWechatViewModelProvider;

  /**
   * Assigns every provider field exactly once. The order matters: each factory's create() is
   * handed the provider objects as they stand at that moment. So a provider must be assigned
   * before any later line passes it on. If, for example, the OkHttp assignment moved below the API
   * providers, those factories would receive a null provider. The chain runs: seed instance,
   * context, OkHttp client, API objects, repositories, view models. The subcomponent builder
   * providers depend on nothing from the builder, so they can come first.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // Each builder provider returns a new builder on every get(), so no builder state carries over
    // between two injections of the same screen. Nothing inside a subcomponent is built until its
    // builder is requested, which keeps this part of the method cheap.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.calendarActivitySubcomponentBuilderProvider =
        new Provider<CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder>() {
          @Override
          public CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder
              get() {
            return new CalendarActivitySubcomponentBuilder();
          }
        };
    // CustomCardBuildersModule_BindSplashActivity supplies a CustomCardActivitySubcomponent
    // builder. It has nothing to do with the AppBuildersModule splash builder assigned first.
    this.customCardActivitySubcomponentBuilderProvider =
        new Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>() {
          @Override
          public CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder
              get() {
            return new CustomCardActivitySubcomponentBuilder();
          }
        };
    this.newDetailOfArticleSubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.Builder
              get() {
            return new NewDetailOfArticleSubcomponentBuilder();
          }
        };
    this.newDetailOfImageSubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder
              get() {
            return new NewDetailOfImageSubcomponentBuilder();
          }
        };
    this.newDetailOfVideoSubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder
              get() {
            return new NewDetailOfVideoSubcomponentBuilder();
          }
        };
    this.newsSettingActivitySubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.Builder
              get() {
            return new NewsSettingActivitySubcomponentBuilder();
          }
        };
    this.todayNewsActivitySubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder
              get() {
            return new TodayNewsActivitySubcomponentBuilder();
          }
        };
    this.personalActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder
              get() {
            return new PersonalActivitySubcomponentBuilder();
          }
        };
    this.remindSetActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder
              get() {
            return new RemindSetActivitySubcomponentBuilder();
          }
        };
    this.feedBackActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder
              get() {
            return new FeedBackActivitySubcomponentBuilder();
          }
        };
    this.aboutUsActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder
              get() {
            return new AboutUsActivitySubcomponentBuilder();
          }
        };
    this.bindEmailActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder
              get() {
            return new BindEmailActivitySubcomponentBuilder();
          }
        };
    this.bindPhoneActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder
              get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };
    this.bindWechatActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent
                  .Builder
              get() {
            return new BindWechatActivitySubcomponentBuilder();
          }
        };
    this.helpActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.modifyPasswordActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder
              get() {
            return new ModifyPasswordActivitySubcomponentBuilder();
          }
        };
    // This is the first of three SettingActivity bindings, coming from PersonalBuildersModule,
    // FeBuildersModule and WeBuildersModule. They share a simple name, so the fields carry no
    // suffix, 2 and 3, and the builder classes carry different prefixes.
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder
              get() {
            // The PBM_BSA_ builder belongs to the PersonalBuildersModule binding. Pairing it with
            // the FBM_BSA_ or WBM_BSA_ builder would hand out a builder for another module's
            // SettingActivity.
            return new PBM_BSA_SettingActivitySubcomponentBuilder();
          }
        };
    this.unBindEmailActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent
                  .Builder
              get() {
            return new UnBindEmailActivitySubcomponentBuilder();
          }
        };
    this.unBindWechatActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
                  .Builder
              get() {
            return new UnBindWechatActivitySubcomponentBuilder();
          }
        };
    this.userInfoActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder
              get() {
            return new UserInfoActivitySubcomponentBuilder();
          }
        };
    this.accountSafeActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindAccountSafeActivity
                  .AccountSafeActivitySubcomponent.Builder
              get() {
            return new AccountSafeActivitySubcomponentBuilder();
          }
        };
    this.personalSignActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
                  .Builder
              get() {
            return new PersonalSignActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.firstInActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
            return new FirstInActivitySubcomponentBuilder();
          }
        };
    this.loginByPnAndPswActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
                  .Builder
              get() {
            return new LoginByPnAndPswActivitySubcomponentBuilder();
          }
        };
    this.registerAndForgetActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindRegisterAndForgetActivity
                  .RegisterAndForgetActivitySubcomponent.Builder
              get() {
            return new RegisterAndForgetActivitySubcomponentBuilder();
          }
        };
    this.festivalActivitySubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder get() {
            return new FestivalActivitySubcomponentBuilder();
          }
        };
    // This is the FeBuildersModule SettingActivity binding, which is why it uses the field with
    // suffix 2 and the FBM_BSA_ builder.
    this.settingActivitySubcomponentBuilderProvider2 =
        new Provider<FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new FBM_BSA_SettingActivitySubcomponentBuilder();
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
        new Provider<FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent
                  .Builder
              get() {
            return new FestivalDetailActivitySubcomponentBuilder();
          }
        };
    this.weatherActivitySubcomponentBuilderProvider =
        new Provider<WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder get() {
            return new WeatherActivitySubcomponentBuilder();
          }
        };
    // This is the WeBuildersModule SettingActivity binding, which is why it uses the field with
    // suffix 3 and the WBM_BSA_ builder.
    this.settingActivitySubcomponentBuilderProvider3 =
        new Provider<WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new WBM_BSA_SettingActivitySubcomponentBuilder();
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
    this.lotteryActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder
              get() {
            return new LotteryActivitySubcomponentBuilder();
          }
        };
    this.lotteryDetailActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
                  .Builder
              get() {
            return new LotteryDetailActivitySubcomponentBuilder();
          }
        };
    this.introductionToPlayH5ActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindIntroductionToPlayH5Activity
                  .IntroductionToPlayH5ActivitySubcomponent.Builder
              get() {
            return new IntroductionToPlayH5ActivitySubcomponentBuilder();
          }
        };
    this.lotterySetActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent
                  .Builder
              get() {
            return new LotterySetActivitySubcomponentBuilder();
          }
        };
    this.selectLotteryActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent
                  .Builder
              get() {
            return new SelectLotteryActivitySubcomponentBuilder();
          }
        };
    this.singleLotteryResultActivitySubcomponentBuilderProvider =
        new Provider<LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.Builder>() {
          @Override
          public LotteryBuildersModule_BindSingleLotteryResultActivity
                  .SingleLotteryResultActivitySubcomponent.Builder
              get() {
            return new SingleLotteryResultActivitySubcomponentBuilder();
          }
        };
    this.newStockListActivitySubcomponentBuilderProvider =
        new Provider<NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent.Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
                  .Builder
              get() {
            return new NewStockListActivitySubcomponentBuilder();
          }
        };
    this.newStockInfoH5ActivitySubcomponentBuilderProvider =
        new Provider<NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent.Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
                  .Builder
              get() {
            return new NewStockInfoH5ActivitySubcomponentBuilder();
          }
        };
    this.newStockSetActivitySubcomponentBuilderProvider =
        new Provider<NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent.Builder>() {
          @Override
          public NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
                  .Builder
              get() {
            return new NewStockSetActivitySubcomponentBuilder();
          }
        };
    this.addBirthdayAnniversaryActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindAddBirthdayAnniversaryActivity
                  .AddBirthdayAnniversaryActivitySubcomponent.Builder
              get() {
            return new AddBirthdayAnniversaryActivitySubcomponentBuilder();
          }
        };
    this.importantEventEditActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindImportantEventEditActivity
                  .ImportantEventEditActivitySubcomponent.Builder
              get() {
            return new ImportantEventEditActivitySubcomponentBuilder();
          }
        };
    this.importantEventDetailActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindImportantEventDetailActivity
                  .ImportantEventDetailActivitySubcomponent.Builder
              get() {
            return new ImportantEventDetailActivitySubcomponentBuilder();
          }
        };
    this.takeMedicineEventActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindTakeMedicineEventActivity
                  .TakeMedicineEventActivitySubcomponent.Builder
              get() {
            return new TakeMedicineEventActivitySubcomponentBuilder();
          }
        };
    this.mediacineAcitvitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder
              get() {
            return new MediacineAcitvitySubcomponentBuilder();
          }
        };
    this.birthdayAnniversaryDetailActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBirthdayAnniversaryDetailActivity
                  .BirthdayAnniversaryDetailActivitySubcomponent.Builder
              get() {
            return new BirthdayAnniversaryDetailActivitySubcomponentBuilder();
          }
        };
    this.messageListActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent
                  .Builder
              get() {
            return new MessageListActivitySubcomponentBuilder();
          }
        };
    this.shareBirthdayActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
                  .Builder
              get() {
            return new ShareBirthdayActivitySubcomponentBuilder();
          }
        };
    this.shareAnniversaryActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindShareAnniversaryActivity.ShareAnniversaryActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindShareAnniversaryActivity
                  .ShareAnniversaryActivitySubcomponent.Builder
              get() {
            return new ShareAnniversaryActivitySubcomponentBuilder();
          }
        };
    this.blessingsTextActivitySubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent
                  .Builder
              get() {
            return new BlessingsTextActivitySubcomponentBuilder();
          }
        };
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
    // The type supplied here is HomeBuildersModule_BindCalendarActivity's HomeFragmentSubcomponent
    // builder. It is separate from the CalBuildersModule calendar binding above. Go by the builder
    // type, not the module method's name.
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.frTodayNewsSubcomponentBuilderProvider =
        new Provider<NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder>() {
          @Override
          public NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder get() {
            return new FrTodayNewsSubcomponentBuilder();
          }
        };
    this.personalFragmentSubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder
              get() {
            return new PersonalFragmentSubcomponentBuilder();
          }
        };
    this.festivalFragmentSubcomponentBuilderProvider =
        new Provider<FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>() {
          @Override
          public FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder get() {
            return new FestivalFragmentSubcomponentBuilder();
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
        new Provider<WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Builder>() {
          @Override
          public WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent
                  .Builder
              get() {
            return new WeatherDetailFragmentSubcomponentBuilder();
          }
        };
    this.eventListChildernFragmentSubcomponentBuilderProvider =
        new Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>() {
          @Override
          public EventBuildersModule_BindEventListChildernFragment
                  .EventListChildernFragmentSubcomponent.Builder
              get() {
            return new EventListChildernFragmentSubcomponentBuilder();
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
    // The seed instance is the object given to the component builder. Wrapping it lets the
    // factories below treat it as a provider, and every get() returns that same object.
    // InstanceFactory.create does not accept null, so the builder must hold a seed instance before
    // this runs.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck caches the first result. The context is therefore computed once per component,
    // and every later get() returns the same object, even across threads. It must be assigned
    // after seedInstanceProvider, and all network wiring below starts from it.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider));
    // There is one OkHttp client for the whole component. Every API provider below takes this same
    // cached provider, so all of them share one client and its configuration. It must be assigned
    // after provideContextProvider and before the first API provider.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // The numbered provideHttpApiProvider fields (this one, then 2 to 5) come from ApiModule,
    // CalApiModule, CustomCardApiModule, NewsApiModule and PersonalApiModule in that order. The
    // suffix is the only thing that tells them apart, and each repository factory below takes the
    // one from its own module.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpApiFactory.create(builder.apiModule, provideOkHttpProvider));
    // Repository and view-model factories are not wrapped in DoubleCheck, so each get() builds a
    // new repository and a new view model. Only the cached API objects underneath are shared.
    // Wrapping one of these in DoubleCheck would make every injection site share a single instance
    // for the component's lifetime.
    this.splashResitoryProvider = SplashResitory_Factory.create(provideHttpApiProvider);
    // A new SplashViewModel, with its own SplashResitory, comes from every get(). The API object
    // from provideHttpApiProvider is the only part shared.
    this.splashViewModelProvider = SplashViewModel_Factory.create(splashResitoryProvider);
    // The calendar API is cached once per component and built from the shared OkHttp provider.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            CalApiModule_ProvideHttpApiFactory.create(builder.calApiModule, provideOkHttpProvider));
    // The calendar repository must take provideHttpApiProvider2, the CalApiModule binding, and not
    // one of the other numbered API providers.
    this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideHttpApiProvider2);
    // CalendarModel_Factory wraps the unscoped repository factory. Each CalendarModel therefore
    // gets its own CalendarRepository over the shared calendar API.
    this.calendarModelProvider = CalendarModel_Factory.create(calendarRepositoryProvider);
    // This is the CustomCardApiModule API, cached once and built on the same OkHttp client as the
    // other APIs.
    this.provideHttpApiProvider3 =
        DoubleCheck.provider(
            CustomCardApiModule_ProvideHttpApiFactory.create(
                builder.customCardApiModule, provideOkHttpProvider));
    // The custom-card repository and view model follow the same rule as the others: a new instance
    // per get(), with the cached custom-card API shared underneath.
    this.customCardResitoryProvider = CustomCardResitory_Factory.create(provideHttpApiProvider3);
    this.customCardViewModelProvider = CustomCardViewModel_Factory.create(customCardResitoryProvider);
    // The two Home API providers below are built from the same homeApiModule instance but cached
    // separately. Each one is created once and independently of the other.
    this.provideHomeApiProvider =
        DoubleCheck.provider(
            HomeApiModule_ProvideHomeApiFactory.create(builder.homeApiModule, provideOkHttpProvider));
    this.provideHomeNewsApiProvider =
        DoubleCheck.provider(
            HomeApiModule_ProvideHomeNewsApiFactory.create(
                builder.homeApiModule, provideOkHttpProvider));
    // This factory takes the two Home API providers in this order, and both must already be
    // assigned. Each new HomeRepository receives the same two cached API objects.
    this.homeRepositoryProvider =
        HomeRepository_Factory.create(provideHomeApiProvider, provideHomeNewsApiProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(homeRepositoryProvider);
    // This is the NewsApiModule main API. It and the settings API below both read
    // builder.newsApiModule and are cached separately.
    this.provideHttpApiProvider4 =
        DoubleCheck.provider(
            NewsApiModule_ProvideHttpApiFactory.create(
                builder.newsApiModule, provideOkHttpProvider));
    this.provideNewsSettingApiProvider =
        DoubleCheck.provider(
            NewsApiModule_ProvideNewsSettingApiFactory.create(
                builder.newsApiModule, provideOkHttpProvider));
    // This factory takes the News API from provideHttpApiProvider4 and the settings API, in that
    // order. Both are cached, so every NewsResitory shares them.
    this.newsResitoryProvider =
        NewsResitory_Factory.create(provideHttpApiProvider4, provideNewsSettingApiProvider);
    this.newsViewModelProvider = NewsViewModel_Factory.create(newsResitoryProvider);
    // The three personal API providers all read builder.personalApiModule, and each is cached on
    // its own. The repository below depends on all three, so all must be assigned before it.
    this.provideHttpApiProvider5 =
        DoubleCheck.provider(
            PersonalApiModule_ProvideHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    this.provideExitHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideExitHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    this.updateCheckHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_UpdateCheckHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    // The argument order is the main API, then the exit API, then the update-check API, matching
    // PersonalResitory_Factory.create. A new repository built from it always sees the same three
    // cached objects.
    this.personalResitoryProvider =
        PersonalResitory_Factory.create(
            provideHttpApiProvider5, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // All eight personal view-model factories, from here through checkWechatViewModelProvider,
    // take this one repository factory. Because that factory is unscoped, each view model gets its
    // own PersonalResitory. Only the three cached personal API objects inside are shared between
    // them.
    this.personalViewModelProvider = PersonalViewModel_Factory.create(personalResitoryProvider);
    this.remindSetViewModelProvider = RemindSetViewModel_Factory.create(personalResitoryProvider);
    this.unBindEmailViewModelProvider = UnBindEmailViewModel_Factory.create(personalResitoryProvider);
    this.unBindWeChatViewModelProvider = UnBindWeChatViewModel_Factory.create(personalResitoryProvider);
    this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(personalResitoryProvider);
    this.bindEmailViewModelProvider = BindEmailViewModel_Factory.create(personalResitoryProvider);
    this.bindPhoneViewModelProvider = BindPhoneViewModel_Factory.create(personalResitoryProvider);
    this.checkWechatViewModelProvider = CheckWechatViewModel_Factory.create(personalResitoryProvider);
  }
}

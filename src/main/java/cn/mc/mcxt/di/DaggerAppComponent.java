/*
 * Builds the app's object graph and injects the application, its activities and its support
 * fragments. Builder.build fills in module instances, requires the McApp seed and runs the
 * constructor, which calls initialize and then initialize2 to wire the providers. The chain runs
 * from the app seed to one Context, then one OkHttpClient, then one API object per feature module,
 * then repositories and view-model factories, then a 38-entry view-model map and a single
 * McViewModelFactory. inject(McApp) hands the app dispatching injectors built from class-keyed
 * maps of per-screen builders. Each screen's subcomponent then writes the shared factory and
 * fragment injectors into that screen.
 */
package cn.mc.mcxt.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import cn.mc.mcxt.McApp;
import cn.mc.mcxt.api.HttpApi;
import cn.mc.mcxt.splash.repository.SplashResitory_Factory;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel_Factory;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalApiModule_ProvideHttpApiFactory;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarActivity;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.calendar.repository.CalendarRepository_Factory;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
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
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.ShareAnniversaryActivity;
import cn.mc.module.event.ui.birthday.ShareBirthdayActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel_Factory;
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
import cn.mc.module.festival.viewmodel.ChoiceViewModel;
import cn.mc.module.festival.viewmodel.ChoiceViewModel_Factory;
import cn.mc.module.festival.viewmodel.DetailViewModel_Factory;
import cn.mc.module.festival.viewmodel.FestivalViewModel;
import cn.mc.module.festival.viewmodel.FestivalViewModel_Factory;
import cn.mc.module.festival.viewmodel.PreViewModel;
import cn.mc.module.festival.viewmodel.PreViewModel_Factory;
import cn.mc.module.festival.viewmodel.SettingViewModel_Factory;
import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;
import cn.mc.module.home.di.module.HomeApiModule;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeApiFactory;
import cn.mc.module.home.di.module.HomeApiModule_ProvideHomeNewsApiFactory;
import cn.mc.module.home.di.module.HomeBuildersModule_BindCalendarActivity;
import cn.mc.module.home.repository.HomeRepository_Factory;
import cn.mc.module.home.ui.HomeFragment;
import cn.mc.module.home.viewmodel.HomeViewModel;
import cn.mc.module.home.viewmodel.HomeViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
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
import cn.mc.module.memo.data.api.ShortHandApi;
import cn.mc.module.memo.di.module.ShortHandApiModule;
import cn.mc.module.memo.di.module.ShortHandApiModule_ProvideHttpApiFactory;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity;
import cn.mc.module.memo.resitory.ShortHandResitory_Factory;
import cn.mc.module.memo.ui.FrShortandMain;
import cn.mc.module.memo.ui.FrShorthandList;
import cn.mc.module.memo.ui.SearchActivity;
import cn.mc.module.memo.ui.ShMainActivity;
import cn.mc.module.memo.viewmodel.MemoMainViewModel;
import cn.mc.module.memo.viewmodel.MemoMainViewModel_Factory;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel_Factory;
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
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalApiModule;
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
import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import cn.mc.module.personal.viewmodel.AboutUsViewModel;
import cn.mc.module.personal.viewmodel.AboutUsViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;
import cn.mc.module.personal.viewmodel.FeedBackViewModel_Factory;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;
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
import cn.mc.module.weather.viewmodel.ManagerViewModel;
import cn.mc.module.weather.viewmodel.ManagerViewModel_Factory;
import cn.mc.module.weather.viewmodel.RemindViewModel;
import cn.mc.module.weather.viewmodel.RemindViewModel_Factory;
import cn.mc.module.weather.viewmodel.SettingViewModel;
import cn.mc.module.weather.viewmodel.WeatherViewModel;
import cn.mc.module.weather.viewmodel.WeatherViewModel_Factory;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.base.BaseMvvmActivity_MembersInjector;
import com.elrolia.basic.base.BaseMvvmFragment_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;
import com.mc.module.customcard.api.CustomCardApi;
import com.mc.module.customcard.di.module.CustomCardApiModule;
import com.mc.module.customcard.di.module.CustomCardApiModule_ProvideHttpApiFactory;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.repository.CustomCardResitory_Factory;
import com.mc.module.customcard.ui.CustomCardActivity;
import com.mc.module.customcard.viewmodel.CustomCardViewModel;
import com.mc.module.customcard.viewmodel.CustomCardViewModel_Factory;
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
 * Implements AppComponent with a private constructor, so Builder.build is the only way to get an
 * instance. Every provider field is assigned during construction and never reassigned. The nested
 * subcomponent classes are inner classes that read these fields through the enclosing component.
 * As a result, all screens injected through one component share its cached Context, OkHttpClient,
 * API objects and view-model factory.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Context that AppModule derives from the McApp seed. The DoubleCheck wrapper means
   * AppModule's factory runs at most once per component, even under concurrent first calls. The
   * OkHttpClient provider is its only reader in this class.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Shared HTTP client. BaseApiModule builds it from the Context, and DoubleCheck keeps the first
   * instance. Every API provider in both initialize methods is created from this same provider, so
   * changing it changes the client behind every feature API at once.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * App-level HttpApi from ApiModule, read only by the splash repository factory. The numbered
   * siblings differ only by module, as the initialize methods show: 2 calendar, 3 custom card, 4
   * news, 5 personal, 6 login, 7 festival, 8 weather, 9 lottery, 10 new stock, 11 event and 12
   * shorthand.
   */
  private Provider<HttpApi> provideHttpApiProvider;

  /**
   * Calendar repository factory over provideHttpApiProvider2. Unlike the API providers it is
   * stored without a DoubleCheck wrapper, so this class caches only the API beneath it, not the
   * repositories it yields.
   */
  private CalendarRepository_Factory calendarRepositoryProvider;

  /**
   * Registered under CalendarModel.class in the view-model map, which puts CalendarModel in the
   * same lookup as the classes named ViewModel. It draws on calendarRepositoryProvider.
   */
  private CalendarModel_Factory calendarModelProvider;

  /**
   * CalendarApi, created once through DoubleCheck from calApiModule and the shared client.
   * calendarRepositoryProvider is its single reader.
   */
  private Provider<CalendarApi> provideHttpApiProvider2;

  /**
   * Custom card repository factory fed by provideHttpApiProvider3. customCardViewModelProvider is
   * its only consumer here.
   */
  private CustomCardResitory_Factory customCardResitoryProvider;

  private CustomCardViewModel_Factory customCardViewModelProvider;

  /**
   * Map from view-model class to provider, holding 38 entries and assembled at the end of
   * initialize2. It is the only input to mcViewModelFactoryProvider. A view model added elsewhere
   * becomes reachable through this map only after a matching put is added in initialize2.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;
  /**
   * One McViewModelFactory per component, through DoubleCheck. Every inject method in the
   * subcomponents calls get() on it, so all activities and fragments receive the same factory
   * object and, with it, the same 38-entry provider map.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<CustomCardApi> provideHttpApiProvider3;

  /**
   * News repository factory that takes two APIs, NewsApi and NewsSettingApi, both made from the
   * same newsApiModule instance. newsViewModelProvider is its only consumer.
   */
  private NewsResitory_Factory newsResitoryProvider;

  private NewsViewModel_Factory newsViewModelProvider;

  private Provider<NewsApi> provideHttpApiProvider4;

  /**
   * Personal repository factory built from three APIs: the personal API, the exit API and the
   * update-check API. Eleven view-model factories share this one field, eight in initialize and
   * three at the start of initialize2, so it must be assigned before initialize2 runs.
   */
  private PersonalResitory_Factory personalResitoryProvider;

  private PersonalViewModel_Factory personalViewModelProvider;

  private Provider<PersonalApi> provideHttpApiProvider5;

  /**
   * Login repository factory over provideHttpApiProvider6. The Login, FirstIn, LoginByPhone and
   * RegisterAndForget view-model factories all take it.
   */
  private LoginResitory_Factory loginResitoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  /**
   * Built from eventResitoryProvider, the same repository factory that backs
   * eventListViewModelProvider. It is keyed under BirthdayAniversaryMedicineEventViewModel.class
   * in the view-model map.
   */
  private BirthdayAniversaryMedicineEventViewModel_Factory
      birthdayAniversaryMedicineEventViewModelProvider;

  private Provider<LoginApi> provideHttpApiProvider6;

  private EventResitory_Factory eventResitoryProvider;

  private EventListViewModel_Factory eventListViewModelProvider;

  /**
   * Festival API, written with its full package name. HttpApi is already imported from
   * cn.mc.mcxt.api for the app-level field, and the two types share only a simple name.
   */
  private Provider<cn.mc.module.festival.data.api.HttpApi> provideHttpApiProvider7;

  private FestivalResitory_Factory festivalResitoryProvider;

  private FestivalViewModel_Factory festivalViewModelProvider;

  /**
   * Festival DetailViewModel_Factory from the imported festival package. The weather module has
   * its own DetailViewModel_Factory, held in detailViewModelProvider2 under a fully qualified type
   * so the two stay apart.
   */
  private DetailViewModel_Factory detailViewModelProvider;

  private ChoiceViewModel_Factory choiceViewModelProvider;

  /**
   * NewsSettingApi, made from the same newsApiModule as provideHttpApiProvider4 and also cached
   * through DoubleCheck. The news repository factory receives both.
   */
  private Provider<NewsSettingApi> provideNewsSettingApiProvider;

  private Provider<WeHttpApi> provideHttpApiProvider8;

  /**
   * HomeApi from homeApiModule. provideHomeNewsApiProvider comes from that same module instance,
   * and homeRepositoryProvider takes the two together.
   */
  private Provider<HomeApi> provideHomeApiProvider;

  private HomeRepository_Factory homeRepositoryProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private Provider<HomeNewsApi> provideHomeNewsApiProvider;

  private Provider<LotteryApi> provideHttpApiProvider9;

  private LotteryResitory_Factory lotteryResitoryProvider;

  private LotteryViewModel_Factory lotteryViewModelProvider;
    private Provider<NewStockApi> provideHttpApiProvider10;

  private NewStockResitory_Factory newStockResitoryProvider;

  private NewStockViewModel_Factory newStockViewModelProvider;

  private Provider<EventApi> provideHttpApiProvider11;

  private ModifyPasswordViewModel_Factory modifyPasswordViewModelProvider;

  /**
   * Second personal API. It is cached like the others and passed to the personal repository
   * factory alongside provideHttpApiProvider5 and updateCheckHttpApiProvider.
   */
  private Provider<PersonalExitApi> provideExitHttpApiProvider;

  private BindPhoneViewModel_Factory bindPhoneViewModelProvider;

  private BindEmailViewModel_Factory bindEmailViewModelProvider;

  private CheckWechatViewModel_Factory checkWechatViewModelProvider;

  private RemindSetViewModel_Factory remindSetViewModelProvider;

  private Provider<ShortHandApi> provideHttpApiProvider12;

  private MemoMainViewModel_Factory memoMainViewModelProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  private AboutUsViewModel_Factory aboutUsViewModelProvider;

  private FeedBackViewModel_Factory feedBackViewModelProvider;

  /**
   * Weather DetailViewModel_Factory, spelled out in full because the simple name
   * DetailViewModel_Factory is imported from the festival package.
   */
  private cn.mc.module.weather.viewmodel.DetailViewModel_Factory detailViewModelProvider2;

  private ManagerViewModel_Factory managerViewModelProvider;

  private AddCityViewModel_Factory addCityViewModelProvider;

  private RemindViewModel_Factory remindViewModelProvider;

  /**
   * Builder providers for the activity and fragment subcomponents start here. Each is an anonymous
   * Provider assigned in initialize whose get() returns a new builder, so every injection of a
   * screen begins with an empty builder. The activity and support-fragment maps use these fields
   * as their values.
   */
  private Provider<CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder>
      calendarActivitySubcomponentBuilderProvider;

  private Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>
      customCardActivitySubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder>
      frTodayNewsSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.Builder>
      newDetailOfImageSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.Builder>
      newDetailOfVideoSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent
      .Builder> newDetailOfArticleSubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent
      .Builder> newsSettingActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent
      .Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent
      .Builder> personalActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
      .Builder> personalSignActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent
      .Builder> modifyPasswordActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent
      .Builder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent
      .Builder> bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent
      .Builder> bindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent
      .Builder> remindSetActivitySubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent
      .Builder> frShortandMainSubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent
      .Builder> frShorthandListSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent
      .Builder> aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent
      .Builder> accountSafeActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent
      .Builder> festivalDetailActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder>
      preActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder>
      choiceActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder>
      festivalFragmentSubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>
      festivalActivitySubcomponentBuilderProvider;

  /**
   * Supplies HomeFragment's builder. It is stored under HomeFragment.class in the support-fragment
   * map, not in the activity map.
   */
  private Provider<HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder>
      lotteryActivitySubcomponentBuilderProvider;

  private Provider<NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
      .Builder> newStockInfoH5ActivitySubcomponentBuilderProvider;

  private Provider<NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
      .Builder> newStockListActivitySubcomponentBuilderProvider;

  private Provider<NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
      .Builder> newStockSetActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
      .Builder> registerAndForgetActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
      .Builder> loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
      .Builder> lotteryDetailActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent
      .Builder> lotterySetActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent
      .Builder> introductionToPlayH5ActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
      .Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent
      .Builder> birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent
      .Builder> addBirthdayAnniversaryActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent
      .Builder> importantEventEditActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent
      .Builder> importantEventDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent
      .Builder> mediacineAcitvitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent
      .Builder> blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent
      .Builder> messageListActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent
      .Builder> feedBackActivitySubcomponentBuilderProvider;
  private Provider<WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder>
      addCityActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent
      .Builder> cityManagerActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder>
      remindCityActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent
      .Builder> cardManagerActivitySubcomponentBuilderProvider;
  /**
   * Wraps the McApp handed to Builder.seedInstance. InstanceFactory returns that same object on
   * every get(), and AppModule's context factory is its only reader.
   */
  private Provider<McApp> seedInstanceProvider;

  /**
   * Update-check API, the third API passed into personalResitoryProvider, created once from
   * personalApiModule.
   */
  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;

  private Provider<AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindSelectLotteryActivity
      .SelectLotteryActivitySubcomponent
      .Builder>
      selectLotteryActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindSingleLotteryResultActivity
      .SingleLotteryResultActivitySubcomponent
      .Builder>
      singleLotteryResultActivitySubcomponentBuilderProvider;

  private Provider<NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.Builder>
      todayNewsActivitySubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindMemoMainActivity
      .ShMainActivitySubcomponent
      .Builder>
      shMainActivitySubcomponentBuilderProvider;

  private Provider<ShortHandBuildersModule_BindSearchActivity
      .SearchActivitySubcomponent
      .Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUserInfoActivity
      .UserInfoActivitySubcomponent
      .Builder>
      userInfoActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUnBindWechatActivity
      .UnBindWechatActivitySubcomponent
      .Builder>
      unBindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUnBindEmailActivity
      .UnBindEmailActivitySubcomponent
      .Builder>
      unBindEmailActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for the personal package's SettingActivity. Its festival and weather
   * counterparts are settingActivitySubcomponentBuilderProvider2 and
   * settingActivitySubcomponentBuilderProvider3, because three modules each bind a class named
   * SettingActivity.
   */
  private Provider<PersonalBuildersModule_BindSettingActivity
      .SettingActivitySubcomponent
      .Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder>
      weatherActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider2;

  private Provider<EventBuildersModule_BindShareBirthdayActivity
      .ShareBirthdayActivitySubcomponent
      .Builder>
      shareBirthdayActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindShareAnniversaryActivity
      .ShareAnniversaryActivitySubcomponent
      .Builder>
      shareAnniversaryActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider3;

  private Provider<WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder>
      weatherFragmentSubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindWeatherDetailFragment
      .WeatherDetailFragmentSubcomponent
      .Builder>
      weatherDetailFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindTakeMedicineEventActivity
      .TakeMedicineEventActivitySubcomponent
      .Builder>
      takeMedicineEventActivitySubcomponentBuilderProvider;

  /**
   * Festival SettingViewModel_Factory (the imported one), keyed under
   * cn.mc.module.festival.viewmodel.SettingViewModel. The weather factory of the same simple name
   * is settingViewModelProvider2.
   */
  private SettingViewModel_Factory settingViewModelProvider;

  private UserInfoViewModel_Factory userInfoViewModelProvider;

  private UnBindWeChatViewModel_Factory unBindWeChatViewModelProvider;

  private UnBindEmailViewModel_Factory unBindEmailViewModelProvider;

  /**
   * Shorthand repository factory over provideHttpApiProvider12. The MemoMain and ShorthandList
   * view-model factories share it.
   */
  private ShortHandResitory_Factory shortHandResitoryProvider;

  private ShorthandListViewModel_Factory shorthandListViewModelProvider;

  /**
   * Weather repository factory over provideHttpApiProvider8. Six view-model factories take it:
   * Weather, Detail, Setting, Manager, AddCity and Remind.
   */
  private WeRepository_Factory weRepositoryProvider;

  private WeatherViewModel_Factory weatherViewModelProvider;

  private cn.mc.module.weather.viewmodel.SettingViewModel_Factory settingViewModelProvider2;

  /**
   * Splash repository factory over the app-level HttpApi. splashViewModelProvider is its one
   * consumer.
   */
  private SplashResitory_Factory splashResitoryProvider;

  private SplashViewModel_Factory splashViewModelProvider;

  /**
   * Reachable only from Builder.build. The two initialize calls must stay in this order.
   * initialize2 reads personalResitoryProvider and provideOkHttpProvider, which only initialize
   * assigns; run first, it would hand their null values to its factories.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Starting point for callers. Pass the McApp to seedInstance, then call build. build throws
   * IllegalStateException if no seed was given.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }


  /**
   * Activity injector map, rebuilt on every call with 59 entries keyed by concrete activity class.
   * Each value is a builder-provider field cast to raw Provider, because each field has its own
   * builder type while the map wants Provider<AndroidInjector.Factory<? extends Activity>>.
   * dagger.android looks up the instance's exact runtime class, so a subclass of a listed activity
   * does not match its parent's entry.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint 59 equals the number of put calls that follow. Three different SettingActivity
    // classes, from the personal, festival and weather packages, appear fully qualified. They map
    // to settingActivitySubcomponentBuilderProvider, settingActivitySubcomponentBuilderProvider2
    // and settingActivitySubcomponentBuilderProvider3 in that order, and keeping those pairings
    // straight is what gives each SettingActivity its own subcomponent.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(59)
            .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
            .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentBuilderProvider)
            .put(CustomCardActivity.class, (Provider) customCardActivitySubcomponentBuilderProvider)
            .put(NewDetailOfArticle.class, (Provider) newDetailOfArticleSubcomponentBuilderProvider)
            .put(NewDetailOfImage.class, (Provider) newDetailOfImageSubcomponentBuilderProvider)
            .put(NewDetailOfVideo.class, (Provider) newDetailOfVideoSubcomponentBuilderProvider)
            .put(NewsSettingActivity.class, (Provider) newsSettingActivitySubcomponentBuilderProvider)
            .put(TodayNewsActivity.class, (Provider) todayNewsActivitySubcomponentBuilderProvider)
            .put(PersonalActivity.class, (Provider) personalActivitySubcomponentBuilderProvider)
            .put(RemindSetActivity.class, (Provider) remindSetActivitySubcomponentBuilderProvider)
            .put(
                FeedBackActivity.class,
                (Provider) feedBackActivitySubcomponentBuilderProvider)
            .put(
                AboutUsActivity.class,
                (Provider) aboutUsActivitySubcomponentBuilderProvider)
            .put(BindEmailActivity.class, (Provider) bindEmailActivitySubcomponentBuilderProvider)
            .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
            .put(BindWechatActivity.class, (Provider) bindWechatActivitySubcomponentBuilderProvider)
            .put(HelpActivity.class, (Provider) helpActivitySubcomponentBuilderProvider)
            .put(
                ModifyPasswordActivity.class,
                (Provider) modifyPasswordActivitySubcomponentBuilderProvider)
            .put(
                cn.mc.module.personal.ui.SettingActivity.class,
                (Provider) settingActivitySubcomponentBuilderProvider)
            .put(
                UnBindEmailActivity.class,
                (Provider) unBindEmailActivitySubcomponentBuilderProvider)
            .put(
                UnBindWechatActivity.class,
                (Provider) unBindWechatActivitySubcomponentBuilderProvider)
            .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider)
            .put(
                AccountSafeActivity.class,
                (Provider) accountSafeActivitySubcomponentBuilderProvider)
            .put(
                PersonalSignActivity.class,
                (Provider) personalSignActivitySubcomponentBuilderProvider)
            .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
            .put(
                FirstInActivity.class,
                (Provider) firstInActivitySubcomponentBuilderProvider)
            .put(
                LoginByPnAndPswActivity.class,
                (Provider) loginByPnAndPswActivitySubcomponentBuilderProvider)
            .put(
                RegisterAndForgetActivity.class,
                (Provider) registerAndForgetActivitySubcomponentBuilderProvider)
            .put(
                FestivalActivity.class,
                (Provider) festivalActivitySubcomponentBuilderProvider)
            .put(
                cn.mc.module.festival.ui.SettingActivity.class,
                (Provider) settingActivitySubcomponentBuilderProvider2)
            .put(ChoiceActivity.class, (Provider) choiceActivitySubcomponentBuilderProvider)
            .put(PreActivity.class, (Provider) preActivitySubcomponentBuilderProvider)
            .put(
                FestivalDetailActivity.class,
                (Provider) festivalDetailActivitySubcomponentBuilderProvider)
            .put(WeatherActivity.class, (Provider) weatherActivitySubcomponentBuilderProvider)
            .put(
                cn.mc.module.weather.ui.SettingActivity.class,
                (Provider) settingActivitySubcomponentBuilderProvider3)
            .put(
                CityManagerActivity.class,
                (Provider) cityManagerActivitySubcomponentBuilderProvider)
            .put(
                CardManagerActivity.class,
                (Provider) cardManagerActivitySubcomponentBuilderProvider)
            .put(AddCityActivity.class, (Provider) addCityActivitySubcomponentBuilderProvider)
            .put(
                RemindCityActivity.class,
                (Provider) remindCityActivitySubcomponentBuilderProvider)
            .put(LotteryActivity.class, (Provider) lotteryActivitySubcomponentBuilderProvider)
            .put(
                LotteryDetailActivity.class,
                (Provider) lotteryDetailActivitySubcomponentBuilderProvider)
            .put(
                IntroductionToPlayH5Activity.class,
                (Provider) introductionToPlayH5ActivitySubcomponentBuilderProvider)
            .put(
                LotterySetActivity.class,
                (Provider) lotterySetActivitySubcomponentBuilderProvider)
            .put(
                SelectLotteryActivity.class,
                (Provider) selectLotteryActivitySubcomponentBuilderProvider)
            .put(
                SingleLotteryResultActivity.class,
                (Provider) singleLotteryResultActivitySubcomponentBuilderProvider)
            .put(
                NewStockListActivity.class,
                (Provider) newStockListActivitySubcomponentBuilderProvider)
            .put(
                NewStockInfoH5Activity.class,
                (Provider) newStockInfoH5ActivitySubcomponentBuilderProvider)
            .put(
                NewStockSetActivity.class,
                (Provider) newStockSetActivitySubcomponentBuilderProvider)
            .put(
                AddBirthdayAnniversaryActivity.class,
                (Provider) addBirthdayAnniversaryActivitySubcomponentBuilderProvider)
            .put(
                ImportantEventEditActivity.class,
                (Provider) importantEventEditActivitySubcomponentBuilderProvider)
            .put(
                ImportantEventDetailActivity.class,
                (Provider) importantEventDetailActivitySubcomponentBuilderProvider)
            .put(
                TakeMedicineEventActivity.class,
                (Provider) takeMedicineEventActivitySubcomponentBuilderProvider)
            .put(
                MediacineAcitvity.class,
                (Provider) mediacineAcitvitySubcomponentBuilderProvider)
            .put(
                BirthdayAnniversaryDetailActivity.class,
                (Provider) birthdayAnniversaryDetailActivitySubcomponentBuilderProvider)
            .put(
                MessageListActivity.class,
                (Provider) messageListActivitySubcomponentBuilderProvider)
            .put(
                ShareBirthdayActivity.class,
                (Provider) shareBirthdayActivitySubcomponentBuilderProvider)
            .put(
                ShareAnniversaryActivity.class,
                (Provider) shareAnniversaryActivitySubcomponentBuilderProvider)
            .put(
                BlessingsTextActivity.class,
                (Provider) blessingsTextActivitySubcomponentBuilderProvider)
            .put(ShMainActivity.class, (Provider) shMainActivitySubcomponentBuilderProvider)
            .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
            .build();
  }

  /**
   * Wraps a freshly built activity map in a new DispatchingAndroidInjector. injectMcApp calls this
   * once, so the application holds a single activity injector whose map points at the shared
   * builder providers.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No BroadcastReceiver is bound, so this injector wraps an empty map and finds a factory for no
   * receiver class. injectMcApp still needs one to hand to the app.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Injector for framework android.app.Fragment instances, over an empty map. Activities receive
   * it as their frameworkFragmentInjector, so framework fragments find no entry here. The
   * fragments that do get injected are support fragments, handled by
   * getDispatchingAndroidInjectorOfFragment2.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty map, because no Service class is bound in this component. It exists so injectMcApp can
   * fill the app's service injector.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty map, because no ContentProvider class is bound. It is used only by injectMcApp.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Support-fragment map with nine entries, rebuilt on each call. Its values are the fragment
   * builder providers from initialize, cast to raw Provider like the activity map's values.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // Sized for the nine puts below: HomeFragment, FrTodayNews, PersonalFragment,
    // FestivalFragment, the two weather fragments, EventListChildernFragment and the two shorthand
    // fragments.
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            newMapBuilder(9)
            .put(
                HomeFragment.class,
                (Provider) homeFragmentSubcomponentBuilderProvider)
            .put(
                FrTodayNews.class,
                (Provider) frTodayNewsSubcomponentBuilderProvider)
            .put(
                PersonalFragment.class,
                (Provider) personalFragmentSubcomponentBuilderProvider)
            .put(
                FestivalFragment.class,
                (Provider) festivalFragmentSubcomponentBuilderProvider)
            .put(
                WeatherFragment.class,
                (Provider) weatherFragmentSubcomponentBuilderProvider)
            .put(
                WeatherDetailFragment.class,
                (Provider) weatherDetailFragmentSubcomponentBuilderProvider)
            .put(
                EventListChildernFragment.class,
                (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
            .put(
                FrShorthandList.class,
                (Provider) frShorthandListSubcomponentBuilderProvider)
            .put(
                FrShortandMain.class,
                (Provider) frShortandMainSubcomponentBuilderProvider)
            .build();
  }

  /**
   * Rebuilt on every call. injectMcApp, every activity inject method and every fragment inject
   * method call it, so each injected object holds its own injector instance. All of those
   * instances resolve through the same builder providers and therefore behave alike.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * First half of the wiring. It assigns every subcomponent builder provider, then builds the
   * chain from seed to Context to OkHttpClient to per-module APIs, repositories and view-model
   * factories for the splash, calendar, custom card, home, news and personal modules.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // Each anonymous Provider below returns a new builder per get(). The builders are inner
    // classes, so the subcomponents they build can read this component's fields. The order of
    // these assignments does not matter, because the injector maps read the fields only when an
    // injector is requested after construction.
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
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder
              get() {
            // Personal package's SettingActivity builder. Festival and weather use
            // FBM_BSA_SettingActivitySubcomponentBuilder and
            // WBM_BSA_SettingActivitySubcomponentBuilder below, since each module's
            // SettingActivity builder is a different nested type despite the shared class name.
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
    // The McApp passed to Builder.seedInstance. build has already refused a null seed, so this
    // provider always has an instance to return.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // Context derived from the app by appModule. DoubleCheck makes the first result the only one,
    // and the OkHttpClient provider below depends on it, so this assignment must come first.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, seedInstanceProvider));
    // One OkHttpClient for the whole component. Every API provider that follows, here and in
    // initialize2, is created from this field, so it must be assigned before any of them.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // App-level API over the shared client, cached once. Only the splash repository factory reads
    // it.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpApiFactory.create(builder.apiModule, provideOkHttpProvider));
    // Splash repository factory, with the splash view-model factory built on it in the next
    // statement. Neither is wrapped in DoubleCheck.
    this.splashResitoryProvider = SplashResitory_Factory.create(provideHttpApiProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(splashResitoryProvider);
    // Calendar API, then the repository over it, then the CalendarModel factory over that
    // repository. Each step reads the field assigned just before it.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            CalApiModule_ProvideHttpApiFactory.create(builder.calApiModule, provideOkHttpProvider));
    this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideHttpApiProvider2);
    this.calendarModelProvider = CalendarModel_Factory.create(calendarRepositoryProvider);
    // Custom card chain of API, repository and view-model factory, in the same
    // read-the-previous-field order as the calendar chain.
    this.provideHttpApiProvider3 =
        DoubleCheck.provider(
            CustomCardApiModule_ProvideHttpApiFactory.create(
                builder.customCardApiModule, provideOkHttpProvider));
    this.customCardResitoryProvider = CustomCardResitory_Factory.create(provideHttpApiProvider3);
    this.customCardViewModelProvider = CustomCardViewModel_Factory.create(customCardResitoryProvider);
    // Both home APIs come from the single homeApiModule and the shared client. The repository
    // built two statements later needs both, so they are assigned first.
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
    // News API and news settings API, both from newsApiModule. The news repository factory takes
    // them in that order.
    this.provideHttpApiProvider4 =
        DoubleCheck.provider(
            NewsApiModule_ProvideHttpApiFactory.create(
                builder.newsApiModule, provideOkHttpProvider));
    this.provideNewsSettingApiProvider =
        DoubleCheck.provider(
            NewsApiModule_ProvideNewsSettingApiFactory.create(
                builder.newsApiModule, provideOkHttpProvider));
    this.newsResitoryProvider =
        NewsResitory_Factory.create(provideHttpApiProvider4, provideNewsSettingApiProvider);
    this.newsViewModelProvider = NewsViewModel_Factory.create(newsResitoryProvider);
    // First of three APIs from personalApiModule: the main personal API, then the exit API, then
    // the update-check API, each cached once.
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
    // Personal repository factory over the three APIs above. The eight view-model factories that
    // follow and three more in initialize2 all share it.
    this.personalResitoryProvider =
        PersonalResitory_Factory.create(
            provideHttpApiProvider5, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // From here every personal view-model factory wraps the same personalResitoryProvider. They
    // differ only in the view model they produce and in their key in the view-model map.
    this.personalViewModelProvider = PersonalViewModel_Factory.create(personalResitoryProvider);
    this.remindSetViewModelProvider = RemindSetViewModel_Factory.create(personalResitoryProvider);
    this.unBindEmailViewModelProvider = UnBindEmailViewModel_Factory.create(personalResitoryProvider);
    this.unBindWeChatViewModelProvider = UnBindWeChatViewModel_Factory.create(personalResitoryProvider);
    this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(personalResitoryProvider);
    this.bindEmailViewModelProvider = BindEmailViewModel_Factory.create(personalResitoryProvider);
    this.bindPhoneViewModelProvider = BindPhoneViewModel_Factory.create(personalResitoryProvider);
    this.checkWechatViewModelProvider = CheckWechatViewModel_Factory.create(personalResitoryProvider);
  }

    /**
     * Second half of the wiring. It sets the remaining personal view-model factories, then the
     * login, festival, weather, lottery, new stock, event and shorthand chains, and last the
     * view-model map and McViewModelFactory. It reads fields set by initialize, so the constructor
     * must call it second.
     */
    private void initialize2(final DaggerAppComponent.Builder builder) {
        // These three personal factories reuse personalResitoryProvider from initialize, which is
        // why this method cannot run before it.
        this.feedBackViewModelProvider =
                FeedBackViewModel_Factory.create(this.personalResitoryProvider);
        this.modifyPasswordViewModelProvider =
                ModifyPasswordViewModel_Factory.create(this.personalResitoryProvider);
        this.aboutUsViewModelProvider =
                AboutUsViewModel_Factory.create(this.personalResitoryProvider);
        // Login API over the shared client. The repository on the next statement and four
        // view-model factories depend on it.
        this.provideHttpApiProvider6 =
                DoubleCheck.provider(
                        LoginApiModule_ProvideHttpApiFactory.create(
                                builder.loginApiModule, this.provideOkHttpProvider));
        // One login repository factory feeds the LoginViewModel, FirstInViewModel,
        // LoginByPhoneViewModel and RegisterAndForgetViewModel factories.
        this.loginResitoryProvider = LoginResitory_Factory.create(this.provideHttpApiProvider6);
        this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginResitoryProvider);
        this.firstInViewModelProvider = FirstInViewModel_Factory.create(this.loginResitoryProvider);
        this.loginByPhoneViewModelProvider =
                LoginByPhoneViewModel_Factory.create(this.loginResitoryProvider);
        this.registerAndForgetViewModelProvider =
                RegisterAndForgetViewModel_Factory.create(this.loginResitoryProvider);
        // Festival API, whose type is the fully qualified festival HttpApi field declared at the
        // top.
        this.provideHttpApiProvider7 =
                DoubleCheck.provider(
                        FeApiModule_ProvideHttpApiFactory.create(
                                builder.feApiModule, this.provideOkHttpProvider));
        // Festival repository factory, shared by the festival, setting, choice and detail
        // view-model factories. PreViewModel is created without it, inline in the map below.
        this.festivalResitoryProvider =
                FestivalResitory_Factory.create(this.provideHttpApiProvider7);
        this.festivalViewModelProvider =
                FestivalViewModel_Factory.create(this.festivalResitoryProvider);
        // The imported SettingViewModel_Factory is the festival one. Its weather counterpart is
        // assigned to settingViewModelProvider2 a few statements down.
        this.settingViewModelProvider =
                SettingViewModel_Factory.create(this.festivalResitoryProvider);
        this.choiceViewModelProvider =
                ChoiceViewModel_Factory.create(this.festivalResitoryProvider);
        // Festival DetailViewModel_Factory. The weather DetailViewModel_Factory is written with
        // its full package name below.
        this.detailViewModelProvider =
                DetailViewModel_Factory.create(this.festivalResitoryProvider);
        // Weather API, followed by one repository factory that six weather view-model factories
        // share.
        this.provideHttpApiProvider8 =
                DoubleCheck.provider(
                        WeApiModule_ProvideHttpApiFactory.create(
                                builder.weApiModule, this.provideOkHttpProvider));
        this.weRepositoryProvider = WeRepository_Factory.create(this.provideHttpApiProvider8);
        this.weatherViewModelProvider = WeatherViewModel_Factory.create(this.weRepositoryProvider);
        // The weather detail and setting factories are named with their full package because the
        // festival classes of the same simple name are imported.
        this.detailViewModelProvider2 =
                cn.mc.module.weather.viewmodel.DetailViewModel_Factory.create(
                        this.weRepositoryProvider);
        this.settingViewModelProvider2 =
                cn.mc.module.weather.viewmodel.SettingViewModel_Factory.create(
                        this.weRepositoryProvider);
        this.managerViewModelProvider =
                ManagerViewModel_Factory.create(this.weRepositoryProvider);
        this.addCityViewModelProvider = AddCityViewModel_Factory.create(this.weRepositoryProvider);
        this.remindViewModelProvider = RemindViewModel_Factory.create(this.weRepositoryProvider);
        // Lottery chain: API, repository and one view-model factory.
        this.provideHttpApiProvider9 =
                DoubleCheck.provider(
                        LotteryApiModule_ProvideHttpApiFactory.create(
                                builder.lotteryApiModule, this.provideOkHttpProvider));
        this.lotteryResitoryProvider =
                LotteryResitory_Factory.create(this.provideHttpApiProvider9);
        this.lotteryViewModelProvider =
                LotteryViewModel_Factory.create(this.lotteryResitoryProvider);
        // New stock chain, shaped the same way: API, repository and one view-model factory.
        this.provideHttpApiProvider10 =
                DoubleCheck.provider(
                        NewStockApiModule_ProvideHttpApiFactory.create(
                                builder.newStockApiModule, this.provideOkHttpProvider));
        this.newStockResitoryProvider =
                NewStockResitory_Factory.create(this.provideHttpApiProvider10);
        this.newStockViewModelProvider =
                NewStockViewModel_Factory.create(this.newStockResitoryProvider);
        // Event API and repository. Both the EventListViewModel and
        // BirthdayAniversaryMedicineEventViewModel factories take this repository.
        this.provideHttpApiProvider11 =
                DoubleCheck.provider(
                        EventApiModule_ProvideHttpApiFactory.create(
                                builder.eventApiModule, this.provideOkHttpProvider));
        this.eventResitoryProvider = EventResitory_Factory.create(this.provideHttpApiProvider11);
        this.eventListViewModelProvider =
                EventListViewModel_Factory.create(this.eventResitoryProvider);
        this.birthdayAniversaryMedicineEventViewModelProvider =
                BirthdayAniversaryMedicineEventViewModel_Factory.create(this.eventResitoryProvider);
        // Shorthand API and repository. The MemoMainViewModel and ShorthandListViewModel factories
        // share it.
        this.provideHttpApiProvider12 =
                DoubleCheck.provider(
                        ShortHandApiModule_ProvideHttpApiFactory.create(
                                builder.shortHandApiModule, this.provideOkHttpProvider));
        this.shortHandResitoryProvider =
                ShortHandResitory_Factory.create(this.provideHttpApiProvider12);
        this.memoMainViewModelProvider =
                MemoMainViewModel_Factory.create(this.shortHandResitoryProvider);
        this.shorthandListViewModelProvider =
                ShorthandListViewModel_Factory.create(this.shortHandResitoryProvider);
        // Builds the 38-entry view-model map. MapProviderFactory receives the provider objects
        // held in the fields at this moment, so every factory field above must already be
        // assigned; a field filled later would not reach the map. PreViewModel and
        // MoreNotitfyViewModel use Factory.create() with no arguments, created inline rather than
        // stored in a field. The SettingViewModel and DetailViewModel keys each appear twice, once
        // per festival and weather package, as distinct classes.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(38)
                        .put(SplashViewModel.class, (Provider) this.splashViewModelProvider)
                        .put(CalendarModel.class, (Provider) this.calendarModelProvider)
                        .put(CustomCardViewModel.class, (Provider) this.customCardViewModelProvider)
                        .put(HomeViewModel.class, (Provider) this.homeViewModelProvider)
                        .put(NewsViewModel.class, (Provider) this.newsViewModelProvider)
                        .put(PersonalViewModel.class, (Provider) this.personalViewModelProvider)
                        .put(RemindSetViewModel.class, (Provider) this.remindSetViewModelProvider)
                        .put(UnBindEmailViewModel.class, (Provider) this.unBindEmailViewModelProvider)
                        .put(UnBindWeChatViewModel.class, (Provider) this.unBindWeChatViewModelProvider)
                        .put(UserInfoViewModel.class, (Provider) this.userInfoViewModelProvider)
                        .put(BindEmailViewModel.class, (Provider) this.bindEmailViewModelProvider)
                        .put(BindPhoneViewModel.class, (Provider) this.bindPhoneViewModelProvider)
                        .put(CheckWechatViewModel.class, (Provider) this.checkWechatViewModelProvider)
                        .put(FeedBackViewModel.class, (Provider) this.feedBackViewModelProvider)
                        .put(ModifyPasswordViewModel.class, (Provider) this.modifyPasswordViewModelProvider)
                        .put(AboutUsViewModel.class, (Provider) this.aboutUsViewModelProvider)
                        .put(LoginViewModel.class, (Provider) this.loginViewModelProvider)
                        .put(FirstInViewModel.class, (Provider) this.firstInViewModelProvider)
                        .put(LoginByPhoneViewModel.class, (Provider) this.loginByPhoneViewModelProvider)
                        .put(
                                RegisterAndForgetViewModel.class,
                                (Provider) this.registerAndForgetViewModelProvider)
                        .put(FestivalViewModel.class, (Provider) this.festivalViewModelProvider)
                        .put(
                                cn.mc.module.festival.viewmodel.SettingViewModel.class,
                                (Provider) this.settingViewModelProvider)
                        .put(ChoiceViewModel.class, (Provider) this.choiceViewModelProvider)
                        .put(PreViewModel.class, (Provider) PreViewModel_Factory.create())
                        .put(
                                cn.mc.module.festival.viewmodel.DetailViewModel.class,
                                (Provider) this.detailViewModelProvider)
                        .put(WeatherViewModel.class, (Provider) this.weatherViewModelProvider)
                        .put(DetailViewModel.class, (Provider) this.detailViewModelProvider2)
                        .put(SettingViewModel.class, (Provider) this.settingViewModelProvider2)
                        .put(ManagerViewModel.class, (Provider) this.managerViewModelProvider)
                        .put(AddCityViewModel.class, (Provider) this.addCityViewModelProvider)
                        .put(RemindViewModel.class, (Provider) this.remindViewModelProvider)
                        .put(LotteryViewModel.class, (Provider) this.lotteryViewModelProvider)
                        .put(NewStockViewModel.class, (Provider) this.newStockViewModelProvider)
                        .put(EventListViewModel.class, (Provider) this.eventListViewModelProvider)
                        .put(MoreNotitfyViewModel.class, (Provider) MoreNotitfyViewModel_Factory.create())
                        .put(
                                BirthdayAniversaryMedicineEventViewModel.class,
                                (Provider) this.birthdayAniversaryMedicineEventViewModelProvider)
                        .put(MemoMainViewModel.class, (Provider) this.memoMainViewModelProvider)
                        .put(ShorthandListViewModel.class, (Provider) this.shorthandListViewModelProvider)
                        .build();
        // Assigned last because it reads the finished map. DoubleCheck keeps the first
        // McViewModelFactory it builds, and every inject method then hands out that object.
        this.mcViewModelFactoryProvider =
                DoubleCheck.provider(
                        McViewModelFactory_Factory.create(
                                mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * AppComponent entry point. It delegates to injectMcApp, which writes every dispatching
     * injector into the application.
     */
    @Override
    public void inject(McApp app) {
        injectMcApp(app);
    }

    /**
     * Writes the application's injectors. The five framework injectors go in first (activity,
     * broadcast receiver, framework fragment, service, content provider). Then injectSetInjected
     * is called on the app, and last the support-fragment injector is written. Only the activity
     * and support-fragment injectors have non-empty maps.
     */
    private McApp injectMcApp(McApp instance) {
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
        // Fully qualified because a different DaggerApplication_MembersInjector, from
        // dagger.android, is imported. This one is in dagger.android.support and sets the
        // support-fragment injector.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment2());
        return instance;
    }

    /**
     * Builder for FrShortandMain's subcomponent. dagger.android's AndroidInjector.Builder.create
     * passes the fragment to seedInstance and then calls build, so the seed is present whenever
     * the dispatching injector drives it.
     */
    private final class FrShortandMainSubcomponentBuilder
            extends ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder {
        private FrShortandMain seedInstance;

        @Override
        public ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent build() {
            // Guards against build being called without a seed. The message uses the canonical
            // class name, for example "cn.mc.module.memo.ui.FrShortandMain must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(FrShortandMain.class.getCanonicalName() + " must be set");
            }
            return new FrShortandMainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FrShortandMain instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment
            // fails here rather than at build.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for FrShortandMain. It keeps no state of its own and writes the fragment's
     * fields directly from the outer component.
     */
    private final class FrShortandMainSubcomponentImpl
            implements ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent {
        private FrShortandMainSubcomponentImpl(FrShortandMainSubcomponentBuilder builder) {

        }

        @Override
        public void inject(FrShortandMain instance) {
            injectFrShortandMain(instance);
        }

        /**
         * Support fragments get two fields: the shared McViewModelFactory and a dispatching
         * injector for their child support fragments. The factory comes from the outer DoubleCheck
         * provider, so it is the same object on every injection.
         */
        private FrShortandMain injectFrShortandMain(FrShortandMain instance) {
            BaseAacFragment_MembersInjector.injectViewModelFactory(
                    instance, DaggerAppComponent.this.mcViewModelFactoryProvider.get());
            // Nested support fragments resolve through the same nine-entry support-fragment map,
            // so a child fragment class needs an entry there to be injected.
            BaseAacFragment_MembersInjector.injectChildFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            return instance;
        }
    }

  /**
   * Builder for HomeFragment's subcomponent, reached through
   * homeFragmentSubcomponentBuilderProvider and the HomeFragment.class key of the support-fragment
   * map.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent build() {
      // Same seed guard as the other builders. An unset seed gives IllegalStateException naming
      // cn.mc.module.home.ui.HomeFragment.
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

  private final class HomeFragmentSubcomponentImpl
      implements HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    /**
     * Writes the shared factory and a child-fragment injector through
     * BaseAacFragment_MembersInjector, the helper also used for the shorthand, news and event
     * fragments.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for the FrShorthandList subcomponent. The support-fragment map stores its provider
   * under FrShorthandList.class.
   */
  private final class FrShorthandListSubcomponentBuilder
      extends ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.Builder {
    private FrShorthandList seedInstance;

    @Override
    public ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrShorthandList.class.getCanonicalName() + " must be set");
      }
      return new FrShorthandListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrShorthandList instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FrShorthandListSubcomponentImpl
      implements ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent {
    private FrShorthandListSubcomponentImpl(FrShorthandListSubcomponentBuilder builder) {}

    @Override
    public void inject(FrShorthandList instance) {
      injectFrShorthandList(instance);
    }

    /**
     * Same two fields as the other BaseAac fragments. The factory it receives can create
     * MemoMainViewModel and ShorthandListViewModel among its 38 classes.
     */
    private FrShorthandList injectFrShorthandList(FrShorthandList instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for SearchActivity, whose provider is the last of the activity map's 59 entries.
   */
  private final class SearchActivitySubcomponentBuilder
      extends ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SearchActivitySubcomponentImpl
      implements ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SearchActivity instance) {
      injectSearchActivity(instance);
    }

    /**
     * Activities get three fields where fragments get two: the support-fragment injector, the
     * framework-fragment injector (whose map is empty) and the shared view-model factory. Both
     * injectors are freshly built for this activity, while the factory is the component-wide one.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      // The framework-fragment injector wraps an empty map, so this activity can inject support
      // fragments only.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShMainActivity. It is bound through a module member named BindMemoMainActivity and
   * keyed under ShMainActivity.class.
   */
  private final class ShMainActivitySubcomponentBuilder
      extends ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent.Builder {
    private ShMainActivity seedInstance;

    @Override
    public ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent build() {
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

  private final class ShMainActivitySubcomponentImpl
      implements ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent {
    private ShMainActivitySubcomponentImpl(ShMainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShMainActivity instance) {
      injectShMainActivity(instance);
    }

    /**
     * Same three-field injection as SearchActivity, through BaseAacActivity_MembersInjector.
     */
    private ShMainActivity injectShMainActivity(ShMainActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FrTodayNews, one of the nine support-fragment entries. Its seed guard message
   * names cn.mc.module.news.ui.FrTodayNews.
   */
  private final class FrTodayNewsSubcomponentBuilder
      extends NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.Builder {
    private FrTodayNews seedInstance;

    @Override
    public NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrTodayNews.class.getCanonicalName() + " must be set");
      }
      return new FrTodayNewsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrTodayNews instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FrTodayNewsSubcomponentImpl
      implements NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent {
    private FrTodayNewsSubcomponentImpl(FrTodayNewsSubcomponentBuilder builder) {}

    @Override
    public void inject(FrTodayNews instance) {
      injectFrTodayNews(instance);
    }

    /**
     * Fragment injection: the shared factory plus a child injector over the support-fragment map.
     */
    private FrTodayNews injectFrTodayNews(FrTodayNews instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for WeatherDetailFragment. Its seed guard message carries the weather package name,
   * cn.mc.module.weather.ui.WeatherDetailFragment.
   */
  private final class WeatherDetailFragmentSubcomponentBuilder
      extends WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Builder {
    private WeatherDetailFragment seedInstance;

    @Override
    public WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WeatherDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new WeatherDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WeatherDetailFragmentSubcomponentImpl
      implements WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent {
    private WeatherDetailFragmentSubcomponentImpl(WeatherDetailFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherDetailFragment instance) {
      injectWeatherDetailFragment(instance);
    }

    /**
     * Weather fragments use BaseMvvmFragment_MembersInjector rather than the BaseAac helper. The
     * two values written are still the shared factory and a support-fragment injector.
     */
    private WeatherDetailFragment injectWeatherDetailFragment(WeatherDetailFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for WeatherFragment's subcomponent, keyed under WeatherFragment.class in the
   * support-fragment map.
   */
  private final class WeatherFragmentSubcomponentBuilder
      extends WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.Builder {
    private WeatherFragment seedInstance;

    @Override
    public WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
      }
      return new WeatherFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WeatherFragmentSubcomponentImpl
      implements WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent {
    private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherFragment instance) {
      injectWeatherFragment(instance);
    }

    /**
     * Same BaseMvvm fragment injection as WeatherDetailFragment. The factory can create the six
     * weather view models backed by weRepositoryProvider.
     */
    private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for FestivalFragment. build refuses to run until seedInstance has stored a non-null
   * fragment.
   */
  private final class FestivalFragmentSubcomponentBuilder
      extends FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.Builder {
    private FestivalFragment seedInstance;

    @Override
    public FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalFragment.class.getCanonicalName() + " must be set");
      }
      return new FestivalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class FestivalFragmentSubcomponentImpl
      implements FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent {
    private FestivalFragmentSubcomponentImpl(FestivalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalFragment instance) {
      injectFestivalFragment(instance);
    }

    /**
     * FestivalFragment also goes through BaseMvvmFragment_MembersInjector, as do PersonalFragment
     * and both weather fragments.
     */
    private FestivalFragment injectFestivalFragment(FestivalFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for PersonalFragment, keyed in the support-fragment map. PersonalActivity has a
   * separate builder in the activity map.
   */
  private final class PersonalFragmentSubcomponentBuilder
      extends PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder {
    private PersonalFragment seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PersonalFragmentSubcomponentImpl
      implements PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent {
    private PersonalFragmentSubcomponentImpl(PersonalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PersonalFragment instance) {
      injectPersonalFragment(instance);
    }

    /**
     * BaseMvvm fragment injection. The factory it receives can build the personal view models, all
     * backed by personalResitoryProvider.
     */
    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for BlessingsTextActivity, the last event-module entry in the activity map.
   */
  private final class BlessingsTextActivitySubcomponentBuilder
      extends EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder {
    private BlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new BlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlessingsTextActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BlessingsTextActivitySubcomponentImpl
      implements EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent {
    private BlessingsTextActivitySubcomponentImpl(BlessingsTextActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BlessingsTextActivity instance) {
      injectBlessingsTextActivity(instance);
    }

    /**
     * Three-field BaseAac activity injection, the same shape as SearchActivity's. Support
     * injector, framework injector and factory are written in that order.
     */
    private BlessingsTextActivity injectBlessingsTextActivity(BlessingsTextActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShareAnniversaryActivity. Passing null to seedInstance throws NullPointerException
   * immediately.
   */
  private final class ShareAnniversaryActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareAnniversaryActivity.ShareAnniversaryActivitySubcomponent.Builder {
    private ShareAnniversaryActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareAnniversaryActivity.ShareAnniversaryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareAnniversaryActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareAnniversaryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareAnniversaryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ShareAnniversaryActivitySubcomponentImpl
      implements EventBuildersModule_BindShareAnniversaryActivity.ShareAnniversaryActivitySubcomponent {
    private ShareAnniversaryActivitySubcomponentImpl(ShareAnniversaryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShareAnniversaryActivity instance) {
      injectShareAnniversaryActivity(instance);
    }

    /**
     * Gives the activity the shared factory plus freshly built support and framework fragment
     * injectors.
     */
    private ShareAnniversaryActivity injectShareAnniversaryActivity(
        ShareAnniversaryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventListChildernFragment, the only event-module entry in the support-fragment
   * map.
   */
  private final class EventListChildernFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder {
    private EventListChildernFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventListChildernFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListChildernFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListChildernFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EventListChildernFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent {
    private EventListChildernFragmentSubcomponentImpl(EventListChildernFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventListChildernFragment instance) {
      injectEventListChildernFragment(instance);
    }

    /**
     * Fragment injection via BaseAacFragment_MembersInjector. The factory can make
     * EventListViewModel and the other event view models.
     */
    private EventListChildernFragment injectEventListChildernFragment(
        EventListChildernFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * NewStockSetActivity's subcomponent. From here on some implementations are declared before
   * their builders. Nested classes can refer to each other in any order, so this placement has no
   * effect.
   */
  private final class NewStockSetActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent {
    private NewStockSetActivitySubcomponentImpl(
        NewStockSetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockSetActivity activity) {
      injectNewStockSetActivity(activity);
    }

    /**
     * Calls the outer helpers without the DaggerAppComponent.this prefix. As an inner class it
     * resolves them on the enclosing component either way, so the result matches the prefixed
     * calls above.
     */
    private NewStockSetActivity injectNewStockSetActivity(NewStockSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for NewStockSetActivity. It is paired with
   * newStockSetActivitySubcomponentBuilderProvider in the activity map.
   */
  private final class NewStockSetActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
          .Builder {
    private NewStockSetActivity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewStockSetActivity.class.getCanonicalName() + " must be set");
      }
      return new NewStockSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockSetActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for NewStockInfoH5Activity, writing the same three activity fields as the other
   * BaseAac activities.
   */
  private final class NewStockInfoH5ActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent {
    private NewStockInfoH5ActivitySubcomponentImpl(
        NewStockInfoH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockInfoH5Activity activity) {
      injectNewStockInfoH5Activity(activity);
    }

    /**
     * The factory it receives can create NewStockViewModel, backed by the new stock repository
     * factory.
     */
    private NewStockInfoH5Activity injectNewStockInfoH5Activity(NewStockInfoH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for NewStockInfoH5Activity. seedInstance takes the activity and rejects null.
   */
  private final class NewStockInfoH5ActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
          .Builder {
    private NewStockInfoH5Activity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewStockInfoH5Activity.class.getCanonicalName() + " must be set");
      }
      return new NewStockInfoH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockInfoH5Activity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * TakeMedicineEventActivity's subcomponent. It keeps no state; everything it writes comes from
   * the outer component.
   */
  private final class TakeMedicineEventActivitySubcomponentImpl
      implements EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent {
    private TakeMedicineEventActivitySubcomponentImpl(
        TakeMedicineEventActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TakeMedicineEventActivity activity) {
      injectTakeMedicineEventActivity(activity);
    }

    /**
     * Three-field BaseAac injection. mcViewModelFactoryProvider.get() returns the component-wide
     * factory rather than a new one.
     */
    private TakeMedicineEventActivity injectTakeMedicineEventActivity(
        TakeMedicineEventActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for TakeMedicineEventActivity. Its provider is keyed under
   * TakeMedicineEventActivity.class.
   */
  private final class TakeMedicineEventActivitySubcomponentBuilder
      extends EventBuildersModule_BindTakeMedicineEventActivity
          .TakeMedicineEventActivitySubcomponent.Builder {
    private TakeMedicineEventActivity seedInstance;

    @Override
    public EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TakeMedicineEventActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeMedicineEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeMedicineEventActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for AddBirthdayAnniversaryActivity, built by its builder only after a seed is
   * set.
   */
  private final class AddBirthdayAnniversaryActivitySubcomponentImpl
      implements EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent {
    private AddBirthdayAnniversaryActivitySubcomponentImpl(
        AddBirthdayAnniversaryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddBirthdayAnniversaryActivity activity) {
      injectAddBirthdayAnniversaryActivity(activity);
    }

    /**
     * Writes the support-fragment injector, the framework-fragment injector and then the
     * view-model factory, the order every BaseAac activity here follows.
     */
    private AddBirthdayAnniversaryActivity injectAddBirthdayAnniversaryActivity(
        AddBirthdayAnniversaryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddBirthdayAnniversaryActivity. An unset seed makes build throw with the
   * activity's canonical name.
   */
  private final class AddBirthdayAnniversaryActivitySubcomponentBuilder
      extends EventBuildersModule_BindAddBirthdayAnniversaryActivity
          .AddBirthdayAnniversaryActivitySubcomponent.Builder {
    private AddBirthdayAnniversaryActivity seedInstance;

    @Override
    public EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddBirthdayAnniversaryActivity.class.getCanonicalName() + " must be set");
      }
      return new AddBirthdayAnniversaryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddBirthdayAnniversaryActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * BirthdayAnniversaryDetailActivity's subcomponent.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(
        BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayAnniversaryDetailActivity activity) {
      injectBirthdayAnniversaryDetailActivity(activity);
    }

    /**
     * The same three writes. No event-specific object is injected; any event view model has to
     * come through the shared factory.
     */
    private BirthdayAnniversaryDetailActivity injectBirthdayAnniversaryDetailActivity(
        BirthdayAnniversaryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BirthdayAnniversaryDetailActivity, reached through its builder provider in the
   * activity map.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent.Builder {
    private BirthdayAnniversaryDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayAnniversaryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayAnniversaryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayAnniversaryDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for ShareBirthdayActivity, a sibling of ShareAnniversaryActivity's.
   */
  private final class ShareBirthdayActivitySubcomponentImpl
      implements EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent {
    private ShareBirthdayActivitySubcomponentImpl(
        ShareBirthdayActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShareBirthdayActivity activity) {
      injectShareBirthdayActivity(activity);
    }

    /**
     * Three-field BaseAac injection with fresh support and framework injectors.
     */
    private ShareBirthdayActivity injectShareBirthdayActivity(ShareBirthdayActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShareBirthdayActivity. seedInstance stores the activity after a null check.
   */
  private final class ShareBirthdayActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
          .Builder {
    private ShareBirthdayActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareBirthdayActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareBirthdayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareBirthdayActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * ImportantEventEditActivity's subcomponent.
   */
  private final class ImportantEventEditActivitySubcomponentImpl
      implements EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent {
    private ImportantEventEditActivitySubcomponentImpl(
        ImportantEventEditActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ImportantEventEditActivity activity) {
      injectImportantEventEditActivity(activity);
    }

    /**
     * Same injection as the other event activities: two fresh fragment injectors and the shared
     * factory.
     */
    private ImportantEventEditActivity injectImportantEventEditActivity(
        ImportantEventEditActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ImportantEventEditActivity. Build fails with IllegalStateException when no seed
   * was set.
   */
  private final class ImportantEventEditActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventEditActivity
          .ImportantEventEditActivitySubcomponent.Builder {
    private ImportantEventEditActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImportantEventEditActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantEventEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventEditActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * ImportantEventDetailActivity's subcomponent.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(
        ImportantEventDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ImportantEventDetailActivity activity) {
      injectImportantEventDetailActivity(activity);
    }

    /**
     * Three-field BaseAac injection; the factory is the one held by the outer DoubleCheck
     * provider.
     */
    private ImportantEventDetailActivity injectImportantEventDetailActivity(
        ImportantEventDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ImportantEventDetailActivity. It is keyed under
   * ImportantEventDetailActivity.class.
   */
  private final class ImportantEventDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent.Builder {
    private ImportantEventDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImportantEventDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantEventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for MediacineAcitvity, keyed under that class name in the activity map.
   */
  private final class MediacineAcitvitySubcomponentImpl
      implements EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent {
    private MediacineAcitvitySubcomponentImpl(MediacineAcitvitySubcomponentBuilder builder) {}

    @Override
    public void inject(MediacineAcitvity activity) {
      injectMediacineAcitvity(activity);
    }

    /**
     * Writes the same three fields as the other event activities.
     */
    private MediacineAcitvity injectMediacineAcitvity(MediacineAcitvity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MediacineAcitvity; its guard message names
   * cn.mc.module.event.ui.mediacine.MediacineAcitvity.
   */
  private final class MediacineAcitvitySubcomponentBuilder
      extends EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder {
    private MediacineAcitvity seedInstance;

    @Override
    public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MediacineAcitvity.class.getCanonicalName() + " must be set");
      }
      return new MediacineAcitvitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediacineAcitvity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * MessageListActivity's subcomponent.
   */
  private final class MessageListActivitySubcomponentImpl
      implements EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent {
    private MessageListActivitySubcomponentImpl(
        MessageListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    /**
     * Three-field BaseAac injection, with both fragment injectors built anew for this activity.
     */
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MessageListActivity. seedInstance rejects null before build can be reached.
   */
  private final class MessageListActivitySubcomponentBuilder
      extends EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent
          .Builder {
    private MessageListActivity seedInstance;

    @Override
    public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the weather CityManagerActivity. A missing seed stops build with
   * IllegalStateException.
   */
  private final class CityManagerActivitySubcomponentBuilder extends WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder {
    private CityManagerActivity seedInstance;

    @Override
    public WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CityManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CityManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CityManagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Weather activities from here on are injected through BaseMvvmActivity_MembersInjector.
   */
  private final class CityManagerActivitySubcomponentImpl implements WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent {
    private CityManagerActivitySubcomponentImpl(CityManagerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CityManagerActivity activity) {
      injectCityManagerActivity(activity);
    }

    /**
     * Writes the same three fields as BaseAac activities, but through
     * BaseMvvmActivity_MembersInjector.
     */
    private CityManagerActivity injectCityManagerActivity(CityManagerActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CardManagerActivity, keyed under CardManagerActivity.class in the activity map.
   */
  private final class CardManagerActivitySubcomponentBuilder extends WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder {
    private CardManagerActivity seedInstance;

    @Override
    public WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CardManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CardManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CardManagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * CardManagerActivity's subcomponent, another BaseMvvm weather activity.
   */
  private final class CardManagerActivitySubcomponentImpl implements WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent {
    private CardManagerActivitySubcomponentImpl(CardManagerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CardManagerActivity activity) {
      injectCardManagerActivity(activity);
    }

    /**
     * Support injector, framework injector and shared factory, written through the BaseMvvm
     * helper.
     */
    private CardManagerActivity injectCardManagerActivity(CardManagerActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddCityActivity. seedInstance throws NullPointerException on null.
   */
  private final class AddCityActivitySubcomponentBuilder extends WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder {
    private AddCityActivity seedInstance;

    @Override
    public WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddCityActivity.class.getCanonicalName() + " must be set");
      }
      return new AddCityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddCityActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * AddCityActivity's subcomponent.
   */
  private final class AddCityActivitySubcomponentImpl implements WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent {
    private AddCityActivitySubcomponentImpl(AddCityActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCityActivity activity) {
      injectAddCityActivity(activity);
    }

    /**
     * BaseMvvm activity injection. The factory can create AddCityViewModel among its 38 classes.
     */
    private AddCityActivity injectAddCityActivity(AddCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RemindCityActivity, bound through a module member named BindRemindActivity.
   */
  private final class RemindCityActivitySubcomponentBuilder extends WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder {
    private RemindCityActivity seedInstance;

    @Override
    public WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RemindCityActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindCityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindCityActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * RemindCityActivity's subcomponent.
   */
  private final class RemindCityActivitySubcomponentImpl implements WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent {
    private RemindCityActivitySubcomponentImpl(RemindCityActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RemindCityActivity activity) {
      injectRemindCityActivity(activity);
    }

    /**
     * Same BaseMvvm three-field injection as the other weather activities.
     */
    private RemindCityActivity injectRemindCityActivity(RemindCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The lottery builders are grouped here, and their implementations follow further down. This
   * builder returns LotteryActivitySubcomponentImpl.
   */
  private final class LotteryActivitySubcomponentBuilder extends LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder
  {
    private LotteryActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LotteryActivity.class.getCanonicalName() + " must be set");
      }
      return new LotteryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotteryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for LotteryDetailActivity. An unset seed gives IllegalStateException naming its
   * canonical class.
   */
  private final class LotteryDetailActivitySubcomponentBuilder extends LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder
  {
    private LotteryDetailActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LotteryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LotteryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotteryDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for IntroductionToPlayH5Activity, keyed under that class in the activity map.
   */
  private final class IntroductionToPlayH5ActivitySubcomponentBuilder extends LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder
  {
    private IntroductionToPlayH5Activity seedInstance;

    @Override
    public LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IntroductionToPlayH5Activity.class.getCanonicalName() + " must be set");
      }
      return new IntroductionToPlayH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroductionToPlayH5Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for LotterySetActivity. seedInstance refuses null.
   */
  private final class LotterySetActivitySubcomponentBuilder extends LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder
  {
    private LotterySetActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LotterySetActivity.class.getCanonicalName() + " must be set");
      }
      return new LotterySetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LotterySetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for SelectLotteryActivity. It returns SelectLotteryActivitySubcomponentImpl once the
   * seed is set.
   */
  private final class SelectLotteryActivitySubcomponentBuilder extends LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.Builder
  {
    private SelectLotteryActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectLotteryActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectLotteryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectLotteryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for SingleLotteryResultActivity.
   */
  private final class SingleLotteryResultActivitySubcomponentBuilder extends LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.Builder
  {
    private SingleLotteryResultActivity seedInstance;

    @Override
    public LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SingleLotteryResultActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleLotteryResultActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SingleLotteryResultActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for NewStockListActivity, placed among the lottery builders; its implementation also
   * follows below.
   */
  private final class NewStockListActivitySubcomponentBuilder extends NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent.Builder
  {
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
   * LotterySetActivity's subcomponent. The lottery screens use BaseAacActivity_MembersInjector.
   */
  private final class LotterySetActivitySubcomponentImpl implements LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent
  {
    private LotterySetActivitySubcomponentImpl(LotterySetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotterySetActivity activity) {
      injectLotterySetActivity(activity);
    }

    /**
     * Writes the two fresh fragment injectors and the shared factory, which can create
     * LotteryViewModel.
     */
    private LotterySetActivity injectLotterySetActivity(LotterySetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * SelectLotteryActivity's subcomponent.
   */
  private final class SelectLotteryActivitySubcomponentImpl implements LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent
  {
    private SelectLotteryActivitySubcomponentImpl(SelectLotteryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SelectLotteryActivity activity) {
      injectSelectLotteryActivity(activity);
    }

    /**
     * Three-field BaseAac injection for SelectLotteryActivity.
     */
    private SelectLotteryActivity injectSelectLotteryActivity(SelectLotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * SingleLotteryResultActivity's subcomponent.
   */
  private final class SingleLotteryResultActivitySubcomponentImpl implements LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent
  {
    private SingleLotteryResultActivitySubcomponentImpl(SingleLotteryResultActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SingleLotteryResultActivity activity) {
      injectSingleLotteryResultActivity(activity);
    }

    /**
     * Same three writes as the other lottery activities.
     */
    private SingleLotteryResultActivity injectSingleLotteryResultActivity(SingleLotteryResultActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * NewStockListActivity's subcomponent.
   */
  private final class NewStockListActivitySubcomponentImpl implements NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
  {
    private NewStockListActivitySubcomponentImpl(NewStockListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockListActivity activity) {
      injectNewStockListActivity(activity);
    }

    /**
     * BaseAac injection; the factory it receives can build NewStockViewModel.
     */
    private NewStockListActivity injectNewStockListActivity(NewStockListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * IntroductionToPlayH5Activity's subcomponent.
   */
  private final class IntroductionToPlayH5ActivitySubcomponentImpl implements LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent
  {
    private IntroductionToPlayH5ActivitySubcomponentImpl(IntroductionToPlayH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(IntroductionToPlayH5Activity activity) {
      injectIntroductionToPlayH5Activity(activity);
    }

    /**
     * Three-field BaseAac injection, with a framework-fragment injector whose map is empty.
     */
    private IntroductionToPlayH5Activity injectIntroductionToPlayH5Activity(IntroductionToPlayH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * LotteryDetailActivity's subcomponent.
   */
  private final class LotteryDetailActivitySubcomponentImpl implements LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
  {
    private LotteryDetailActivitySubcomponentImpl(LotteryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotteryDetailActivity activity) {
      injectLotteryDetailActivity(activity);
    }

    /**
     * Same three writes as LotteryActivity below.
     */
    private LotteryDetailActivity injectLotteryDetailActivity(LotteryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * LotteryActivity's subcomponent, built by LotteryActivitySubcomponentBuilder.
   */
  private final class LotteryActivitySubcomponentImpl implements LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent
  {
    private LotteryActivitySubcomponentImpl(LotteryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotteryActivity activity) {
      injectLotteryActivity(activity);
    }

    /**
     * BaseAac injection of the support injector, framework injector and shared factory.
     */
    private LotteryActivity injectLotteryActivity(LotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the festival package's SettingActivity, hence the fully qualified seed type. The
   * weather SettingActivity is the one imported by simple name.
   */
  private final class FBM_BSA_SettingActivitySubcomponentBuilder extends FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private cn.mc.module.festival.ui.SettingActivity seedInstance;

    @Override
    public FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(cn.mc.module.festival.ui.SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new FBM_BSA_SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(cn.mc.module.festival.ui.SettingActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the festival SettingActivity, created only through its builder.
   */
  private final class FBM_BSA_SettingActivitySubcomponentImpl implements FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private FBM_BSA_SettingActivitySubcomponentImpl(FBM_BSA_SettingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(cn.mc.module.festival.ui.SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Festival settings use BaseMvvmActivity_MembersInjector, unlike FestivalActivity below, which
     * uses the BaseAac helper.
     */
    private cn.mc.module.festival.ui.SettingActivity injectSettingActivity(cn.mc.module.festival.ui.SettingActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FestivalActivity. A missing seed stops build with IllegalStateException.
   */
  private final class FestivalActivitySubcomponentBuilder extends FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder {
    private FestivalActivity seedInstance;

    @Override
    public FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalActivity.class.getCanonicalName() + " must be set");
      }
      return new FestivalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * FestivalActivity's subcomponent.
   */
  private final class FestivalActivitySubcomponentImpl implements FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent {
    private FestivalActivitySubcomponentImpl(FestivalActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FestivalActivity activity) {
      injectFestivalActivity(activity);
    }

    /**
     * FestivalActivity is written through BaseAacActivity_MembersInjector, while the festival
     * detail, pre, choice and setting activities use the BaseMvvm helper.
     */
    private FestivalActivity injectFestivalActivity(FestivalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity, the first of four login-module entries in the activity map.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * LoginActivity's subcomponent.
   */
  private final class LoginActivitySubcomponentImpl implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Three-field BaseAac injection. The factory can create LoginViewModel, backed by
     * loginResitoryProvider.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FirstInActivity. seedInstance rejects null.
   */
  private final class FirstInActivitySubcomponentBuilder extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FirstInActivity.class.getCanonicalName() + " must be set");
      }
      return new FirstInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FirstInActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * FirstInActivity's subcomponent.
   */
  private final class FirstInActivitySubcomponentImpl implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    /**
     * Same BaseAac injection. FirstInViewModel is among the classes the shared factory can create.
     */
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginByPnAndPswActivity.
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * LoginByPnAndPswActivity's subcomponent.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    /**
     * Three-field BaseAac injection; LoginByPhoneViewModel is reachable through the shared
     * factory.
     */
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RegisterAndForgetActivity. An unset seed gives IllegalStateException.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder extends LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * RegisterAndForgetActivity's subcomponent.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(RegisterAndForgetActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    /**
     * BaseAac injection; RegisterAndForgetViewModel shares the login repository factory with the
     * other login view models.
     */
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FestivalDetailActivity.
   */
  private final class FestivalDetailActivitySubcomponentBuilder extends FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder {
    private FestivalDetailActivity seedInstance;

    @Override
    public FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new FestivalDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * FestivalDetailActivity's subcomponent.
   */
  private final class FestivalDetailActivitySubcomponentImpl implements FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent {
    private FestivalDetailActivitySubcomponentImpl(FestivalDetailActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FestivalDetailActivity activity) {
      injectFestivalDetailActivity(activity);
    }

    /**
     * BaseMvvm injection. The festival DetailViewModel is reachable through the shared factory
     * under its fully qualified key.
     */
    private FestivalDetailActivity injectFestivalDetailActivity(FestivalDetailActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PreActivity. seedInstance rejects null.
   */
  private final class PreActivitySubcomponentBuilder extends FeBuildersModule_BindPreActivity.PreActivitySubcomponent.Builder {
    private PreActivity seedInstance;

    @Override
    public FeBuildersModule_BindPreActivity.PreActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreActivity.class.getCanonicalName() + " must be set");
      }
      return new PreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * PreActivity's subcomponent.
   */
  private final class PreActivitySubcomponentImpl implements FeBuildersModule_BindPreActivity.PreActivitySubcomponent {
    private PreActivitySubcomponentImpl(PreActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(PreActivity activity) {
      injectPreActivity(activity);
    }

    /**
     * BaseMvvm injection. PreViewModel is in the map with a factory that takes no repository.
     */
    private PreActivity injectPreActivity(PreActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for WeatherActivity.
   */
  private final class WeatherActivitySubcomponentBuilder extends WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder {
    private WeatherActivity seedInstance;

    @Override
    public WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WeatherActivity.class.getCanonicalName() + " must be set");
      }
      return new WeatherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * WeatherActivity's subcomponent.
   */
  private final class WeatherActivitySubcomponentImpl implements WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent {
    private WeatherActivitySubcomponentImpl(WeatherActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(WeatherActivity activity) {
      injectWeatherActivity(activity);
    }

    /**
     * BaseMvvm injection; WeatherViewModel comes from the shared factory and the weather
     * repository factory.
     */
    private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the weather SettingActivity. Here SettingActivity is the imported
   * cn.mc.module.weather.ui class.
   */
  private final class WBM_BSA_SettingActivitySubcomponentBuilder extends WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new WBM_BSA_SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the weather SettingActivity.
   */
  private final class WBM_BSA_SettingActivitySubcomponentImpl implements WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private WBM_BSA_SettingActivitySubcomponentImpl(WBM_BSA_SettingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * BaseMvvm injection. The weather SettingViewModel is keyed by its imported simple name in the
     * map.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChoiceActivity.
   */
  private final class ChoiceActivitySubcomponentBuilder extends FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder {
    private ChoiceActivity seedInstance;

    @Override
    public FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChoiceActivity.class.getCanonicalName() + " must be set");
      }
      return new ChoiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChoiceActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * ChoiceActivity's subcomponent.
   */
  private final class ChoiceActivitySubcomponentImpl implements FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent {
    private ChoiceActivitySubcomponentImpl(ChoiceActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(ChoiceActivity activity) {
      injectChoiceActivity(activity);
    }

    /**
     * BaseMvvm injection; ChoiceViewModel draws on the festival repository factory.
     */
    private ChoiceActivity injectChoiceActivity(ChoiceActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PersonalSignActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent {
    private PersonalSignActivitySubcomponentImpl(
        PersonalSignActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PersonalSignActivity activity) {}
  }

  /**
   * Builder for PersonalSignActivity. It enforces the same seed rule as the others before
   * returning its subcomponent.
   */
  private final class PersonalSignActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
          .Builder {
    private PersonalSignActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonalSignActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalSignActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalSignActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AccountSafeActivity's subcomponent. Its helper is declared before inject, and member order
   * inside a class has no effect.
   */
  private final class AccountSafeActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(
        AccountSafeActivitySubcomponentBuilder builder) {}

    /**
     * Three-field BaseAac injection for AccountSafeActivity.
     */
    private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountSafeActivity activity) {
      injectAccountSafeActivity(activity);
    }
  }

  /**
   * Builder for AccountSafeActivity, keyed under AccountSafeActivity.class.
   */
  private final class AccountSafeActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent
          .Builder {
    private AccountSafeActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountSafeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSafeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSafeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * UserInfoActivity's subcomponent.
   */
  private final class UserInfoActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {}

    /**
     * BaseAac injection; UserInfoViewModel is reachable through the shared factory.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }
  }

  /**
   * Builder for UserInfoActivity. A null seed throws NullPointerException in seedInstance.
   */
  private final class UserInfoActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * UnBindWechatActivity's subcomponent.
   */
  private final class UnBindWechatActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent {
    private UnBindWechatActivitySubcomponentImpl(
        UnBindWechatActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes. UnBindWeChatViewModel is backed by personalResitoryProvider.
     */
    private UnBindWechatActivity injectUnBindWechatActivity(UnBindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindWechatActivity activity) {
      injectUnBindWechatActivity(activity);
    }
  }

  /**
   * Builder for UnBindWechatActivity.
   */
  private final class UnBindWechatActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
          .Builder {
    private UnBindWechatActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UnBindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * UnBindEmailActivity's subcomponent.
   */
  private final class UnBindEmailActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent {
    private UnBindEmailActivitySubcomponentImpl(
        UnBindEmailActivitySubcomponentBuilder builder) {}

    /**
     * BaseAac injection; UnBindEmailViewModel is one of the eleven personal view models.
     */
    private UnBindEmailActivity injectUnBindEmailActivity(UnBindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindEmailActivity activity) {
      injectUnBindEmailActivity(activity);
    }
  }

  /**
   * Builder for UnBindEmailActivity.
   */
  private final class UnBindEmailActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent
          .Builder {
    private UnBindEmailActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UnBindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PBM_BSA_SettingActivitySubcomponentImpl
      implements PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private PBM_BSA_SettingActivitySubcomponentImpl(
        PBM_BSA_SettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(cn.mc.module.personal.ui.SettingActivity activity) {}
  }

  /**
   * Builder for the personal SettingActivity, paired with
   * settingActivitySubcomponentBuilderProvider (no numeric suffix).
   */
  private final class PBM_BSA_SettingActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private cn.mc.module.personal.ui.SettingActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            cn.mc.module.personal.ui.SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new PBM_BSA_SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(cn.mc.module.personal.ui.SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * ModifyPasswordActivity's subcomponent.
   */
  private final class ModifyPasswordActivitySubcomponentImpl
      implements PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent {
    private ModifyPasswordActivitySubcomponentImpl(
        ModifyPasswordActivitySubcomponentBuilder builder) {}

    /**
     * BaseAac injection; ModifyPasswordViewModel is available through the shared factory.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }
  }

  /**
   * Builder for ModifyPasswordActivity. An unset seed makes build throw.
   */
  private final class ModifyPasswordActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent
          .Builder {
    private ModifyPasswordActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModifyPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HelpActivitySubcomponentImpl
      implements PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HelpActivity activity) {}
  }

  /**
   * Builder for HelpActivity, keyed under HelpActivity.class in the activity map.
   */
  private final class HelpActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * BindWechatActivity's subcomponent.
   */
  private final class BindWechatActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {
    private BindWechatActivitySubcomponentImpl(
        BindWechatActivitySubcomponentBuilder builder) {}

    /**
     * Three-field BaseAac injection. CheckWechatViewModel is among the personal view models the
     * factory offers.
     */
    private BindWechatActivity injectBindWechatActivity(BindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindWechatActivity activity) {
      injectBindWechatActivity(activity);
    }
  }

  /**
   * Builder for BindWechatActivity.
   */
  private final class BindWechatActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent
          .Builder {
    private BindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * BindPhoneActivity's subcomponent.
   */
  private final class BindPhoneActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(
        BindPhoneActivitySubcomponentBuilder builder) {}

    /**
     * BaseAac injection; BindPhoneViewModel shares the personal repository factory.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }
  }

  /**
   * Builder for BindPhoneActivity.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent
          .Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * BindEmailActivity's subcomponent.
   */
  private final class BindEmailActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent {
    private BindEmailActivitySubcomponentImpl(
        BindEmailActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes; BindEmailViewModel is reachable through the factory.
     */
    private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindEmailActivity activity) {
      injectBindEmailActivity(activity);
    }
  }

  /**
   * Builder for BindEmailActivity.
   */
  private final class BindEmailActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent
          .Builder {
    private BindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AboutUsActivity's subcomponent.
   */
  private final class AboutUsActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {}

    /**
     * BaseAac injection; AboutUsViewModel is created from personalResitoryProvider.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }
  }

  /**
   * Builder for AboutUsActivity.
   */
  private final class AboutUsActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * PersonalActivity's subcomponent, separate from PersonalFragment's.
   */
  private final class PersonalActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent {
    private PersonalActivitySubcomponentImpl(PersonalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PersonalActivity activity) {
      injectPersonalActivity(activity);
    }

    /**
     * BaseAac injection, passing the factory without a cast, like the other personal-module
     * activities.
     */
    private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PersonalActivity.
   */
  private final class PersonalActivitySubcomponentBuilder 
      extends PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder {
    private PersonalActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * FeedBackActivity's subcomponent.
   */
  private final class FeedBackActivitySubcomponentImpl
      implements PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    /**
     * Three-field BaseAac injection; FeedBackViewModel is assigned in initialize2.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FeedBackActivity.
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
   * RemindSetActivity's subcomponent.
   */
  private final class RemindSetActivitySubcomponentImpl
      implements PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent {
    private RemindSetActivitySubcomponentImpl(RemindSetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RemindSetActivity activity) {
      injectRemindSetActivity(activity);
    }

    /**
     * BaseAac injection; RemindSetViewModel shares the personal repository factory.
     */
    private RemindSetActivity injectRemindSetActivity(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RemindSetActivity.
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
   * Builder for TodayNewsActivity, keyed under TodayNewsActivity.class in the activity map.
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
   * NewsSettingActivity's subcomponent.
   */
  private final class NewsSettingActivitySubcomponentImpl
      implements NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent {
    private NewsSettingActivitySubcomponentImpl(NewsSettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewsSettingActivity activity) {
      injectNewsSettingActivity(activity);
    }

    /**
     * BaseAac injection; NewsViewModel's factory uses both news APIs through the repository.
     */
    private NewsSettingActivity injectNewsSettingActivity(NewsSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for NewsSettingActivity.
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
   * Builder for NewDetailOfVideo, one of three news detail entries in the activity map.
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
   * Builder for NewDetailOfImage. It enforces the same seed rule as the video builder.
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
   * Builder for NewDetailOfArticle.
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
   * CustomCardActivity's subcomponent. It is bound through a module member named
   * BindSplashActivity in the custom card module.
   */
  private final class CustomCardActivitySubcomponentImpl
      implements CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent {
    private CustomCardActivitySubcomponentImpl(CustomCardActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CustomCardActivity activity) {
      injectCustomCardActivity(activity);
    }

    /**
     * BaseAac injection; CustomCardViewModel is reachable through the shared factory.
     */
    private CustomCardActivity injectCustomCardActivity(CustomCardActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CustomCardActivity.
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
   * CalendarActivity's subcomponent.
   */
  private final class CalendarActivitySubcomponentImpl
      implements CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }

    /**
     * BaseAac injection; the factory can create CalendarModel, registered in the view-model map.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CalendarActivity.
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
   * SplashActivity's subcomponent, bound through AppBuildersModule in this package.
   */
  private final class SplashActivitySubcomponentImpl
      implements AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * BaseAac injection; SplashViewModel is the first key in the view-model map.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SplashActivity, the first entry in the activity map.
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
   * Collects modules and the McApp seed for the constructor. Only seedInstance sets anything from
   * outside, so every module field is still null when build runs and receives a new default
   * instance there.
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

    /**
     * The application instance. It is required, and it is the root of the Context and thus of
     * every API provider.
     */
    private McApp seedInstance;

    /**
     * Fills each missing module with a new instance, checks the seed and then constructs the
     * component. Module defaults are set before the seed check, but an unset seed still throws
     * before any wiring happens.
     */
    @Override
    public AppComponent build() {
      // Module defaults. Because nothing else assigns these fields, these branches run on every
      // build.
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
      // The one mandatory input. The message reads as McApp's canonical name followed by " must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(McApp.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the constructor, which reads the module fields and the seed during
      // initialize and initialize2.
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the app after Preconditions.checkNotNull, which throws NullPointerException on null,
     * so build's own check fires only when this was never called.
     */
    @Override
    public void seedInstance(McApp app) {
      this.seedInstance = Preconditions.checkNotNull(app);
    }
  }
}

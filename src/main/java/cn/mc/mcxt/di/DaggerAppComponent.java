package cn.mc.mcxt.di;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import cn.mc.mcxt.api.HttpApi;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarActivity;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.calendar.repository.CalendarRepository_Factory;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventBuildersModule_BindAddBirthdayAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.festival.di.module.FeBuildersModule_BindChoiceActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalDetailActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalFragment;
import cn.mc.module.festival.di.module.FeBuildersModule_BindPreActivity;
import cn.mc.module.festival.repository.FestivalResitory_Factory;
import cn.mc.module.festival.viewmodel.ChoiceViewModel_Factory;
import cn.mc.module.festival.viewmodel.DetailViewModel_Factory;
import cn.mc.module.festival.viewmodel.FestivalViewModel_Factory;
import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;
import cn.mc.module.home.di.module.HomeBuildersModule_BindCalendarActivity;
import cn.mc.module.home.repository.HomeRepository_Factory;
import cn.mc.module.home.viewmodel.HomeViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
import cn.mc.module.lottery.api.LotteryApi;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindIntroductionToPlayH5Activity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryDetailActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotterySetActivity;
import cn.mc.module.lottery.repository.LotteryResitory_Factory;
import cn.mc.module.lottery.viewmodel.LotteryViewModel_Factory;
import cn.mc.module.memo.data.api.ShortHandApi;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList;
import cn.mc.module.memo.viewmodel.MemoMainViewModel_Factory;
import cn.mc.module.news.api.NewsApi;
import cn.mc.module.news.api.NewsSettingApi;
import cn.mc.module.news.di.module.NewsBuildersModule_BindFrTodayNews;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfArticle;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfImage;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewDetailOfVideo;
import cn.mc.module.news.di.module.NewsBuildersModule_BindNewsSettingActivity;
import cn.mc.module.news.repository.NewsResitory_Factory;
import cn.mc.module.news.viewmodel.NewsViewModel_Factory;
import cn.mc.module.newstock.data.api.NewStockApi;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockInfoH5Activity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockListActivity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockSetActivity;
import cn.mc.module.newstock.repository.NewStockResitory_Factory;
import cn.mc.module.newstock.viewmodel.NewStockViewModel_Factory;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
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
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.viewmodel.AboutUsViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.FeedBackViewModel_Factory;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.weather.data.api.WeHttpApi;
import cn.mc.module.weather.di.module.WeBuildersModule_BindAddCityActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCardManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCityManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindRemindActivity;
import cn.mc.module.weather.viewmodel.AddCityViewModel_Factory;
import cn.mc.module.weather.viewmodel.ManagerViewModel_Factory;
import cn.mc.module.weather.viewmodel.RemindViewModel_Factory;

import com.mc.module.customcard.api.CustomCardApi;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.repository.CustomCardResitory_Factory;
import com.mc.module.customcard.viewmodel.CustomCardViewModel_Factory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * This class implements AppComponent and holds one field per binding it can supply. None of the
 * fields is final, so each one must be assigned before anything reads it; reading an unassigned
 * field throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Context provider is the only Context binding held at this level. Calling get() on a
   * javax.inject.Provider may return a new or a shared instance, depending on how the binding is
   * scoped.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * The numbered provideHttpApiProvider fields, 1 through 12, each hold a different API type, such
   * as HttpApi, CalendarApi, CustomCardApi, NewsApi and so on. The number only separates fields
   * that share a base name, so check the declared type rather than the suffix when wiring one in.
   */
  private Provider<HttpApi> provideHttpApiProvider;

  /**
   * Fields typed as a concrete *_Factory class, rather than as Provider, are Dagger factories.
   * Those implement Provider, so they can be handed to anything that takes a Provider of the same
   * type.
   */
  private CalendarRepository_Factory calendarRepositoryProvider;

  private CalendarModel_Factory calendarModelProvider;

  private Provider<CalendarApi> provideHttpApiProvider2;

  private CustomCardResitory_Factory customCardResitoryProvider;

  private CustomCardViewModel_Factory customCardViewModelProvider;

  /**
   * One entry per ViewModel class, keyed by its Class object, so a given class can be mapped to
   * only one Provider. The festival and weather DetailViewModel classes sit in different packages,
   * so they are distinct keys and can both appear in the map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * This holds the McViewModelFactory binding, kept separately from the ViewModel map declared
   * just above it.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<CustomCardApi> provideHttpApiProvider3;

  private NewsResitory_Factory newsResitoryProvider;

  private NewsViewModel_Factory newsViewModelProvider;

  private Provider<NewsApi> provideHttpApiProvider4;

  private PersonalResitory_Factory personalResitoryProvider;

  private PersonalViewModel_Factory personalViewModelProvider;

  private Provider<PersonalApi> provideHttpApiProvider5;

  private LoginResitory_Factory loginResitoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  /**
   * This ViewModel factory is declared between the login factories, but its type comes from the
   * event module, cn.mc.module.event.viewmodel.
   */
  private BirthdayAniversaryMedicineEventViewModel_Factory
      birthdayAniversaryMedicineEventViewModelProvider;

  private Provider<LoginApi> provideHttpApiProvider6;

  private EventResitory_Factory eventResitoryProvider;

  private EventListViewModel_Factory eventListViewModelProvider;

  /**
   * This is the festival module's HttpApi, which shares its simple name with the imported
   * cn.mc.mcxt.api.HttpApi held in provideHttpApiProvider. It is written fully qualified so the
   * two types stay apart; swapping the two fields would not compile.
   */
  private Provider<cn.mc.module.festival.data.api.HttpApi> provideHttpApiProvider7;

  private FestivalResitory_Factory festivalResitoryProvider;

  private FestivalViewModel_Factory festivalViewModelProvider;

  /**
   * This is the festival module's DetailViewModel; the weather one is detailViewModelProvider2.
   */
  private DetailViewModel_Factory detailViewModelProvider;

  private ChoiceViewModel_Factory choiceViewModelProvider;

  /**
   * NewsSettingApi is a separate type from NewsApi in provideHttpApiProvider4, so each has its own
   * provider.
   */
  private Provider<NewsSettingApi> provideNewsSettingApiProvider;

  private Provider<WeHttpApi> provideHttpApiProvider8;

  private Provider<HomeApi> provideHomeApiProvider;

  private HomeRepository_Factory homeRepositoryProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  /**
   * HomeNewsApi is a separate type from HomeApi in provideHomeApiProvider, so each has its own
   * provider.
   */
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
   * PersonalExitApi is a separate type from PersonalApi in provideHttpApiProvider5, so the two are
   * held in separate fields.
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
   * This is the weather module's DetailViewModel factory. The festival module has a factory with
   * the same simple name, held in detailViewModelProvider, so this one is written fully qualified
   * and given the 2 suffix.
   */
  private cn.mc.module.weather.viewmodel.DetailViewModel_Factory detailViewModelProvider2;

  private ManagerViewModel_Factory managerViewModelProvider;

  private AddCityViewModel_Factory addCityViewModelProvider;

  private RemindViewModel_Factory remindViewModelProvider;

  /**
   * From here on, each field supplies the Builder for one screen's subcomponent, with one Builder
   * type per Activity or Fragment. Adding a screen means adding a field of its own Builder type;
   * two screens never share one.
   */
  private Provider<CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder>
      calendarActivitySubcomponentBuilderProvider;

  /**
   * The subcomponent nested in CustomCardBuildersModule_BindSplashActivity is
   * CustomCardActivitySubcomponent, so this Builder belongs to the custom card screen.
   */
  private Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent
      .Builder> customCardActivitySubcomponentBuilderProvider;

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
   * The subcomponent nested in HomeBuildersModule_BindCalendarActivity is
   * HomeFragmentSubcomponent. Its Builder is therefore the home fragment's binding, not a calendar
   * screen's; CalBuildersModule_BindCalendarActivity holds the calendar one.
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

  /**
   * The subcomponent nested in WeBuildersModule_BindRemindActivity is named
   * RemindCityActivitySubcomponent. Refer to it by that nested name.
   */
  private Provider<WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.Builder>
      remindCityActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent
      .Builder> cardManagerActivitySubcomponentBuilderProvider;
}

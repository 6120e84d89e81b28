package cn.mc.mcxt.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarActivity;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindAddBirthdayAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventEditActivity;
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
import cn.mc.module.festival.di.module.FeBuildersModule_BindChoiceActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalDetailActivity;
import cn.mc.module.festival.ui.ChoiceActivity;
import cn.mc.module.festival.ui.FestivalActivity;
import cn.mc.module.festival.ui.FestivalDetailActivity;
import cn.mc.module.festival.ui.FestivalFragment;
import cn.mc.module.festival.ui.PreActivity;
import cn.mc.module.home.ui.HomeFragment;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindIntroductionToPlayH5Activity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryDetailActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotterySetActivity;
import cn.mc.module.lottery.ui.IntroductionToPlayH5Activity;
import cn.mc.module.lottery.ui.LotteryActivity;
import cn.mc.module.lottery.ui.LotteryDetailActivity;
import cn.mc.module.lottery.ui.LotterySetActivity;
import cn.mc.module.lottery.ui.SelectLotteryActivity;
import cn.mc.module.lottery.ui.SingleLotteryResultActivity;
import cn.mc.module.memo.ui.FrShortandMain;
import cn.mc.module.memo.ui.FrShorthandList;
import cn.mc.module.memo.ui.SearchActivity;
import cn.mc.module.memo.ui.ShMainActivity;
import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.news.ui.NewDetailOfArticle;
import cn.mc.module.news.ui.NewDetailOfImage;
import cn.mc.module.news.ui.NewDetailOfVideo;
import cn.mc.module.news.ui.NewsSettingActivity;
import cn.mc.module.news.ui.TodayNewsActivity;
import cn.mc.module.newstock.ui.NewStockInfoH5Activity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.newstock.ui.NewStockSetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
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
import cn.mc.module.weather.di.module.WeBuildersModule_BindAddCityActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCardManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCityManagerActivity;
import cn.mc.module.weather.ui.AddCityActivity;
import cn.mc.module.weather.ui.CardManagerActivity;
import cn.mc.module.weather.ui.CityManagerActivity;
import cn.mc.module.weather.ui.RemindCityActivity;
import cn.mc.module.weather.ui.WeatherActivity;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.module.weather.ui.WeatherFragment;
import com.mc.module.customcard.di.module.CustomCardBuildersModule_BindSplashActivity;
import com.mc.module.customcard.ui.CustomCardActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Wires up dependency injection for the app: holds the builder providers for the activity and
 * fragment subcomponents, and the maps and injector getters that route classes to them.
 */
public final class DaggerAppComponent
    implements AppComponent {
  /**
   * Each provider in this group hands out the builder for one activity's subcomponent. Nothing
   * reads these fields directly: getMapOfClassOfAndProviderOfFactoryOf files each one under its
   * activity class, so a field missing from that map is never used for injection.
   */
  private Provider<WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.Builder>
      addCityActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent.Builder>
      addBirthdayAnniversaryActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent.Builder>
      importantEventEditActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.Builder>
      calendarActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.Builder>
      cardManagerActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.Builder>
      choiceActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder>
      cityManagerActivitySubcomponentBuilderProvider;

  /**
   * This builder sits under CustomCardBuildersModule_BindSplashActivity, but the activity map
   * files it under CustomCardActivity, not SplashActivity. SplashActivity has its own
   * splashActivitySubcomponentBuilderProvider, so moving this entry to the SplashActivity key
   * would replace that activity's injector.
   */
  private Provider<CustomCardBuildersModule_BindSplashActivity.CustomCardActivitySubcomponent.Builder>
      customCardActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>
      feedBackActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.Builder>
      festivalActivitySubcomponentBuilderProvider;

  private Provider<FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.Builder>
      festivalDetailActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent.Builder>
      importantEventDetailActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.Builder>
      introductionToPlayH5ActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>
      loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.Builder>
      lotteryActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.Builder>
      lotteryDetailActivitySubcomponentBuilderProvider;

  private Provider<LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.Builder>
      lotterySetActivitySubcomponentBuilderProvider;


  /**
   * Maps each activity class to the provider of its injector factory. The unchecked warning is
   * suppressed because each field holds a Provider of a specific subcomponent Builder. Java
   * generics will not widen that type to Provider<AndroidInjector.Factory<? extends Activity>>, so
   * every value goes in through a raw (Provider) cast. That cast is only sound while each key's
   * builder belongs to the same activity class. Pairing a key with another activity's builder
   * still compiles, and the mismatch shows up only at runtime.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 59 passed to newMapBuilder is the number of put calls below: 59 activities. Adding or
    // removing an entry should update it to match. The three SettingActivity classes from the
    // personal, festival and weather packages are written fully qualified because their simple
    // names clash. They are separate keys, each with its own provider (no suffix, 2 and 3), so all
    // three are in the count.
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
   * Builds a new dispatching injector on every call, and with it a new 59-entry map. Callers that
   * inject often pay this cost each time. Lookup is by the activity's exact runtime class, so a
   * subclass of a listed activity does not match its parent's entry. An activity missing from the
   * map makes DispatchingAndroidInjector.inject throw IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so no broadcast receiver can be injected through this injector. Every inject
   * call fails, and maybeInject returns false. A receiver that needs injection must first get its
   * own entry here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * This is for framework android.app.Fragment, not the support library fragments handled by
   * getDispatchingAndroidInjectorOfFragment2. The map is empty, so no framework fragment can be
   * injected. The fragments listed in the second map are support fragments and do not route
   * through here.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * The map is empty, so no Service can be injected through this injector, and any inject call
   * fails.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * The map is empty, so no ContentProvider can be injected through this injector, and any inject
   * call fails.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Maps each support-library fragment class to the provider of its injector factory. This is kept
   * apart from the framework Fragment map because the two Fragment types are unrelated classes.
   * The raw (Provider) casts are needed for the same generics reason as in the activity map, which
   * is why the unchecked warning is suppressed here too.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // The 9 is the number of put calls below: HomeFragment, FrTodayNews, PersonalFragment,
    // FestivalFragment, WeatherFragment, WeatherDetailFragment, EventListChildernFragment,
    // FrShorthandList and FrShortandMain. Adding or removing a fragment entry should update it to
    // match.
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
   * Builds a new dispatching injector for support fragments on every call, backed by a new 9-entry
   * map. Lookup is by the fragment's exact runtime class, so a subclass of a listed fragment does
   * not match. Injecting a support fragment not in the map throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

}

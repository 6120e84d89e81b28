package cn.mc.mcxt.di;

import cn.mc.mcxt.McApp;
import cn.mc.mcxt.splash.repository.SplashResitory_Factory;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel_Factory;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindSettingActivity;
import cn.mc.module.festival.viewmodel.SettingViewModel_Factory;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSelectLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSingleLotteryResultActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity;
import cn.mc.module.memo.resitory.ShortHandResitory_Factory;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel_Factory;
import cn.mc.module.news.di.module.NewsBuildersModule_BindTodayNewsActivity;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;
import cn.mc.module.weather.di.module.WeBuildersModule_BindSettingActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherDetailFragment;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherFragment;
import cn.mc.module.weather.repository.WeRepository_Factory;
import cn.mc.module.weather.viewmodel.WeatherViewModel_Factory;

import javax.inject.Provider;

/**
 * Application-level component that holds the app instance and the providers for the screens and
 * view models listed below.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<McApp> seedInstanceProvider;

  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;

  /**
   * One builder provider per activity or fragment binding, each typed to its module's subcomponent
   * Builder. Adding a screen means adding a field here of the matching nested type.
   */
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

  private Provider<PersonalBuildersModule_BindSettingActivity
      .SettingActivitySubcomponent
      .Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.Builder>
      weatherActivitySubcomponentBuilderProvider;

  /**
   * Three modules each declare a nested SettingActivitySubcomponent, so the fields carry numeric
   * suffixes: no suffix is the personal module, 2 is festival, 3 is weather. Renaming one without
   * checking its type can wire a screen to the wrong module's builder.
   */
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
   * Held as concrete factory types rather than Provider, one per view model or repository; the
   * unsuffixed field is the festival module's SettingViewModel_Factory.
   */
  private SettingViewModel_Factory settingViewModelProvider;

  private UserInfoViewModel_Factory userInfoViewModelProvider;

  private UnBindWeChatViewModel_Factory unBindWeChatViewModelProvider;

  private UnBindEmailViewModel_Factory unBindEmailViewModelProvider;

  private ShortHandResitory_Factory shortHandResitoryProvider;

  private ShorthandListViewModel_Factory shorthandListViewModelProvider;

  private WeRepository_Factory weRepositoryProvider;

  private WeatherViewModel_Factory weatherViewModelProvider;

  /**
   * Written fully qualified because the imported SettingViewModel_Factory is the festival module's
   * class with the same simple name. The suffix 2 separates this weather-module factory from
   * settingViewModelProvider.
   */
  private cn.mc.module.weather.viewmodel.SettingViewModel_Factory settingViewModelProvider2;

  private SplashResitory_Factory splashResitoryProvider;

  private SplashViewModel_Factory splashViewModelProvider;

  /**
   * Private, so instances come only through builder(). initialize runs before initialize2 on the
   * same builder; keep that order when moving field setup between them.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a new, separate Builder, so each component built from it is independent.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }
}

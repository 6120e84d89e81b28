package cn.mc.mcxt.di;
import android.arch.lifecycle.ViewModel;

import cn.mc.mcxt.McApp;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel_Factory;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel_Factory;
import cn.mc.module.festival.di.module.FeApiModule_ProvideHttpApiFactory;
import cn.mc.module.festival.repository.FestivalResitory_Factory;
import cn.mc.module.festival.viewmodel.ChoiceViewModel;
import cn.mc.module.festival.viewmodel.ChoiceViewModel_Factory;
import cn.mc.module.festival.viewmodel.DetailViewModel_Factory;
import cn.mc.module.festival.viewmodel.FestivalViewModel;
import cn.mc.module.festival.viewmodel.FestivalViewModel_Factory;
import cn.mc.module.festival.viewmodel.PreViewModel;
import cn.mc.module.festival.viewmodel.PreViewModel_Factory;
import cn.mc.module.festival.viewmodel.SettingViewModel_Factory;
import cn.mc.module.home.viewmodel.HomeViewModel;
import cn.mc.module.home.viewmodel.HomeViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
import cn.mc.module.lottery.api.LotteryApi;
import cn.mc.module.lottery.di.module.LotteryApiModule_ProvideHttpApiFactory;
import cn.mc.module.lottery.repository.LotteryResitory_Factory;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;
import cn.mc.module.lottery.viewmodel.LotteryViewModel_Factory;
import cn.mc.module.memo.data.api.ShortHandApi;
import cn.mc.module.memo.di.module.ShortHandApiModule_ProvideHttpApiFactory;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShortandMain;
import cn.mc.module.memo.resitory.ShortHandResitory_Factory;
import cn.mc.module.memo.ui.FrShortandMain;
import cn.mc.module.memo.viewmodel.MemoMainViewModel;
import cn.mc.module.memo.viewmodel.MemoMainViewModel_Factory;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel_Factory;
import cn.mc.module.news.viewmodel.NewsViewModel;
import cn.mc.module.news.viewmodel.NewsViewModel_Factory;
import cn.mc.module.newstock.data.api.NewStockApi;
import cn.mc.module.newstock.di.module.NewStockApiModule_ProvideHttpApiFactory;
import cn.mc.module.newstock.repository.NewStockResitory_Factory;
import cn.mc.module.newstock.viewmodel.NewStockViewModel;
import cn.mc.module.newstock.viewmodel.NewStockViewModel_Factory;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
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
import cn.mc.module.weather.di.module.WeApiModule_ProvideHttpApiFactory;
import cn.mc.module.weather.repository.WeRepository_Factory;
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
import com.mc.module.customcard.viewmodel.CustomCardViewModel;
import com.mc.module.customcard.viewmodel.CustomCardViewModel_Factory;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dependency graph for the app: it wires each network API, repository and view model factory, and
 * feeds the view model map into a single McViewModelFactory that fragments receive.
 */
public final class DaggerAppComponent implements AppComponent {
    private AboutUsViewModel_Factory aboutUsViewModelProvider;
    private AddCityViewModel_Factory addCityViewModelProvider;
    private BindEmailViewModel_Factory bindEmailViewModelProvider;
    private BindPhoneViewModel_Factory bindPhoneViewModelProvider;
    private BirthdayAniversaryMedicineEventViewModel_Factory
            birthdayAniversaryMedicineEventViewModelProvider;
    private CalendarModel_Factory calendarModelProvider;
    private CheckWechatViewModel_Factory checkWechatViewModelProvider;
    private ChoiceViewModel_Factory choiceViewModelProvider;
    private CustomCardViewModel_Factory customCardViewModelProvider;
    private DetailViewModel_Factory detailViewModelProvider;
    /**
     * The weather DetailViewModel factory; the plain detailViewModelProvider is the festival one.
     * The same split applies to settingViewModelProvider and settingViewModelProvider2.
     */
    private cn.mc.module.weather.viewmodel.DetailViewModel_Factory detailViewModelProvider2;
    private EventListViewModel_Factory eventListViewModelProvider;
    private EventResitory_Factory eventResitoryProvider;
    private FeedBackViewModel_Factory feedBackViewModelProvider;
    private FestivalResitory_Factory festivalResitoryProvider;
    private FestivalViewModel_Factory festivalViewModelProvider;
    private FirstInViewModel_Factory firstInViewModelProvider;
    private HomeViewModel_Factory homeViewModelProvider;
    private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;
    private LoginResitory_Factory loginResitoryProvider;
    private LoginViewModel_Factory loginViewModelProvider;
    private LotteryResitory_Factory lotteryResitoryProvider;
    private LotteryViewModel_Factory lotteryViewModelProvider;
    private ManagerViewModel_Factory managerViewModelProvider;
    /**
     * Keyed by view model class. McViewModelFactory is built from this provider, so a view model
     * whose class is missing here cannot be supplied through that factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<McViewModelFactory> mcViewModelFactoryProvider;
    private MemoMainViewModel_Factory memoMainViewModelProvider;
    private ModifyPasswordViewModel_Factory modifyPasswordViewModelProvider;
    private NewStockResitory_Factory newStockResitoryProvider;
    private NewStockViewModel_Factory newStockViewModelProvider;
    private NewsViewModel_Factory newsViewModelProvider;
    private PersonalResitory_Factory personalResitoryProvider;
    private PersonalViewModel_Factory personalViewModelProvider;
    /**
     * The numeric suffixes only keep the names apart; they have no order or meaning.
     */
    private Provider<NewStockApi> provideHttpApiProvider10;
    private Provider<EventApi> provideHttpApiProvider11;
    private Provider<ShortHandApi> provideHttpApiProvider12;
    private Provider<LoginApi> provideHttpApiProvider6;
    private Provider<cn.mc.module.festival.data.api.HttpApi> provideHttpApiProvider7;
    private Provider<WeHttpApi> provideHttpApiProvider8;
    private Provider<LotteryApi> provideHttpApiProvider9;
    private Provider<OkHttpClient> provideOkHttpProvider;
    private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;
    private RemindSetViewModel_Factory remindSetViewModelProvider;
    private RemindViewModel_Factory remindViewModelProvider;
    private SettingViewModel_Factory settingViewModelProvider;
    private cn.mc.module.weather.viewmodel.SettingViewModel_Factory settingViewModelProvider2;
    private ShortHandResitory_Factory shortHandResitoryProvider;
    private ShorthandListViewModel_Factory shorthandListViewModelProvider;
    private SplashViewModel_Factory splashViewModelProvider;
    private UnBindEmailViewModel_Factory unBindEmailViewModelProvider;
    private UnBindWeChatViewModel_Factory unBindWeChatViewModelProvider;
    private UserInfoViewModel_Factory userInfoViewModelProvider;
    private WeRepository_Factory weRepositoryProvider;
    private WeatherViewModel_Factory weatherViewModelProvider;

    /**
     * Reads fields this method does not assign (personalResitoryProvider, provideOkHttpProvider,
     * splashViewModelProvider and the other map entries), so it must run after they are set. Each
     * create call captures the field's value at that moment, and a field still null then stays
     * null inside the factory.
     */
    private void initialize2(final DaggerAppComponent.Builder builder) {
        // These three share one PersonalResitory factory, so any change to its wiring reaches all
        // of them.
        this.feedBackViewModelProvider =
                FeedBackViewModel_Factory.create(this.personalResitoryProvider);
        this.modifyPasswordViewModelProvider =
                ModifyPasswordViewModel_Factory.create(this.personalResitoryProvider);
        this.aboutUsViewModelProvider =
                AboutUsViewModel_Factory.create(this.personalResitoryProvider);
        // DoubleCheck caches the first result, so one LoginApi instance serves every login
        // repository and view model created by this component. Every API here is built on the same
        // provideOkHttpProvider.
        this.provideHttpApiProvider6 =
                DoubleCheck.provider(
                        LoginApiModule_ProvideHttpApiFactory.create(
                                builder.loginApiModule, this.provideOkHttpProvider));
        // Each repository must be assigned before the view model factories that use it; moving it
        // below them would hand them a null provider.
        this.loginResitoryProvider = LoginResitory_Factory.create(this.provideHttpApiProvider6);
        this.loginViewModelProvider = LoginViewModel_Factory.create(this.loginResitoryProvider);
        this.firstInViewModelProvider = FirstInViewModel_Factory.create(this.loginResitoryProvider);
        this.loginByPhoneViewModelProvider =
                LoginByPhoneViewModel_Factory.create(this.loginResitoryProvider);
        this.registerAndForgetViewModelProvider =
                RegisterAndForgetViewModel_Factory.create(this.loginResitoryProvider);
        // Same pattern for festivals: cached API, then repository, then the four festival view
        // models.
        this.provideHttpApiProvider7 =
                DoubleCheck.provider(
                        FeApiModule_ProvideHttpApiFactory.create(
                                builder.feApiModule, this.provideOkHttpProvider));
        this.festivalResitoryProvider =
                FestivalResitory_Factory.create(this.provideHttpApiProvider7);
        this.festivalViewModelProvider =
                FestivalViewModel_Factory.create(this.festivalResitoryProvider);
        this.settingViewModelProvider =
                SettingViewModel_Factory.create(this.festivalResitoryProvider);
        this.choiceViewModelProvider =
                ChoiceViewModel_Factory.create(this.festivalResitoryProvider);
        this.detailViewModelProvider =
                DetailViewModel_Factory.create(this.festivalResitoryProvider);
        // Weather API and repository, shared by six weather view models.
        this.provideHttpApiProvider8 =
                DoubleCheck.provider(
                        WeApiModule_ProvideHttpApiFactory.create(
                                builder.weApiModule, this.provideOkHttpProvider));
        this.weRepositoryProvider = WeRepository_Factory.create(this.provideHttpApiProvider8);
        this.weatherViewModelProvider = WeatherViewModel_Factory.create(this.weRepositoryProvider);
        // Fully qualified because the festival module has view models with the same simple names;
        // the two classes stay separate map keys.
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
        this.provideHttpApiProvider9 =
                DoubleCheck.provider(
                        LotteryApiModule_ProvideHttpApiFactory.create(
                                builder.lotteryApiModule, this.provideOkHttpProvider));
        this.lotteryResitoryProvider =
                LotteryResitory_Factory.create(this.provideHttpApiProvider9);
        this.lotteryViewModelProvider =
                LotteryViewModel_Factory.create(this.lotteryResitoryProvider);
        this.provideHttpApiProvider10 =
                DoubleCheck.provider(
                        NewStockApiModule_ProvideHttpApiFactory.create(
                                builder.newStockApiModule, this.provideOkHttpProvider));
        this.newStockResitoryProvider =
                NewStockResitory_Factory.create(this.provideHttpApiProvider10);
        this.newStockViewModelProvider =
                NewStockViewModel_Factory.create(this.newStockResitoryProvider);
        this.provideHttpApiProvider11 =
                DoubleCheck.provider(
                        EventApiModule_ProvideHttpApiFactory.create(
                                builder.eventApiModule, this.provideOkHttpProvider));
        this.eventResitoryProvider = EventResitory_Factory.create(this.provideHttpApiProvider11);
        this.eventListViewModelProvider =
                EventListViewModel_Factory.create(this.eventResitoryProvider);
        this.birthdayAniversaryMedicineEventViewModelProvider =
                BirthdayAniversaryMedicineEventViewModel_Factory.create(this.eventResitoryProvider);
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
        // Must come after every provider above is assigned, because the map stores the provider
        // references as they are now. The 38 passed to builder equals the number of put calls, so
        // adding or removing a view model should change both. Each class must appear only once.
        // PreViewModel and MoreNotitfyViewModel are created inline because their factories take no
        // dependencies. The view model providers are not wrapped in DoubleCheck, so this component
        // keeps no cached view model instance.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(38)
                        .put(SplashViewModel.class, this.splashViewModelProvider)
                        .put(CalendarModel.class, this.calendarModelProvider)
                        .put(CustomCardViewModel.class, this.customCardViewModelProvider)
                        .put(HomeViewModel.class, this.homeViewModelProvider)
                        .put(NewsViewModel.class, this.newsViewModelProvider)
                        .put(PersonalViewModel.class, this.personalViewModelProvider)
                        .put(RemindSetViewModel.class, this.remindSetViewModelProvider)
                        .put(UnBindEmailViewModel.class, this.unBindEmailViewModelProvider)
                        .put(UnBindWeChatViewModel.class, this.unBindWeChatViewModelProvider)
                        .put(UserInfoViewModel.class, this.userInfoViewModelProvider)
                        .put(BindEmailViewModel.class, this.bindEmailViewModelProvider)
                        .put(BindPhoneViewModel.class, this.bindPhoneViewModelProvider)
                        .put(CheckWechatViewModel.class, this.checkWechatViewModelProvider)
                        .put(FeedBackViewModel.class, this.feedBackViewModelProvider)
                        .put(ModifyPasswordViewModel.class, this.modifyPasswordViewModelProvider)
                        .put(AboutUsViewModel.class, this.aboutUsViewModelProvider)
                        .put(LoginViewModel.class, this.loginViewModelProvider)
                        .put(FirstInViewModel.class, this.firstInViewModelProvider)
                        .put(LoginByPhoneViewModel.class, this.loginByPhoneViewModelProvider)
                        .put(
                                RegisterAndForgetViewModel.class,
                                this.registerAndForgetViewModelProvider)
                        .put(FestivalViewModel.class, this.festivalViewModelProvider)
                        .put(
                                cn.mc.module.festival.viewmodel.SettingViewModel.class,
                                this.settingViewModelProvider)
                        .put(ChoiceViewModel.class, this.choiceViewModelProvider)
                        .put(PreViewModel.class, PreViewModel_Factory.create())
                        .put(
                                cn.mc.module.festival.viewmodel.DetailViewModel.class,
                                this.detailViewModelProvider)
                        .put(WeatherViewModel.class, this.weatherViewModelProvider)
                        .put(DetailViewModel.class, this.detailViewModelProvider2)
                        .put(SettingViewModel.class, this.settingViewModelProvider2)
                        .put(ManagerViewModel.class, this.managerViewModelProvider)
                        .put(AddCityViewModel.class, this.addCityViewModelProvider)
                        .put(RemindViewModel.class, this.remindViewModelProvider)
                        .put(LotteryViewModel.class, this.lotteryViewModelProvider)
                        .put(NewStockViewModel.class, this.newStockViewModelProvider)
                        .put(EventListViewModel.class, this.eventListViewModelProvider)
                        .put(MoreNotitfyViewModel.class, MoreNotitfyViewModel_Factory.create())
                        .put(
                                BirthdayAniversaryMedicineEventViewModel.class,
                                this.birthdayAniversaryMedicineEventViewModelProvider)
                        .put(MemoMainViewModel.class, this.memoMainViewModelProvider)
                        .put(ShorthandListViewModel.class, this.shorthandListViewModelProvider)
                        .build();
        // Wrapped in DoubleCheck, so every injected fragment gets the same McViewModelFactory
        // instance. It has to be created last because it takes the finished map provider.
        this.mcViewModelFactoryProvider =
                DoubleCheck.provider(
                        McViewModelFactory_Factory.create(
                                mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Entry point for the application object; members are set through the dagger.android
     * injectors.
     */
    @Override
    public void inject(McApp app) {
        injectMcApp(app);
    }

    /**
     * Sets the dispatching injectors that let activities, receivers, framework fragments, services
     * and content providers find their own subcomponents through the application.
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
        // Marks the application as injected once the injectors above are in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-library fragment injector uses a different dispatcher
        // (getDispatchingAndroidInjectorOfFragment2) from the framework fragment injector above.
        // Support fragments such as FrShortandMain depend on this one.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment2());
        return instance;
    }

    /**
     * Builds the per-instance subcomponent for one FrShortandMain. A fragment must be seeded
     * before build.
     */
    private final class FrShortandMainSubcomponentBuilder
            extends ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.Builder {
        private FrShortandMain seedInstance;

        @Override
        public ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent build() {
            // A fragment that was never seeded fails here with the class name in the message, not
            // later during injection.
            if (seedInstance == null) {
                throw new IllegalStateException(FrShortandMain.class.getCanonicalName() + " must be set");
            }
            return new FrShortandMainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FrShortandMain instance) {
            // A null fragment is rejected at once, so seedInstance never stays set to null through
            // this path.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class FrShortandMainSubcomponentImpl
            implements ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent {
        /**
         * The builder is accepted but nothing is read from it. The subcomponent only takes shared
         * bindings from the enclosing component.
         */
        private FrShortandMainSubcomponentImpl(FrShortandMainSubcomponentBuilder builder) {

        }

        @Override
        public void inject(FrShortandMain instance) {
            injectFrShortandMain(instance);
        }

        /**
         * Gives the fragment the shared view model factory and the support fragment injector for
         * its child fragments.
         */
        private FrShortandMain injectFrShortandMain(FrShortandMain instance) {
            // Reads the provider created at the end of initialize2. If injection ran before that,
            // this field would still be null.
            BaseAacFragment_MembersInjector.injectViewModelFactory(
                    instance, DaggerAppComponent.this.mcViewModelFactoryProvider.get());
            // Uses the same support-fragment dispatcher as the application, so child fragments
            // resolve through the same subcomponent map.
            BaseAacFragment_MembersInjector.injectChildFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            return instance;
        }
    }
}

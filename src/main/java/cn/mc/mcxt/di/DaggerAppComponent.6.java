package cn.mc.mcxt.di;
import android.arch.lifecycle.ViewModelProvider;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniversaryActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.ShareAnniversaryActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalFragment;
import cn.mc.module.festival.ui.FestivalFragment;
import cn.mc.module.home.di.module.HomeBuildersModule_BindCalendarActivity;
import cn.mc.module.home.ui.HomeFragment;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindFrShorthandList;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindMemoMainActivity;
import cn.mc.module.memo.di.module.ShortHandBuildersModule_BindSearchActivity;
import cn.mc.module.memo.ui.FrShorthandList;
import cn.mc.module.memo.ui.SearchActivity;
import cn.mc.module.memo.ui.ShMainActivity;
import cn.mc.module.news.di.module.NewsBuildersModule_BindFrTodayNews;
import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherDetailFragment;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherFragment;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.module.weather.ui.WeatherFragment;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.base.BaseMvvmFragment_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent implementations and builders for several activities and fragments, which inject
// their members using the shared view model factory and the dispatching injectors.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every inject call below reads this provider at the moment of injection, and no subcomponent
   * keeps its result. It must therefore be assigned before the first activity or fragment is
   * injected. If it is still null then, injection fails with a NullPointerException.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Holds the one HomeFragment a HomeFragmentSubcomponent is built for. seedInstance must be
   * called with a non-null fragment before build().
   */
  private final class HomeFragmentSubcomponentBuilder
      extends HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent build() {
      // This only catches a build() with no earlier seedInstance call. A null cannot get in any
      // other way, because seedInstance rejects it.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      // checkNotNull throws NullPointerException on null before the assignment runs, so a rejected
      // seed leaves any earlier seed in place.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps no state: the builder and its seed are dropped. Each injection fetches the factory and
   * dispatchers from the enclosing component again.
   */
  private final class HomeFragmentSubcomponentImpl
      implements HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent {
    /**
     * The builder argument is ignored; nothing from it is kept.
     */
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HomeFragment instance) {
      // The returned instance is discarded; only the field writes on the fragment matter.
      injectHomeFragment(instance);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The cast is checked at run time. McViewModelFactory must be a ViewModelProvider.Factory,
      // or every injection through this path throws ClassCastException.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      // The fragment's child injector is the Fragment2 dispatcher, the same one the activities
      // below pass as their support-fragment injector.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Same seed rules as HomeFragmentSubcomponentBuilder: seed once with a non-null FrShorthandList,
   * then build.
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
     * Same two BaseAacFragment writes as HomeFragment, with the factory first and the child
     * injector second.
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
   * build() throws IllegalStateException until a non-null SearchActivity has been seeded.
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
     * Activities get two dispatchers plus the factory. The getter ending in Fragment2 fills the
     * support-fragment slot and the plain getter fills the framework-fragment slot. Keep each
     * getter paired with its slot.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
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
   * Same seed rules as the other builders. ShMainActivity is the seed type of the
   * ShortHandBuildersModule_BindMemoMainActivity subcomponent.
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
     * Same three writes as SearchActivity, with the dispatchers paired to the same slots.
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
   * Seeded and built like the other fragment builders; a missing seed fails at build().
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
     * Same BaseAacFragment writes as HomeFragment.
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
   * build() fails until a non-null WeatherDetailFragment has been seeded.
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
     * This fragment's fields are written through BaseMvvmFragment_MembersInjector, not the
     * BaseAacFragment one used for HomeFragment. If the fragment changes base class, the injector
     * calls here must change with it.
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
   * Same seed-then-build rules as the other builders.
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
     * Uses BaseMvvmFragment_MembersInjector, like WeatherDetailFragment. The factory and the
     * Fragment2 child dispatcher are its only writes.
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
   * A null seed is refused immediately; a missing seed is refused at build().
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
     * BaseMvvmFragment writes, the same as the weather fragments.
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
   * Same seed rules; the seed is checked but never read by the subcomponent.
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
     * BaseMvvmFragment writes, the same as FestivalFragment.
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
   * The seed must be a non-null BlessingsTextActivity set before build().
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
     * Activity injection with the usual pairing: Fragment2 to the support slot, the plain
     * dispatcher to the framework slot, then the factory.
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
   * Same seed rules as BlessingsTextActivitySubcomponentBuilder.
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
     * Same three activity writes as BlessingsTextActivity.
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
   * The seed must be a non-null EventListChildernFragment set before build().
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

    private EventListChildernFragment injectEventListChildernFragment(
        EventListChildernFragment instance) {
      // Uses the BaseAacFragment injector, unlike the weather, festival and personal fragments,
      // which use the BaseMvvmFragment one.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }
}

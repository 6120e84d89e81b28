package cn.mc.mcxt.di;

import android.arch.lifecycle.ViewModelProvider;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindIntroductionToPlayH5Activity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotteryDetailActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindLotterySetActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSelectLotteryActivity;
import cn.mc.module.lottery.di.module.LotteryBuildersModule_BindSingleLotteryResultActivity;
import cn.mc.module.lottery.ui.IntroductionToPlayH5Activity;
import cn.mc.module.lottery.ui.LotteryActivity;
import cn.mc.module.lottery.ui.LotteryDetailActivity;
import cn.mc.module.lottery.ui.LotterySetActivity;
import cn.mc.module.lottery.ui.SelectLotteryActivity;
import cn.mc.module.lottery.ui.SingleLotteryResultActivity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockListActivity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindAddCityActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCardManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindCityManagerActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindRemindActivity;
import cn.mc.module.weather.ui.AddCityActivity;
import cn.mc.module.weather.ui.CardManagerActivity;
import cn.mc.module.weather.ui.CityManagerActivity;
import cn.mc.module.weather.ui.RemindCityActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseMvvmActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one builder and one subcomponent impl per activity. The nested classes are non-static, so
 * each impl reads mcViewModelFactoryProvider and the fragment injector getters of its enclosing
 * component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every subcomponent impl in this class reads this one provider. Replacing it changes the
   * factory handed to all of them.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * seedInstance collects the activity, then build() creates the subcomponent. Each build() call
   * returns a new impl, and the builder keeps its seed, so the same builder can build again.
   */
  private final class CityManagerActivitySubcomponentBuilder extends WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.Builder {
    private CityManagerActivity seedInstance;

    @Override
    public WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, throwing an
      // IllegalStateException that names the activity class. Every builder in this class repeats
      // the same check.
      if (seedInstance == null) {
        throw new IllegalStateException(CityManagerActivity.class.getCanonicalName() + " must be set");
      }
      return new CityManagerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CityManagerActivity instance) {
      // A null activity is rejected here with a NullPointerException. The IllegalStateException in
      // build() therefore fires only when seedInstance was never called at all. Calling it again
      // replaces the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class CityManagerActivitySubcomponentImpl implements WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent {
    /**
     * The builder is accepted and then dropped, so the seeded activity serves only the null check
     * in build(). Injection works on whatever instance is passed to inject, which need not be the
     * seeded one.
     */
    private CityManagerActivitySubcomponentImpl(CityManagerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CityManagerActivity activity) {
      // The returned instance is the same object that was passed in, so discarding it loses
      // nothing.
      injectCityManagerActivity(activity);
    }

    private CityManagerActivity injectCityManagerActivity(CityManagerActivity instance) {
      // The three calls fill the support fragment injector, the framework fragment injector and
      // the view model factory, in that order. Dropping one leaves that member of the activity
      // without a value from this component.
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Each injection calls get() on mcViewModelFactoryProvider again, so whether activities
      // share one factory depends on how that provider was bound, not on this class. The field
      // must be assigned before any inject runs, or this line throws a NullPointerException.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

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


  private final class CardManagerActivitySubcomponentImpl implements WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent {
    private CardManagerActivitySubcomponentImpl(CardManagerActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(CardManagerActivity activity) {
      injectCardManagerActivity(activity);
    }

    /**
     * Same three members as the city manager injection, in the same order. The two bodies should
     * be changed together.
     */
    private CardManagerActivity injectCardManagerActivity(CardManagerActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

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


  private final class AddCityActivitySubcomponentImpl implements WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent {
    private AddCityActivitySubcomponentImpl(AddCityActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCityActivity activity) {
      injectAddCityActivity(activity);
    }

    private AddCityActivity injectAddCityActivity(AddCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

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


  private final class RemindCityActivitySubcomponentImpl implements WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent {
    private RemindCityActivitySubcomponentImpl(RemindCityActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RemindCityActivity activity) {
      injectRemindCityActivity(activity);
    }

    private RemindCityActivity injectRemindCityActivity(RemindCityActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The lottery and new-stock builders follow the same seed-then-build rule as the weather ones.
   * Their impls are declared further down in this class.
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
   * Unlike the weather impls, these inject through the BaseAacActivity members injector. The three
   * members and their order are the same.
   */
  private final class LotterySetActivitySubcomponentImpl implements LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent
  {
    private LotterySetActivitySubcomponentImpl(LotterySetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotterySetActivity activity) {
      injectLotterySetActivity(activity);
    }

    private LotterySetActivity injectLotterySetActivity(LotterySetActivity instance) {
      // Lottery and new-stock activities go through BaseAacActivity_MembersInjector, while the
      // weather activities use BaseMvvmActivity_MembersInjector. Moving an activity to the other
      // base class means switching the injector used in its impl.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SelectLotteryActivitySubcomponentImpl implements LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent
  {
    private SelectLotteryActivitySubcomponentImpl(SelectLotteryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SelectLotteryActivity activity) {
      injectSelectLotteryActivity(activity);
    }

    private SelectLotteryActivity injectSelectLotteryActivity(SelectLotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SingleLotteryResultActivitySubcomponentImpl implements LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent
  {
    private SingleLotteryResultActivitySubcomponentImpl(SingleLotteryResultActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SingleLotteryResultActivity activity) {
      injectSingleLotteryResultActivity(activity);
    }

    private SingleLotteryResultActivity injectSingleLotteryResultActivity(SingleLotteryResultActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewStockListActivitySubcomponentImpl implements NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent
  {
    private NewStockListActivitySubcomponentImpl(NewStockListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockListActivity activity) {
      injectNewStockListActivity(activity);
    }

    private NewStockListActivity injectNewStockListActivity(NewStockListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class IntroductionToPlayH5ActivitySubcomponentImpl implements LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent
  {
    private IntroductionToPlayH5ActivitySubcomponentImpl(IntroductionToPlayH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(IntroductionToPlayH5Activity activity) {
      injectIntroductionToPlayH5Activity(activity);
    }

    private IntroductionToPlayH5Activity injectIntroductionToPlayH5Activity(IntroductionToPlayH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LotteryDetailActivitySubcomponentImpl implements LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent
  {
    private LotteryDetailActivitySubcomponentImpl(LotteryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotteryDetailActivity activity) {
      injectLotteryDetailActivity(activity);
    }

    private LotteryDetailActivity injectLotteryDetailActivity(LotteryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LotteryActivitySubcomponentImpl implements LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent
  {
    private LotteryActivitySubcomponentImpl(LotteryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LotteryActivity activity) {
      injectLotteryActivity(activity);
    }

    private LotteryActivity injectLotteryActivity(LotteryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}

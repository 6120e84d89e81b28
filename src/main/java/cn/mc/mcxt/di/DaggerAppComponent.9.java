package cn.mc.mcxt.di;
import android.arch.lifecycle.ViewModelProvider;
import cn.mc.module.festival.di.module.FeBuildersModule_BindChoiceActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindFestivalDetailActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindPreActivity;
import cn.mc.module.festival.di.module.FeBuildersModule_BindSettingActivity;
import cn.mc.module.festival.ui.ChoiceActivity;
import cn.mc.module.festival.ui.FestivalActivity;
import cn.mc.module.festival.ui.FestivalDetailActivity;
import cn.mc.module.festival.ui.PreActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindSettingActivity;
import cn.mc.module.weather.di.module.WeBuildersModule_BindWeatherActivity;
import cn.mc.module.weather.ui.SettingActivity;
import cn.mc.module.weather.ui.WeatherActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseMvvmActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the app. Each activity has a builder and impl pair: the builder is seeded
 * with the activity and built, and inject then fills the fields the activity's base class
 * declares.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Shared by every nested subcomponent below, so all activities draw their view-model factory
   * from this one provider.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * The festival and weather modules each bind an activity named SettingActivity. This pair
   * carries the FBM_BSA_ prefix and the weather pair carries WBM_BSA_, because two nested classes
   * with the same name cannot sit in one outer class. The festival class is written fully
   * qualified because the simple name SettingActivity is imported for the weather one.
   */
  private final class FBM_BSA_SettingActivitySubcomponentBuilder extends FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private cn.mc.module.festival.ui.SettingActivity seedInstance;

    @Override
    public FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      // Fails with IllegalStateException naming the activity class if seedInstance was never
      // called. A subcomponent is therefore never created without its activity.
      if (seedInstance == null) {
        throw new IllegalStateException(cn.mc.module.festival.ui.SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new FBM_BSA_SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(cn.mc.module.festival.ui.SettingActivity activity) {
      // A null activity is rejected here by Preconditions.checkNotNull, so the check in build only
      // catches a missing call, not a null argument.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class FBM_BSA_SettingActivitySubcomponentImpl implements FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it, so the seeded activity is not kept
     * here. Only the instance passed to inject gets its fields set.
     */
    private FBM_BSA_SettingActivitySubcomponentImpl(FBM_BSA_SettingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(cn.mc.module.festival.ui.SettingActivity activity) {
      // The activity is filled in place; the instance returned by the helper is discarded.
      injectSettingActivity(activity);
    }

    /**
     * The returned instance is the same object passed in.
     */
    private cn.mc.module.festival.ui.SettingActivity injectSettingActivity(cn.mc.module.festival.ui.SettingActivity instance) {
      // Every injector runs the same three steps: support fragment injector, then framework
      // fragment injector, then view-model factory. The support slot takes
      // getDispatchingAndroidInjectorOfFragment2 and the framework slot takes
      // getDispatchingAndroidInjectorOfFragment, so keep each getter paired with its own slot.
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The provider is read on each injection rather than once for the component. The cast hands
      // the McViewModelFactory to a setter typed as ViewModelProvider.Factory.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules as the builder above: a non-null activity is required before build.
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
   * Uses the Aac helper, unlike the remaining festival screens.
   */
  private final class FestivalActivitySubcomponentImpl implements FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent {
    private FestivalActivitySubcomponentImpl(FestivalActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FestivalActivity activity) {
      injectFestivalActivity(activity);
    }

    private FestivalActivity injectFestivalActivity(FestivalActivity instance) {
      // FestivalActivity goes through BaseAacActivity_MembersInjector, while the other festival
      // screens go through BaseMvvmActivity_MembersInjector. The helper has to match the base
      // class the activity extends, so changing an activity's parent means switching this helper
      // too.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * All login screens use the Aac helper.
   */
  private final class LoginActivitySubcomponentImpl implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Aac helper, like the other login screens.
   */
  private final class FirstInActivitySubcomponentImpl implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Aac helper, like the other login screens.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Aac helper, like the other login screens.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(RegisterAndForgetActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    private RegisterAndForgetActivity injectRegisterAndForgetActivity(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Uses the Mvvm helper, so FestivalDetailActivity must keep the Mvvm base class.
   */
  private final class FestivalDetailActivitySubcomponentImpl implements FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent {
    private FestivalDetailActivitySubcomponentImpl(FestivalDetailActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FestivalDetailActivity activity) {
      injectFestivalDetailActivity(activity);
    }

    private FestivalDetailActivity injectFestivalDetailActivity(FestivalDetailActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Mvvm helper, matching the base class of PreActivity.
   */
  private final class PreActivitySubcomponentImpl implements FeBuildersModule_BindPreActivity.PreActivitySubcomponent {
    private PreActivitySubcomponentImpl(PreActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(PreActivity activity) {
      injectPreActivity(activity);
    }

    private PreActivity injectPreActivity(PreActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * The weather screens use the Mvvm helper.
   */
  private final class WeatherActivitySubcomponentImpl implements WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent {
    private WeatherActivitySubcomponentImpl(WeatherActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(WeatherActivity activity) {
      injectWeatherActivity(activity);
    }

    private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Weather counterpart of the FBM_BSA_ pair. Here SettingActivity is the imported weather class.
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
   * Mvvm helper, like WeatherActivity.
   */
  private final class WBM_BSA_SettingActivitySubcomponentImpl implements WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private WBM_BSA_SettingActivitySubcomponentImpl(WBM_BSA_SettingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rules: a non-null activity, then build.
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
   * Mvvm helper, matching the base class of ChoiceActivity.
   */
  private final class ChoiceActivitySubcomponentImpl implements FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent {
    private ChoiceActivitySubcomponentImpl(ChoiceActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(ChoiceActivity activity) {
      injectChoiceActivity(activity);
    }

    private ChoiceActivity injectChoiceActivity(ChoiceActivity instance) {
      BaseMvvmActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseMvvmActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PersonalSignActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent {
    private PersonalSignActivitySubcomponentImpl(PersonalSignActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(PersonalSignActivity activity) {
    }
  }
}

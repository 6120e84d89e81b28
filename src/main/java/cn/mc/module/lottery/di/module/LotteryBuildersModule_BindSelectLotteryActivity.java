/*
 * Connects SelectLotteryActivity to dagger.android. The nested subcomponent performs the
 * injection, and its builder is placed in the injector map keyed by SelectLotteryActivity.class.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.SelectLotteryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindSelectLotteryActivity.SelectLotteryActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindSelectLotteryActivity {
  private LotteryBuildersModule_BindSelectLotteryActivity() {}

  /**
   * Map entry from SelectLotteryActivity.class to the builder; it must be the only entry with this
   * key in the graph, or the build fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(SelectLotteryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectLotteryActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so only bindings reachable from the parent graph can be injected into
   * SelectLotteryActivity.
   */
  @Subcomponent
  public interface SelectLotteryActivitySubcomponent extends AndroidInjector<SelectLotteryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectLotteryActivity> {}
  }
}

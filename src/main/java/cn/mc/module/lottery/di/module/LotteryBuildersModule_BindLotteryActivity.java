/*
 * Hooks LotteryActivity into dagger.android. It pairs a dedicated injecting subcomponent with a
 * map entry that points from LotteryActivity.class to that subcomponent's builder.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.LotteryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindLotteryActivity.LotteryActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindLotteryActivity {
  private LotteryBuildersModule_BindLotteryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LotteryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LotteryActivitySubcomponent.Builder builder);

  /**
   * Has no modules of its own, so fields in LotteryActivity resolve only against the enclosing
   * component's bindings.
   */
  @Subcomponent
  public interface LotteryActivitySubcomponent extends AndroidInjector<LotteryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LotteryActivity> {}
  }
}

/*
 * Wires LotteryDetailActivity into dagger.android. A subcomponent injects the activity, and its
 * builder is listed in the activity-keyed injector map so the right factory is found by class.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.LotteryDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindLotteryDetailActivity.LotteryDetailActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindLotteryDetailActivity {
  private LotteryBuildersModule_BindLotteryDetailActivity() {}

  /**
   * The key is the activity class, so lookups match the exact class; a subclass of
   * LotteryDetailActivity would not find this entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(LotteryDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LotteryDetailActivitySubcomponent.Builder builder);

  /**
   * Carries no extra modules; the parent graph must already supply every dependency that
   * LotteryDetailActivity injects.
   */
  @Subcomponent
  public interface LotteryDetailActivitySubcomponent extends AndroidInjector<LotteryDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LotteryDetailActivity> {}
  }
}

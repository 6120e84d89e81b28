/*
 * Gives LotterySetActivity its dagger.android injector: a subcomponent for the activity plus a map
 * binding from LotterySetActivity.class to that subcomponent's builder.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.LotterySetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindLotterySetActivity.LotterySetActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindLotterySetActivity {
  private LotteryBuildersModule_BindLotterySetActivity() {}

  /**
   * Binds rather than provides, so Dagger hands over the builder itself as the factory; keys must
   * stay unique across the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(LotterySetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LotterySetActivitySubcomponent.Builder builder);

  /**
   * An empty subcomponent, so every injected member of LotterySetActivity comes from the parent
   * graph.
   */
  @Subcomponent
  public interface LotterySetActivitySubcomponent extends AndroidInjector<LotterySetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LotterySetActivity> {}
  }
}

/*
 * Registers SingleLotteryResultActivity for dagger.android injection by declaring a subcomponent
 * for it and binding that subcomponent's builder into the injector map under the activity's class.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.SingleLotteryResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindSingleLotteryResultActivity.SingleLotteryResultActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindSingleLotteryResultActivity {
  private LotteryBuildersModule_BindSingleLotteryResultActivity() {}

  /**
   * The ActivityKey ties this factory to exactly SingleLotteryResultActivity.class; a second
   * binding with that key anywhere in the graph is a build error.
   */
  @Binds
  @IntoMap
  @ActivityKey(SingleLotteryResultActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SingleLotteryResultActivitySubcomponent.Builder builder);

  /**
   * Lists no modules, so every dependency of SingleLotteryResultActivity has to come from the
   * parent component.
   */
  @Subcomponent
  public interface SingleLotteryResultActivitySubcomponent extends AndroidInjector<SingleLotteryResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleLotteryResultActivity> {}
  }
}

/*
 * Registers IntroductionToPlayH5Activity with dagger.android. It supplies a subcomponent that
 * injects that activity and a map entry from the activity class to that subcomponent's builder.
 */
package cn.mc.module.lottery.di.module;

import android.app.Activity;

import cn.mc.module.lottery.ui.IntroductionToPlayH5Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LotteryBuildersModule_BindIntroductionToPlayH5Activity.IntroductionToPlayH5ActivitySubcomponent.class)
public abstract class LotteryBuildersModule_BindIntroductionToPlayH5Activity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private LotteryBuildersModule_BindIntroductionToPlayH5Activity() {}

  /**
   * Puts the builder into the map of injector factories under IntroductionToPlayH5Activity.class;
   * another entry with the same key in the graph is a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ActivityKey(IntroductionToPlayH5Activity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IntroductionToPlayH5ActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so the activity can receive only the bindings visible from the parent
   * graph.
   */
  @Subcomponent
  public interface IntroductionToPlayH5ActivitySubcomponent extends AndroidInjector<IntroductionToPlayH5Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntroductionToPlayH5Activity> {}
  }
}

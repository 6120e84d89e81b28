/*
 * Puts an injector factory for FrTodayNews into the support-Fragment injector map. Injecting a
 * FrTodayNews looks up its class and uses FrTodayNewsSubcomponent.Builder to build the
 * subcomponent that fills its fields.
 */
package cn.mc.module.news.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.news.ui.FrTodayNews;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindFrTodayNews.FrTodayNewsSubcomponent.class
)
public abstract class NewsBuildersModule_BindFrTodayNews {
  private NewsBuildersModule_BindFrTodayNews() {}

  /**
   * The Builder itself acts as the factory, and the FrTodayNews.class key must be unique within
   * this map.
   */
  @Binds
  @IntoMap
  @FragmentKey(FrTodayNews.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FrTodayNewsSubcomponent.Builder builder);

  @Subcomponent
  public interface FrTodayNewsSubcomponent extends AndroidInjector<FrTodayNews> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrTodayNews> {}
  }
}

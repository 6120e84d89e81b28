/*
 * Registers TodayNewsActivity for dagger.android injection. Its class key in the Activity injector
 * map leads to TodayNewsActivitySubcomponent.Builder, which creates the subcomponent that fills
 * the activity's injected members.
 */
package cn.mc.module.news.di.module;

import android.app.Activity;

import cn.mc.module.news.ui.TodayNewsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindTodayNewsActivity.TodayNewsActivitySubcomponent.class
)
public abstract class NewsBuildersModule_BindTodayNewsActivity {
  private NewsBuildersModule_BindTodayNewsActivity() {}

  /**
   * The Builder is the map value, and the TodayNewsActivity.class key must appear only once.
   */
  @Binds
  @IntoMap
  @ActivityKey(TodayNewsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TodayNewsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface TodayNewsActivitySubcomponent extends AndroidInjector<TodayNewsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TodayNewsActivity> {}
  }
}

/*
 * Links NewsSettingActivity to its own subcomponent. The activity class becomes a key in the
 * Activity injector map, and its value, NewsSettingActivitySubcomponent.Builder, builds the
 * subcomponent that injects the activity.
 */
package cn.mc.module.news.di.module;

import android.app.Activity;

import cn.mc.module.news.ui.NewsSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindNewsSettingActivity.NewsSettingActivitySubcomponent.class
)
public abstract class NewsBuildersModule_BindNewsSettingActivity {
  private NewsBuildersModule_BindNewsSettingActivity() {}

  /**
   * Binds adds no provider of its own because the Builder serves as the factory. Keys must be
   * unique per activity class.
   */
  @Binds
  @IntoMap
  @ActivityKey(NewsSettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewsSettingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NewsSettingActivitySubcomponent
      extends AndroidInjector<NewsSettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsSettingActivity> {}
  }
}

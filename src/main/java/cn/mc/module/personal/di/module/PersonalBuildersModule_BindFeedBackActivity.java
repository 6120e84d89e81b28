/*
 * Makes FeedBackActivity injectable: its subcomponent Builder is bound into the activity injector
 * map under the FeedBackActivity key, and that Builder creates the injector for each instance of
 * the activity.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.FeedBackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindFeedBackActivity {
  /**
   * The class only carries bindings, so it is never instantiated.
   */
  private PersonalBuildersModule_BindFeedBackActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FeedBackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FeedBackActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedBackActivity> {}
  }
}

/*
 * Puts HelpActivity into the activity injector map: the map key is the HelpActivity class and the
 * value is the HelpActivitySubcomponent Builder used to inject each instance of it.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.HelpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindHelpActivity {
  /**
   * Private constructor, since only the binding and subcomponent are used.
   */
  private PersonalBuildersModule_BindHelpActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HelpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HelpActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HelpActivity> {}
  }
}

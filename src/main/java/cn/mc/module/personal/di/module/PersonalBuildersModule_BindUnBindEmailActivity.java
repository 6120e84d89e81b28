/*
 * Makes UnBindEmailActivity injectable: its subcomponent Builder is put into the activity injector
 * map under the UnBindEmailActivity class key, so each instance is filled by its own subcomponent.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UnBindEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUnBindEmailActivity {
  /**
   * Private constructor, because the class holds nothing but bindings.
   */
  private PersonalBuildersModule_BindUnBindEmailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(UnBindEmailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      UnBindEmailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UnBindEmailActivitySubcomponent extends AndroidInjector<UnBindEmailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnBindEmailActivity> {}
  }
}

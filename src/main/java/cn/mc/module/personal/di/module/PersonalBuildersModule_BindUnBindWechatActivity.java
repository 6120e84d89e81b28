/*
 * Registers UnBindWechatActivity for injection: the map entry keyed by that activity class holds
 * the UnBindWechatActivitySubcomponent Builder, which creates the injector used for each instance
 * of the activity.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UnBindWechatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUnBindWechatActivity {
  /**
   * The module only carries abstract bindings, so it is never instantiated.
   */
  private PersonalBuildersModule_BindUnBindWechatActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(UnBindWechatActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      UnBindWechatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UnBindWechatActivitySubcomponent extends AndroidInjector<UnBindWechatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnBindWechatActivity> {}
  }
}

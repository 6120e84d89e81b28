/*
 * Makes BindWechatActivity injectable: the @IntoMap binding stores the
 * BindWechatActivitySubcomponent Builder under the BindWechatActivity class key, so each instance
 * of that activity is filled by its own subcomponent.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindWechatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindWechatActivity {
  /**
   * Private constructor, because the module holds only abstract bindings.
   */
  private PersonalBuildersModule_BindBindWechatActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BindWechatActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindWechatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BindWechatActivitySubcomponent extends AndroidInjector<BindWechatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindWechatActivity> {}
  }
}

/*
 * Gives ShMainActivity its own dagger.android subcomponent and puts that subcomponent's builder
 * into the injector map keyed by activity class.
 */
package cn.mc.module.memo.di.module;

import android.app.Activity;

import cn.mc.module.memo.ui.ShMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShortHandBuildersModule_BindMemoMainActivity.ShMainActivitySubcomponent.class
)
public abstract class ShortHandBuildersModule_BindMemoMainActivity {
  private ShortHandBuildersModule_BindMemoMainActivity() {}

  /**
   * ActivityKey with the framework Activity type means this entry serves android.app.Activity
   * subclasses, not the support Fragment map used by the fragment modules.
   */
  @Binds
  @IntoMap
  @ActivityKey(ShMainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShMainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShMainActivitySubcomponent extends AndroidInjector<ShMainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShMainActivity> {}
  }
}

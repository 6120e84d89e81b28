/*
 * Maps NewDetailOfImage.class to a factory for NewDetailOfImageSubcomponent in the Activity
 * injector map. Injecting that activity builds the subcomponent through its Builder and then
 * injects the instance.
 */
package cn.mc.module.news.di.module;

import android.app.Activity;

import cn.mc.module.news.ui.NewDetailOfImage;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindNewDetailOfImage.NewDetailOfImageSubcomponent.class
)
public abstract class NewsBuildersModule_BindNewDetailOfImage {
  private NewsBuildersModule_BindNewDetailOfImage() {}

  /**
   * The map value is the Builder itself, and only one binding may use this activity class as its
   * key.
   */
  @Binds
  @IntoMap
  @ActivityKey(NewDetailOfImage.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewDetailOfImageSubcomponent.Builder builder);

  @Subcomponent
  public interface NewDetailOfImageSubcomponent
      extends AndroidInjector<NewDetailOfImage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewDetailOfImage> {}
  }
}

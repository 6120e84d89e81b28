/*
 * Adds NewDetailOfVideo to the Activity injector map. At injection time its class key selects
 * NewDetailOfVideoSubcomponent.Builder, which creates the subcomponent that injects the video
 * detail activity.
 */
package cn.mc.module.news.di.module;

import android.app.Activity;

import cn.mc.module.news.ui.NewDetailOfVideo;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindNewDetailOfVideo.NewDetailOfVideoSubcomponent.class
)
public abstract class NewsBuildersModule_BindNewDetailOfVideo {
  private NewsBuildersModule_BindNewDetailOfVideo() {}

  /**
   * The Builder is bound directly as the factory, and the NewDetailOfVideo.class key may appear
   * only once in the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(NewDetailOfVideo.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewDetailOfVideoSubcomponent.Builder builder);

  @Subcomponent
  public interface NewDetailOfVideoSubcomponent
      extends AndroidInjector<NewDetailOfVideo> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewDetailOfVideo> {}
  }
}

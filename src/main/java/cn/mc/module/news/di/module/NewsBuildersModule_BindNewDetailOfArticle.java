/*
 * Registers NewDetailOfArticle in the Activity injector map. Looking up that class yields
 * NewDetailOfArticleSubcomponent.Builder, which builds a subcomponent whose inject call fills the
 * activity's fields.
 */
package cn.mc.module.news.di.module;

import android.app.Activity;

import cn.mc.module.news.ui.NewDetailOfArticle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NewsBuildersModule_BindNewDetailOfArticle.NewDetailOfArticleSubcomponent.class
)
public abstract class NewsBuildersModule_BindNewDetailOfArticle {
  private NewsBuildersModule_BindNewDetailOfArticle() {}

  /**
   * Binds reuses the Builder as the map value, and a second entry with the same
   * NewDetailOfArticle.class key would clash.
   */
  @Binds
  @IntoMap
  @ActivityKey(NewDetailOfArticle.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewDetailOfArticleSubcomponent.Builder builder);

  @Subcomponent
  public interface NewDetailOfArticleSubcomponent
      extends AndroidInjector<NewDetailOfArticle> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewDetailOfArticle> {}
  }
}

/*
 * Wires SearchActivity into dagger.android: a subcomponent for injecting it, and a map binding
 * that hands out that subcomponent's builder for SearchActivity.class.
 */
package cn.mc.module.memo.di.module;

import android.app.Activity;

import cn.mc.module.memo.ui.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShortHandBuildersModule_BindSearchActivity.SearchActivitySubcomponent.class
)
public abstract class ShortHandBuildersModule_BindSearchActivity {
  private ShortHandBuildersModule_BindSearchActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SearchActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules of its own, so SearchActivity gets only bindings visible
   * from the parent component that installs this module.
   */
  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
  }
}

/*
 * Lets dagger.android inject FrShorthandList: the builder of a dedicated subcomponent goes into
 * the Fragment-keyed injector factory map under FrShorthandList.class.
 */
package cn.mc.module.memo.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.memo.ui.FrShorthandList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShortHandBuildersModule_BindFrShorthandList.FrShorthandListSubcomponent.class
)
public abstract class ShortHandBuildersModule_BindFrShorthandList {
  /**
   * Private constructor: Dagger reads the abstract methods and nested types but never creates an
   * instance of this module.
   */
  private ShortHandBuildersModule_BindFrShorthandList() {}

  @Binds
  @IntoMap
  @FragmentKey(FrShorthandList.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrShorthandListSubcomponent.Builder builder);

  @Subcomponent
  public interface FrShorthandListSubcomponent extends AndroidInjector<FrShorthandList> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrShorthandList> {}
  }
}

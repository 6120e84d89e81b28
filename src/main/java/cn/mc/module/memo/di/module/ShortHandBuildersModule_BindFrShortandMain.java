/*
 * Registers FrShortandMain with dagger.android: a subcomponent that injects the fragment's
 * members, tied into the Fragment injector map under that fragment's class.
 */
package cn.mc.module.memo.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.memo.ui.FrShortandMain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShortHandBuildersModule_BindFrShortandMain.FrShortandMainSubcomponent.class
)
public abstract class ShortHandBuildersModule_BindFrShortandMain {
  private ShortHandBuildersModule_BindFrShortandMain() {}

  /**
   * Binds the subcomponent builder as the map's factory for FrShortandMain; the builder creates a
   * fresh subcomponent each time such a fragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(FrShortandMain.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FrShortandMainSubcomponent.Builder builder);

  @Subcomponent
  public interface FrShortandMainSubcomponent extends AndroidInjector<FrShortandMain> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrShortandMain> {}
  }
}

/*
 * Registers an injector for FestivalFragment. It uses the support-library Fragment type and
 * FragmentKey, so the Builder lands in the support fragment injector map. An entry under an
 * activity key would never be found for this fragment. The Builder takes the fragment instance and
 * builds the subcomponent that injects it.
 */
package cn.mc.module.festival.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.festival.ui.FestivalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.class)
public abstract class FeBuildersModule_BindFestivalFragment {
  /**
   * Not meant to be created; it only carries bindings.
   */
  private FeBuildersModule_BindFestivalFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FestivalFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FestivalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalFragmentSubcomponent extends AndroidInjector<FestivalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalFragment> {}
  }
}

/*
 * Registers PersonalFragment in the fragment injector map instead of the activity map: the key
 * uses FragmentKey with the support-library Fragment type, and the value is the
 * PersonalFragmentSubcomponent Builder that injects each fragment instance.
 */
package cn.mc.module.personal.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.personal.ui.PersonalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalFragment {
  /**
   * Private constructor, since the module is only read for its bindings.
   */
  private PersonalBuildersModule_BindPersonalFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PersonalFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PersonalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PersonalFragmentSubcomponent extends AndroidInjector<PersonalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalFragment> {}
  }
}

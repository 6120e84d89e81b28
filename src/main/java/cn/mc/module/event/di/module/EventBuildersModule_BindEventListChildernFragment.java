/*
 * Dagger-Android module for the support-library EventListChildernFragment. It registers a
 * subcomponent and binds that subcomponent's Builder into the fragment injector map under
 * FragmentKey, rather than the activity map. Injection of the fragment then goes through this
 * Builder when AndroidInjector handles it.
 */
package cn.mc.module.event.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.event.ui.EventListChildernFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.class)
public abstract class EventBuildersModule_BindEventListChildernFragment {
  private EventBuildersModule_BindEventListChildernFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EventListChildernFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EventListChildernFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EventListChildernFragmentSubcomponent extends AndroidInjector<EventListChildernFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventListChildernFragment> {}
  }
}

/*
 * Registers a HomeFragment injector factory in the map that Dagger's Android support looks up by
 * fragment class. The subcomponent's builder is bound as that factory, so injecting a HomeFragment
 * builds a HomeFragmentSubcomponent and injects the fragment's members through it.
 */
package cn.mc.module.home.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.home.ui.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeBuildersModule_BindCalendarActivity.HomeFragmentSubcomponent.class)
public abstract class HomeBuildersModule_BindCalendarActivity {
    private HomeBuildersModule_BindCalendarActivity() {
    }

    /**
     * The FragmentKey makes this builder the entry for HomeFragment.class in the fragment injector
     * map.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}

/*
 * Registers an injector for AddBirthdayAnniversaryActivity in dagger-android's activity injector
 * map. When that activity is injected, Dagger looks up its class key and uses the subcomponent
 * Builder bound here as the factory, then builds the subcomponent and injects the activity's
 * members.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent.class)
public abstract class EventBuildersModule_BindAddBirthdayAnniversaryActivity {
    /**
     * Private because the module holds only abstract bindings and is never instantiated.
     */
    private EventBuildersModule_BindAddBirthdayAnniversaryActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(AddBirthdayAnniversaryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddBirthdayAnniversaryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AddBirthdayAnniversaryActivitySubcomponent extends AndroidInjector<AddBirthdayAnniversaryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddBirthdayAnniversaryActivity> {}
    }
}

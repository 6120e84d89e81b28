package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.important.ImportantEventEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers an injector for ImportantEventEditActivity in dagger-android's activity injector map,
 * keyed by that class. When that activity is injected, its Builder is used as the factory to build
 * a subcomponent that injects its members.
 */
@dagger.Module(subcomponents = EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent.class)
public abstract class EventBuildersModule_BindImportantEventEditActivity {
    private EventBuildersModule_BindImportantEventEditActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ImportantEventEditActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ImportantEventEditActivitySubcomponent.Builder builder);

    /**
     * Each instance serves one ImportantEventEditActivity, which AndroidInjector.Builder seeds
     * into the subcomponent before build.
     */
    @Subcomponent
    public interface ImportantEventEditActivitySubcomponent extends AndroidInjector<ImportantEventEditActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ImportantEventEditActivity> {}
    }
}

/*
 * Declares a Dagger subcomponent for injecting CalendarActivity and binds that subcomponent's
 * builder into the multibound map of Activity injector factories, keyed by CalendarActivity.
 * Dagger-Android looks up this factory by the activity's class, builds the subcomponent and
 * injects the activity.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.CalendarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindCalendarActivity.CalendarActivitySubcomponent.class)
abstract public class CalBuildersModule_BindCalendarActivity {
    /**
     * The private constructor means the module is only used through its abstract bindings.
     */
    private CalBuildersModule_BindCalendarActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CalendarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CalendarActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CalendarActivity> {
        }
    }
}

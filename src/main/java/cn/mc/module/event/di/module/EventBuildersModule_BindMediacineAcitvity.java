/*
 * Dagger-Android module that gives MediacineAcitvity its own injector subcomponent. The
 * subcomponent's Builder is stored in the activity injector-factory map under that activity's
 * class, where AndroidInjector finds it at injection time.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.mediacine.MediacineAcitvity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.class)
public abstract class EventBuildersModule_BindMediacineAcitvity {
  private EventBuildersModule_BindMediacineAcitvity() {}

  @Binds
  @IntoMap
  @ActivityKey(MediacineAcitvity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MediacineAcitvitySubcomponent.Builder builder);

  @Subcomponent
  public interface MediacineAcitvitySubcomponent extends AndroidInjector<MediacineAcitvity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MediacineAcitvity> {}
  }
}

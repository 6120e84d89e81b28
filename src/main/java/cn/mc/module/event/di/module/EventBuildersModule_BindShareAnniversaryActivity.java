/*
 * Binds the ShareAnniversaryActivity subcomponent's Builder into dagger-android's activity
 * injector map under that activity's class. When that activity is injected, the Builder is used as
 * the factory to build the subcomponent and inject its members.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.ShareAnniversaryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 纪念日分享界面
 */
@dagger.Module(subcomponents = EventBuildersModule_BindShareAnniversaryActivity.ShareAnniversaryActivitySubcomponent.class)
public abstract class EventBuildersModule_BindShareAnniversaryActivity {
  private EventBuildersModule_BindShareAnniversaryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ShareAnniversaryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShareAnniversaryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShareAnniversaryActivitySubcomponent extends AndroidInjector<ShareAnniversaryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareAnniversaryActivity> {}
  }
}

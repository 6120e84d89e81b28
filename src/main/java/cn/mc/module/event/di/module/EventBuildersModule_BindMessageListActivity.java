/*
 * Dagger-Android module that registers an injector subcomponent for MessageListActivity. Binding
 * the subcomponent's Builder into the activity map under the activity's class lets AndroidInjector
 * build that subcomponent and inject the activity.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.message.MessageListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.class)
public abstract class EventBuildersModule_BindMessageListActivity {
  private EventBuildersModule_BindMessageListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MessageListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MessageListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MessageListActivitySubcomponent extends AndroidInjector<MessageListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageListActivity> {}
  }
}

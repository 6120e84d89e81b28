/*
 * Builds the personal module's object graph for PersonalApp. initialize wires a chain of providers
 * from the app instance through Context, OkHttpClient and three API clients to a repository
 * factory, then to eleven ViewModel factories and one shared McViewModelFactory.
 * inject(PersonalApp) gives the app dispatching injectors that map each of fifteen activity
 * classes, and PersonalFragment, to a subcomponent builder. Most subcomponents fill their target
 * with a support-fragment injector, an empty framework-fragment injector and the shared factory;
 * three activities get nothing. The Builder must receive the app before build, and any module not
 * supplied gets a new default instance.
 */
package cn.mc.module.personal.di;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.*;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.ui.*;
import cn.mc.module.personal.viewmodel.*;

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseMvvmFragment_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPersonalAppComponent implements PersonalAppComponent {
  /**
   * Returns the PersonalApp given to the Builder on every get; it is the root of the provider
   * chain.
   */
  private Provider<PersonalApp> seedInstanceProvider;

  /**
   * Wrapped in DoubleCheck, so the module is asked only once and every later get returns that same
   * Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One client per component, built from the cached Context and shared by all three API providers.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Each API provider is cached on its own, but all three are built from the same OkHttpClient
   * provider.
   */
  private Provider<PersonalApi> provideHttpApiProvider;

  private Provider<PersonalExitApi> provideExitHttpApiProvider;

  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;

  /**
   * Not wrapped in DoubleCheck, so no single repository instance is held at this level.
   */
  private PersonalResitory_Factory personalResitoryProvider;

  /**
   * Maps each of eleven ViewModel classes to its provider, and every one of those providers is
   * built on the repository factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * The one view model factory handed to every activity and fragment this component injects;
   * DoubleCheck keeps it a single instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Fifteen activity classes, each mapped to a provider that returns a new subcomponent builder on
   * every get.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors;

  /**
   * Provider of PersonalFragment subcomponent builders; every support-fragment dispatcher this
   * component makes points to it.
   */
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  /**
   * Private, so instances come only from Builder.build, after the seed has been checked and the
   * modules filled in.
   */
  private DaggerPersonalAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * PersonalApp.applicationInjector calls create(this) on the builder returned here.
   */
  public static PersonalAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A dispatcher with an empty map: it has no injector for any class of type T. It is used for the
   * kinds of Android components this graph does not inject.
   */
  private static <T> DispatchingAndroidInjector<T> none() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>emptyMap());
  }

  /**
   * Builds a new dispatcher on each call, mapping only PersonalFragment to its builder provider.
   * The raw Provider cast fits that provider into the map's wildcard type.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(
                PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Sized for the fifteen entries put below; the map is built once and reused by every activity
    // dispatcher.
    MapBuilder<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activities =
        MapBuilder.newMapBuilder(15);
    // Each anonymous provider returns a new builder per get, so every activity instance gets its
    // own subcomponent.
    activities.put(PersonalActivity.class, (Provider) new Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder get() {
        return new PersonalActivitySubcomponentBuilder();
      }
    });
    activities.put(PersonalSignActivity.class, (Provider) new Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder get() {
        return new PersonalSignActivitySubcomponentBuilder();
      }
    });
    activities.put(UserInfoActivity.class, (Provider) new Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
        return new UserInfoActivitySubcomponentBuilder();
      }
    });
    activities.put(AccountSafeActivity.class, (Provider) new Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder get() {
        return new AccountSafeActivitySubcomponentBuilder();
      }
    });
    activities.put(BindPhoneActivity.class, (Provider) new Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    });
    activities.put(ModifyPasswordActivity.class, (Provider) new Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder get() {
        return new ModifyPasswordActivitySubcomponentBuilder();
      }
    });
    activities.put(FeedBackActivity.class, (Provider) new Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder get() {
        return new FeedBackActivitySubcomponentBuilder();
      }
    });
    activities.put(SettingActivity.class, (Provider) new Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
        return new SettingActivitySubcomponentBuilder();
      }
    });
    activities.put(HelpActivity.class, (Provider) new Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder get() {
        return new HelpActivitySubcomponentBuilder();
      }
    });
    activities.put(AboutUsActivity.class, (Provider) new Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder get() {
        return new AboutUsActivitySubcomponentBuilder();
      }
    });
    activities.put(RemindSetActivity.class, (Provider) new Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder get() {
        return new RemindSetActivitySubcomponentBuilder();
      }
    });
    activities.put(UnBindEmailActivity.class, (Provider) new Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder get() {
        return new UnBindEmailActivitySubcomponentBuilder();
      }
    });
    activities.put(BindEmailActivity.class, (Provider) new Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder get() {
        return new BindEmailActivitySubcomponentBuilder();
      }
    });
    activities.put(BindWechatActivity.class, (Provider) new Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder get() {
        return new BindWechatActivitySubcomponentBuilder();
      }
    });
    activities.put(UnBindWechatActivity.class, (Provider) new Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder get() {
        return new UnBindWechatActivitySubcomponentBuilder();
      }
    });
    // Fixed from here on; inject(PersonalApp) wraps this map in the activity dispatcher.
    this.activityInjectors = activities.build();
    // Assigned during construction, before any inject call can ask
    // getDispatchingAndroidInjectorOfFragment2 for it.
    this.personalFragmentSubcomponentBuilderProvider =
        new Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>() {
          @Override
          public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder get() {
            return new PersonalFragmentSubcomponentBuilder();
          }
        };
    // Order matters from here on: each create call reads fields assigned above it, so moving a
    // line earlier would pass a null provider into a factory.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // The first get calls the module with the seed app; later gets return the same Context.
    this.provideContextProvider =
        DoubleCheck.provider(
            PersonalAppModule_ProvideContextFactory.create(builder.personalAppModule, seedInstanceProvider));
    // Depends on the Context provider rather than on a Context value, so no client is built until
    // first use.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(builder.baseApiModule, provideContextProvider));
    // All three API providers share builder.personalApiModule and the one cached client.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    this.provideExitHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideExitHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    this.updateCheckHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_UpdateCheckHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    // Combines the three API providers; a repository is created only when one of the ViewModel
    // factories asks for it.
    this.personalResitoryProvider =
        PersonalResitory_Factory.create(
            provideHttpApiProvider, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // Sized for its eleven entries, each a ViewModel factory fed by the same repository factory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11)
            .put(PersonalViewModel.class, (Provider) PersonalViewModel_Factory.create(personalResitoryProvider))
            .put(BindPhoneViewModel.class, (Provider) BindPhoneViewModel_Factory.create(personalResitoryProvider))
            .put(ModifyPasswordViewModel.class, (Provider) ModifyPasswordViewModel_Factory.create(personalResitoryProvider))
            .put(FeedBackViewModel.class, (Provider) FeedBackViewModel_Factory.create(personalResitoryProvider))
            .put(AboutUsViewModel.class, (Provider) AboutUsViewModel_Factory.create(personalResitoryProvider))
            .put(RemindSetViewModel.class, (Provider) RemindSetViewModel_Factory.create(personalResitoryProvider))
            .put(UnBindEmailViewModel.class, (Provider) UnBindEmailViewModel_Factory.create(personalResitoryProvider))
            .put(BindEmailViewModel.class, (Provider) BindEmailViewModel_Factory.create(personalResitoryProvider))
            .put(CheckWechatViewModel.class, (Provider) CheckWechatViewModel_Factory.create(personalResitoryProvider))
            .put(UnBindWeChatViewModel.class, (Provider) UnBindWeChatViewModel_Factory.create(personalResitoryProvider))
            .put(UserInfoViewModel.class, (Provider) UserInfoViewModel_Factory.create(personalResitoryProvider))
            .build();
    // Cached so that every activity and fragment injected by this component receives the same
    // factory instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Sets six injectors on the app: an activity dispatcher over the fifteen-entry map, empty ones
   * for receivers, framework fragments, services and content providers, and a support-fragment
   * dispatcher for PersonalFragment. injectSetInjected then records that injection has run.
   */
  @Override
  public void inject(PersonalApp personalApp) {
    // A new dispatcher wraps the shared activity map on each call.
    DaggerApplication_MembersInjector.injectActivityInjector(
        personalApp, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors));
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        personalApp, DaggerPersonalAppComponent.<BroadcastReceiver>none());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        personalApp, DaggerPersonalAppComponent.<android.app.Fragment>none());
    DaggerApplication_MembersInjector.injectServiceInjector(
        personalApp, DaggerPersonalAppComponent.<Service>none());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        personalApp, DaggerPersonalAppComponent.<ContentProvider>none());
    DaggerApplication_MembersInjector.injectSetInjected(personalApp);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        personalApp, getDispatchingAndroidInjectorOfFragment2());
  }

  /**
   * Holds the PersonalActivity passed in by the activity dispatcher; build will not run until
   * seedInstance has received a non-null activity.
   */
  private final class PersonalActivitySubcomponentBuilder extends PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder {
    private PersonalActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent build() {
      // A missing seed fails with an IllegalStateException naming the class; a null seed has
      // already been rejected by checkNotNull in seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent takes nothing from the builder; its inject reads only the outer
      // component's providers.
      return new PersonalActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(PersonalActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * inject fills three base-activity members: a new support-fragment dispatcher, an empty
   * framework-fragment dispatcher and the one shared McViewModelFactory.
   */
  private final class PersonalActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent {
    @Override
    public void inject(PersonalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      // get returns the cached instance, so all injected activities share one factory.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Same seed rule as the other builders: build throws IllegalStateException until a non-null
   * PersonalSignActivity is set.
   */
  private final class PersonalSignActivitySubcomponentBuilder extends PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder {
    private PersonalSignActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalSignActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalSignActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(PersonalSignActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * inject leaves the activity untouched: it sets no fragment injectors and no view model factory.
   */
  private final class PersonalSignActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent {
    @Override
    public void inject(PersonalSignActivity instance) {
    }
  }

  /**
   * Requires a UserInfoActivity seed; without one, build throws IllegalStateException.
   */
  private final class UserInfoActivitySubcomponentBuilder extends PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(UserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gets the same three members as PersonalActivity; its support-fragment dispatcher knows only
   * PersonalFragment.
   */
  private final class UserInfoActivitySubcomponentImpl implements PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent {
    @Override
    public void inject(UserInfoActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * seedInstance rejects a null AccountSafeActivity, and build rejects a builder that was never
   * seeded.
   */
  private final class AccountSafeActivitySubcomponentBuilder extends PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder {
    private AccountSafeActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSafeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSafeActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(AccountSafeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives AccountSafeActivity the PersonalFragment-only dispatcher, the empty framework one and
   * the shared view model factory.
   */
  private final class AccountSafeActivitySubcomponentImpl implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    @Override
    public void inject(AccountSafeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Each dispatcher lookup for BindPhoneActivity gets a new one of these builders from the
   * activity map.
   */
  private final class BindPhoneActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the shared McViewModelFactory, which is built over the map that includes
   * BindPhoneViewModel.
   */
  private final class BindPhoneActivitySubcomponentImpl implements PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent {
    @Override
    public void inject(BindPhoneActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * A ModifyPasswordActivity must be seeded before build, or an IllegalStateException names the
   * class.
   */
  private final class ModifyPasswordActivitySubcomponentBuilder extends PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder {
    private ModifyPasswordActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ModifyPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyPasswordActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(ModifyPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three injections as the other view model screens; ModifyPasswordViewModel is among the
   * map's entries.
   */
  private final class ModifyPasswordActivitySubcomponentImpl implements PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent {
    @Override
    public void inject(ModifyPasswordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Builder for FeedBackActivity, with the same null check on the seed and the same missing-seed
   * check in build.
   */
  private final class FeedBackActivitySubcomponentBuilder extends PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder {
    private FeedBackActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedBackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(FeedBackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * FeedBackActivity gets the shared factory, whose map includes FeedBackViewModel, plus the two
   * fragment dispatchers.
   */
  private final class FeedBackActivitySubcomponentImpl implements PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent {
    @Override
    public void inject(FeedBackActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Seed check as above: build needs a non-null SettingActivity.
   */
  private final class SettingActivitySubcomponentBuilder extends PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like PersonalSignActivity, SettingActivity receives no members from this subcomponent.
   */
  private final class SettingActivitySubcomponentImpl implements PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    @Override
    public void inject(SettingActivity instance) {
    }
  }

  /**
   * build fails with IllegalStateException unless a HelpActivity was passed to seedInstance.
   */
  private final class HelpActivitySubcomponentBuilder extends PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * HelpActivity also receives nothing here, so it has no view model factory or fragment
   * dispatcher from this graph.
   */
  private final class HelpActivitySubcomponentImpl implements PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent {
    @Override
    public void inject(HelpActivity instance) {
    }
  }

  /**
   * Builder for AboutUsActivity: the seed must be non-null and set before build.
   */
  private final class AboutUsActivitySubcomponentBuilder extends PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the fragment dispatchers and the shared factory, whose map includes AboutUsViewModel.
   */
  private final class AboutUsActivitySubcomponentImpl implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    @Override
    public void inject(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * A RemindSetActivity seed is required; a null one throws in seedInstance, and a missing one
   * throws in build.
   */
  private final class RemindSetActivitySubcomponentBuilder extends PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder {
    private RemindSetActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RemindSetActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindSetActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(RemindSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * RemindSetActivity gets the same three members as the other view model screens.
   */
  private final class RemindSetActivitySubcomponentImpl implements PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent {
    @Override
    public void inject(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Builder for UnBindEmailActivity, following the same seed rules as every builder in this
   * component.
   */
  private final class UnBindEmailActivitySubcomponentBuilder extends PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder {
    private UnBindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnBindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindEmailActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(UnBindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the PersonalFragment-only dispatcher, the empty framework dispatcher and the shared view
   * model factory.
   */
  private final class UnBindEmailActivitySubcomponentImpl implements PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent {
    @Override
    public void inject(UnBindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * build checks that a BindEmailActivity was seeded before creating the subcomponent.
   */
  private final class BindEmailActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder {
    private BindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(BindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * BindEmailActivity receives the shared factory, whose map includes BindEmailViewModel, plus
   * both fragment dispatchers.
   */
  private final class BindEmailActivitySubcomponentImpl implements PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent {
    @Override
    public void inject(BindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Builder for BindWechatActivity; a null seed or a missing seed each throw before any
   * subcomponent exists.
   */
  private final class BindWechatActivitySubcomponentBuilder extends PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder {
    private BindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(BindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three injections as the other view model screens.
   */
  private final class BindWechatActivitySubcomponentImpl implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {
    @Override
    public void inject(BindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * UnBindWechatActivity must be seeded before build, under the same checks as above.
   */
  private final class UnBindWechatActivitySubcomponentBuilder extends PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder {
    private UnBindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnBindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindWechatActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(UnBindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives UnBindWechatActivity the shared factory, whose map includes UnBindWeChatViewModel, and
   * both fragment dispatchers.
   */
  private final class UnBindWechatActivitySubcomponentImpl implements PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent {
    @Override
    public void inject(UnBindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerPersonalAppComponent.<android.app.Fragment>none());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
    }
  }

  /**
   * Reached through the support-fragment dispatcher, which maps only PersonalFragment to this
   * builder's provider.
   */
  private final class PersonalFragmentSubcomponentBuilder extends PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder {
    private PersonalFragment seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalFragmentSubcomponentImpl();
    }

    @Override
    public void seedInstance(PersonalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fragment injection differs from the activities: it sets the view model factory and a
   * child-fragment dispatcher that again knows only PersonalFragment, so nested PersonalFragments
   * can be injected as well.
   */
  private final class PersonalFragmentSubcomponentImpl implements PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent {
    @Override
    public void inject(PersonalFragment instance) {
      // The cast lets BaseMvvmFragment receive the shared McViewModelFactory as a plain
      // ViewModelProvider.Factory.
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
    }
  }

  /**
   * Collects the three modules and the app seed; only the seed is required.
   */
  private static final class Builder extends PersonalAppComponent.Builder {
    private PersonalAppModule personalAppModule;

    private BaseApiModule baseApiModule;

    private PersonalApiModule personalApiModule;

    private PersonalApp seedInstance;

    @Override
    public PersonalAppComponent build() {
      // Modules not supplied get a default instance: a Builder given only the seed gets new
      // PersonalAppModule, BaseApiModule and PersonalApiModule objects.
      if (personalAppModule == null) {
        this.personalAppModule = new PersonalAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (personalApiModule == null) {
        this.personalApiModule = new PersonalApiModule();
      }
      // The seed is checked after the defaults are filled in, so a missing app still fails with an
      // IllegalStateException naming PersonalApp.
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalApp.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the component, whose initialize reads the modules and the seed from these
      // fields.
      return new DaggerPersonalAppComponent(this);
    }

    @Override
    public void seedInstance(PersonalApp instance) {
      // A null app is rejected here with a NullPointerException, before build's own check runs.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

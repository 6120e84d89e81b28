package cn.mc.mcxt.di;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that builds one subcomponent per personal-module activity. Each activity has a
 * Builder, which takes the activity as its seed, and an Impl, whose inject method sets the
 * activity's members. The inner classes are non-static so they can reach
 * mcViewModelFactoryProvider and the fragment-injector getters of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This provider is read on every injection and not cached in the subcomponents, so it must be
   * assigned before the first inject call. If it is still null, the NullPointerException appears
   * inside inject, not at build time. Each injection calls get(), so whether activities share one
   * factory depends on how this provider is scoped.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private final class PersonalSignActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent {
    /**
     * The builder is accepted but nothing from it is kept, including the seed instance. The
     * activity passed to inject is the one that receives members.
     */
    private PersonalSignActivitySubcomponentImpl(
        PersonalSignActivitySubcomponentBuilder builder) {}

    /**
     * Sets nothing on the activity. Unlike the AccountSafe group, this activity gets no fragment
     * injectors and no view-model factory from here.
     */
    @Override
    public void inject(PersonalSignActivity activity) {}
  }

  /**
   * Every builder below follows this pattern: seed first, then build. build does not clear the
   * seed, so calling it twice on one builder yields two separate subcomponents.
   */
  private final class PersonalSignActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent
          .Builder {
    /**
     * Stays null until seedInstance is called; build checks it.
     */
    private PersonalSignActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent build() {
      // Building without a seed fails here with an IllegalStateException naming the activity
      // class, e.g. "cn.mc.module.personal.ui.PersonalSignActivity must be set". Because
      // seedInstance rejects null, this only triggers when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonalSignActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalSignActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalSignActivity instance) {
      // checkNotNull throws NullPointerException for null, so a null seed fails at this call and
      // not later at build. Calling seedInstance again replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountSafeActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(
        AccountSafeActivitySubcomponentBuilder builder) {}

    /**
     * Sets the three BaseAacActivity members in a fixed order: support fragment injector,
     * framework fragment injector, then view-model factory.
     * getDispatchingAndroidInjectorOfFragment2 feeds the support setter and
     * getDispatchingAndroidInjectorOfFragment feeds the framework setter; keep that pairing when
     * editing.
     */
    private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched last, from the provider, on each injection.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      // Returns the same activity so the call can be chained; inject discards the result.
      return instance;
    }

    @Override
    public void inject(AccountSafeActivity activity) {
      // Members are set on the activity passed here, not on the builder's seed.
      injectAccountSafeActivity(activity);
    }
  }

  private final class AccountSafeActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent
          .Builder {
    private AccountSafeActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent build() {
      // The same seed rule applies: a builder whose seedInstance was never called cannot produce a
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountSafeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSafeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSafeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the AccountSafe pair. The blocks for UnBindWechat, UnBindEmail, ModifyPassword,
   * BindWechat, BindPhone, BindEmail and AboutUs repeat it, so a change to the injection steps has
   * to be made in each of them.
   */
  private final class UserInfoActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {}

    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }
  }

  private final class UserInfoActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UnBindWechatActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent {
    private UnBindWechatActivitySubcomponentImpl(
        UnBindWechatActivitySubcomponentBuilder builder) {}

    private UnBindWechatActivity injectUnBindWechatActivity(UnBindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindWechatActivity activity) {
      injectUnBindWechatActivity(activity);
    }
  }

  private final class UnBindWechatActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
          .Builder {
    private UnBindWechatActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UnBindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UnBindEmailActivitySubcomponentImpl
      implements PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent {
    private UnBindEmailActivitySubcomponentImpl(
        UnBindEmailActivitySubcomponentBuilder builder) {}

    private UnBindEmailActivity injectUnBindEmailActivity(UnBindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindEmailActivity activity) {
      injectUnBindEmailActivity(activity);
    }
  }

  private final class UnBindEmailActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent
          .Builder {
    private UnBindEmailActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UnBindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the PersonalSign and Help pairs, this one injects nothing. SettingActivity is referenced
   * by its full name throughout because it is not imported.
   */
  private final class PBM_BSA_SettingActivitySubcomponentImpl
      implements PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent {
    private PBM_BSA_SettingActivitySubcomponentImpl(
        PBM_BSA_SettingActivitySubcomponentBuilder builder) {}

    /**
     * Empty: SettingActivity receives no members from this subcomponent.
     */
    @Override
    public void inject(cn.mc.module.personal.ui.SettingActivity activity) {}
  }

  private final class PBM_BSA_SettingActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private cn.mc.module.personal.ui.SettingActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            cn.mc.module.personal.ui.SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new PBM_BSA_SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(cn.mc.module.personal.ui.SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ModifyPasswordActivitySubcomponentImpl
      implements PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent {
    private ModifyPasswordActivitySubcomponentImpl(
        ModifyPasswordActivitySubcomponentBuilder builder) {}

    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }
  }

  private final class ModifyPasswordActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent
          .Builder {
    private ModifyPasswordActivity seedInstance;

    @Override
    public
        PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ModifyPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects nothing, like the PersonalSign and Setting pairs.
   */
  private final class HelpActivitySubcomponentImpl
      implements PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent {
    /**
     * The builder, and the seed it holds, is dropped here as in every Impl constructor.
     */
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HelpActivity activity) {}
  }

  private final class HelpActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BindWechatActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent {
    private BindWechatActivitySubcomponentImpl(
        BindWechatActivitySubcomponentBuilder builder) {}

    private BindWechatActivity injectBindWechatActivity(BindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindWechatActivity activity) {
      injectBindWechatActivity(activity);
    }
  }

  private final class BindWechatActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent
          .Builder {
    private BindWechatActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BindPhoneActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(
        BindPhoneActivitySubcomponentBuilder builder) {}

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }
  }

  private final class BindPhoneActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent
          .Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BindEmailActivitySubcomponentImpl
      implements PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent {
    private BindEmailActivitySubcomponentImpl(
        BindEmailActivitySubcomponentBuilder builder) {}

    private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindEmailActivity activity) {
      injectBindEmailActivity(activity);
    }
  }

  private final class BindEmailActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent
          .Builder {
    private BindEmailActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AboutUsActivitySubcomponentImpl
      implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {}

    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }
  }

  private final class AboutUsActivitySubcomponentBuilder
      extends PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}

/*
 * Declares which personal-center activities and which fragment can receive member injection. For
 * each abstract method, Dagger generates a subcomponent and registers its injector factory, keyed
 * by the returned class, in the maps that AndroidSupportInjectionModule and AndroidInjectionModule
 * collect. The methods themselves are never called.
 */
package cn.mc.module.personal.di.module;

import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 个人中心的builder
 */
@Module
public abstract class PersonalBuildersModule {

    //---------------------------Activity----------------------------

    @ContributesAndroidInjector
    abstract PersonalActivity bindPersonalActivity();

    /**
     * No modules are listed on these annotations, so each screen's subcomponent sees only the
     * bindings of PersonalAppComponent, including the singleton Context and the ViewModel map.
     */
    @ContributesAndroidInjector
    abstract PersonalSignActivity bindPersonalSignActivity();

    @ContributesAndroidInjector
    abstract UserInfoActivity bindUserInfoActivity();

    @ContributesAndroidInjector
    abstract AccountSafeActivity bindAccountSafeActivity();

    @ContributesAndroidInjector
    abstract BindPhoneActivity bindBindPhoneActivity();

    @ContributesAndroidInjector
    abstract ModifyPasswordActivity bindModifyPasswordActivity();

    @ContributesAndroidInjector
    abstract FeedBackActivity bindFeedBackActivity();

    /**
     * If a screen calls AndroidInjection.inject but has no entry here, dagger.android throws at
     * runtime because it finds no injector factory for that class.
     */
    @ContributesAndroidInjector
    abstract SettingActivity bindSettingActivity();

    @ContributesAndroidInjector
    abstract HelpActivity bindHelpActivity();

    @ContributesAndroidInjector
    abstract AboutUsActivity bindAboutUsActivity();

    @ContributesAndroidInjector
    abstract RemindSetActivity bindRemindSetActivity();

    @ContributesAndroidInjector
    abstract UnBindEmailActivity bindUnBindEmailActivity();

    @ContributesAndroidInjector
    abstract BindEmailActivity bindBindEmailActivity();

    @ContributesAndroidInjector
    abstract BindWechatActivity bindBindWechatActivity();

    /**
     * A new activity needs its own method here; the return type, not the method name, decides
     * which class gets an injector.
     */
    @ContributesAndroidInjector
    abstract UnBindWechatActivity bindUnBindWechatActivity();

    //---------------------------Fragment----------------------------
    @ContributesAndroidInjector
    abstract PersonalFragment bindPersonalFragment();
}

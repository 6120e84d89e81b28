/*
 * Fills the multibound map from ViewModel class to ViewModel that Dagger assembles for this graph.
 * Each @Binds @IntoMap method adds one entry. Its key is the class named in @ViewModelKey, and its
 * value is the injected concrete instance, upcast to ViewModel without a hand-written provider
 * method.
 */
package cn.mc.module.personal.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.personal.viewmodel.AboutUsViewModel;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;
import cn.mc.module.personal.viewmodel.PersonalViewModel;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * 个人中心ViewModel绑定
 */
@Module
public abstract class PersonalViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(PersonalViewModel.class)
    abstract ViewModel bindPersonalViewModel(PersonalViewModel personalViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BindPhoneViewModel.class)
    abstract ViewModel bindBindPhoneViewModel(BindPhoneViewModel bindPhoneViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ModifyPasswordViewModel.class)
    abstract ViewModel bindModifyPasswordViewModel(ModifyPasswordViewModel modifyPasswordViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeedBackViewModel.class)
    abstract ViewModel bindFeedBackViewModel(FeedBackViewModel feedBackViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AboutUsViewModel.class)
    abstract ViewModel bindAboutUsViewModel(AboutUsViewModel aboutUsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(RemindSetViewModel.class)
    abstract ViewModel bindRemindSetViewModel(RemindSetViewModel remindSetViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UnBindEmailViewModel.class)
    abstract ViewModel bindUnBindEmailViewModel(UnBindEmailViewModel unBindEmailViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BindEmailViewModel.class)
    abstract ViewModel bindBindEmailViewModel(BindEmailViewModel bindEmailViewModel);

    /**
     * The key must match the parameter's class; a key naming another class would hand the wrong
     * type to whoever looks up that key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CheckWechatViewModel.class)
    abstract ViewModel bindCheckWechatViewModel(CheckWechatViewModel checkWechatViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UnBindWeChatViewModel.class)
    abstract ViewModel bindUnBindWeChatViewModel(UnBindWeChatViewModel unBindWeChatViewModel);

    /**
     * Two entries with the same key fail at compile time with a duplicate map key error, and this
     * also holds for any other module in the graph that binds into the same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserInfoViewModel.class)
    abstract ViewModel bindUserInfoViewModel(UserInfoViewModel userInfoViewModel);

}

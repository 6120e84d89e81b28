/*
 * Lists, for dagger.android, the memo screens that get member injection; each abstract method gets
 * its own subcomponent for its return type.
 */
package cn.mc.module.memo.di.module;

import cn.mc.module.memo.ui.FrShortandMain;
import cn.mc.module.memo.ui.FrShorthandList;
import cn.mc.module.memo.ui.SearchActivity;
import cn.mc.module.memo.ui.ShMainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ShortHandBuildersModule {
    @ContributesAndroidInjector
    abstract FrShortandMain bindFrShortandMain();
    /**
     * Only the return type, ShMainActivity, decides what is bound; the method name plays no part.
     */
    @ContributesAndroidInjector
    abstract ShMainActivity bindMemoMainActivity();
    @ContributesAndroidInjector
    abstract SearchActivity bindSearchActivity();
    @ContributesAndroidInjector
    abstract FrShorthandList bindFrShorthandList();

}

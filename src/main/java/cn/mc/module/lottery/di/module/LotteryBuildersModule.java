/*
 * Lists the six lottery activities that get member injection through dagger.android. Each
 * ContributesAndroidInjector method stands for a subcomponent plus a map entry keyed by that
 * activity class, as laid out in the matching LotteryBuildersModule_Bind classes.
 */
package cn.mc.module.lottery.di.module;

import cn.mc.module.lottery.ui.IntroductionToPlayH5Activity;
import cn.mc.module.lottery.ui.LotteryActivity;
import cn.mc.module.lottery.ui.LotteryDetailActivity;
import cn.mc.module.lottery.ui.LotterySetActivity;
import cn.mc.module.lottery.ui.SelectLotteryActivity;
import cn.mc.module.lottery.ui.SingleLotteryResultActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LotteryBuildersModule {

    /**
     * These methods are never called; Dagger reads only the returned activity type, so the method
     * names carry no meaning at runtime.
     */
    @ContributesAndroidInjector abstract SelectLotteryActivity bindSelectLotteryActivity();

    @ContributesAndroidInjector abstract LotteryActivity bindLotteryActivity();

    @ContributesAndroidInjector abstract SingleLotteryResultActivity bindSingleLotteryResultActivity();

    @ContributesAndroidInjector abstract LotterySetActivity bindLotterySetActivity();

    @ContributesAndroidInjector abstract IntroductionToPlayH5Activity bindIntroductionToPlayH5Activity();

    @ContributesAndroidInjector abstract LotteryDetailActivity bindLotteryDetailActivity();
}

/*
 * Assembles the whole application graph from 41 included modules. These are the two base modules
 * (BaseViewModelModule, BaseApiModule) and this app's AppViewModelModule, ApiModule and
 * AppBuildersModule. Each of the twelve feature groups (Cal, CustomCard, Home, News, Personal,
 * Login, Fe, We, Lottery, NewStock, Event, ShortHand) adds its Api, Builders and ViewModel module,
 * and only the base pair has no Builders module. A module left out of this list adds nothing to
 * the graph. Two included modules binding the same key without a multibinding make Dagger reject
 * the graph at build time.
 */
package cn.mc.mcxt.di;

import android.content.Context;

import cn.mc.mcxt.McApp;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalBuildersModule;
import cn.mc.module.calendar.di.module.CalViewModelModule;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventBuildersModule;
import cn.mc.module.event.di.module.EventViewModelModule;
import cn.mc.module.festival.di.module.FeApiModule;
import cn.mc.module.festival.di.module.FeBuildersModule;
import cn.mc.module.festival.di.module.FeViewModelModule;
import cn.mc.module.home.di.module.HomeApiModule;
import cn.mc.module.home.di.module.HomeBuildersModule;
import cn.mc.module.home.di.module.HomeViewModelModule;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginBuildersModule;
import cn.mc.module.login.di.module.LoginViewModelModule;
import cn.mc.module.lottery.di.module.LotteryApiModule;
import cn.mc.module.lottery.di.module.LotteryBuildersModule;
import cn.mc.module.lottery.di.module.LotteryViewModelModule;
import cn.mc.module.memo.di.module.ShortHandApiModule;
import cn.mc.module.memo.di.module.ShortHandBuildersModule;
import cn.mc.module.memo.di.module.ShortHandViewModelModule;
import cn.mc.module.news.di.module.NewsApiModule;
import cn.mc.module.news.di.module.NewsBuildersModule;
import cn.mc.module.news.di.module.NewsViewModelModule;
import cn.mc.module.newstock.di.module.NewStockApiModule;
import cn.mc.module.newstock.di.module.NewStockBuildersModule;
import cn.mc.module.newstock.di.module.NewStockViewModelModule;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalBuildersModule;
import cn.mc.module.personal.di.module.PersonalViewModelModule;
import cn.mc.module.weather.di.module.WeApiModule;
import cn.mc.module.weather.di.module.WeBuildersModule;
import cn.mc.module.weather.di.module.WeViewModelModule;

import com.mc.module.customcard.di.module.CustomCardApiModule;
import com.mc.module.customcard.di.module.CustomCardBuildersModule;
import com.mc.module.customcard.di.module.CustomCardViewModelModule;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 插入ViewModelModule  ApiModule BuildersModule
 *
 */
@Module(includes = {

        BaseViewModelModule.class,
        BaseApiModule.class,
        AppViewModelModule.class,
        ApiModule.class,
        AppBuildersModule.class,
        CalApiModule.class,
        CalBuildersModule.class,
        CalViewModelModule.class,
        CustomCardApiModule.class,
        CustomCardViewModelModule.class,
        CustomCardBuildersModule.class,
        HomeApiModule.class,
        HomeBuildersModule.class,
        HomeViewModelModule.class,
        NewsApiModule.class,
        NewsBuildersModule.class,
        NewsViewModelModule.class,
        PersonalApiModule.class,
        PersonalBuildersModule.class,
        PersonalViewModelModule.class,
        LoginApiModule.class,
        LoginBuildersModule.class,
        LoginViewModelModule.class,
        FeApiModule.class,
        FeBuildersModule.class,
        FeViewModelModule.class,
        WeApiModule.class,
        WeBuildersModule.class,
        WeViewModelModule.class,
        LotteryApiModule.class,
        LotteryBuildersModule.class,
        LotteryViewModelModule.class,
        NewStockApiModule.class,
        NewStockBuildersModule.class,
        NewStockViewModelModule.class,
        EventBuildersModule.class,
        EventViewModelModule.class,
        EventApiModule.class,
        ShortHandApiModule.class,
        ShortHandViewModelModule.class,
        ShortHandBuildersModule.class
})

public class AppModule {

    // One Context binding serves the whole graph. It is built from the McApp seeded into
    // AppComponent's builder.
    @Provides
    @Singleton
    Context provideContext(McApp mcApp){
        // It returns the application context, not an activity's, so singleton holders can keep it
        // for the process lifetime.
        return mcApp.getApplicationContext();
    }




}

/*
 * Lists the news screens that can take members injection through dagger.android. Each
 * ContributesAndroidInjector method names one screen type, and that type is backed by its own
 * subcomponent and an injector-map entry keyed by its class, so the screen can be injected by
 * class lookup.
 */
package cn.mc.module.news.di.module;

import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.news.ui.NewDetailOfArticle;
import cn.mc.module.news.ui.NewDetailOfImage;
import cn.mc.module.news.ui.NewDetailOfVideo;
import cn.mc.module.news.ui.NewsSettingActivity;
import cn.mc.module.news.ui.TodayNewsActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 为Activity Fragment 绑定view
 */
@Module
public abstract class NewsBuildersModule {
    @ContributesAndroidInjector
    abstract TodayNewsActivity bindTodayNewsActivity();

    /**
     * FrTodayNews is the only entry registered under a support Fragment key. The rest go into the
     * Activity map.
     */
    @ContributesAndroidInjector
    abstract FrTodayNews bindFrTodayNews();

    @ContributesAndroidInjector
    abstract NewDetailOfVideo bindNewDetailOfVideo();

    @ContributesAndroidInjector
    abstract NewDetailOfImage bindNewDetailOfImage();

    @ContributesAndroidInjector
    abstract NewDetailOfArticle bindNewDetailOfArticle();

    @ContributesAndroidInjector
    abstract NewsSettingActivity bindNewsSettingActivity();
}

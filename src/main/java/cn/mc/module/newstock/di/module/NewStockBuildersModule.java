/*
 * Declares the three activities that can receive members injection: the list, settings and H5 info
 * screens. Each gets its own activity subcomponent through @ContributesAndroidInjector.
 */
package cn.mc.module.newstock.di.module;

import cn.mc.module.newstock.ui.NewStockInfoH5Activity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.newstock.ui.NewStockSetActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class  NewStockBuildersModule {

    @ContributesAndroidInjector
    abstract NewStockListActivity bindNewStockListActivity();
    @ContributesAndroidInjector
    abstract NewStockSetActivity bindNewStockSetActivity();
    @ContributesAndroidInjector
    abstract NewStockInfoH5Activity bindNewStockInfoH5Activity();

}

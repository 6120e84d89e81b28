/*
 * Adds LotteryViewModel to the class-keyed ViewModel map, so code reading that map can create it.
 */
package cn.mc.module.lottery.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class LotteryViewModelModule {

    /**
     * A duplicate key in the graph is a build error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LotteryViewModel.class)
    abstract ViewModel bindLotteryViewModel(LotteryViewModel viewModel);

}

/*
 * Puts the two memo view models into Dagger's ViewModel map, each keyed by its own class through
 * ViewModelKey, so code injecting that map can look one up by class.
 */
package cn.mc.module.memo.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.memo.viewmodel.MemoMainViewModel;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ShortHandViewModelModule {
    @ViewModelKey(MemoMainViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindMemoMainViewModel(MemoMainViewModel mainViewModel);

    @ViewModelKey(ShorthandListViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindShorthandListViewModel(ShorthandListViewModel shorthandListViewModel);
}

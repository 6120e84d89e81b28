/*
 * Adds NewsViewModel to the ViewModel multibinding map under its class key, so whatever reads that
 * map can obtain a NewsViewModel for NewsViewModel.class.
 */
package cn.mc.module.news.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.news.viewmodel.NewsViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * 将ViewModel 注入到 AppCompatActivity  Fragment 内部
 */

@Module
public abstract class NewsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel.class)
    abstract ViewModel bindSplaViewModel(NewsViewModel viewModel);


}

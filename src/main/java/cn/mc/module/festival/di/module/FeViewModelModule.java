/*
 * Adds each festival ViewModel to a multibound map of ViewModel keyed by the class named in
 * ViewModelKey, so a lookup by class finds the matching implementation. A new ViewModel needs an
 * entry here to be reachable. Two entries with the same key break the graph. Every concrete
 * ViewModel must itself be injectable.
 */
package cn.mc.module.festival.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.festival.viewmodel.ChoiceViewModel;
import cn.mc.module.festival.viewmodel.DetailViewModel;
import cn.mc.module.festival.viewmodel.FestivalViewModel;
import cn.mc.module.festival.viewmodel.PreViewModel;
import cn.mc.module.festival.viewmodel.SettingViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class FeViewModelModule {

    /**
     * Binds hands back the argument itself, typed as the base ViewModel; no wrapper object is
     * made.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PreViewModel.class)
    abstract ViewModel bindPreViewModel(PreViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChoiceViewModel.class)
    abstract ViewModel bindChoiceViewModel(ChoiceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel.class)
    abstract ViewModel bindSettingViewModel(SettingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FestivalViewModel.class)
    abstract ViewModel bindFestivalViewModel(FestivalViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DetailViewModel.class)
    abstract ViewModel bindDetailViewModel(DetailViewModel viewModel);


}

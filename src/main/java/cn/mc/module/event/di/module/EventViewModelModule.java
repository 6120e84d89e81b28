/*
 * Dagger module that puts three event view models into the ViewModel multibinding map, each keyed
 * by its own class through ViewModelKey. Any factory that reads this map can build
 * EventListViewModel, MoreNotitfyViewModel or BirthdayAniversaryMedicineEventViewModel by class,
 * with their injected constructors supplying dependencies.
 */
package cn.mc.module.event.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class EventViewModelModule {
    @ViewModelKey(EventListViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindEventListViewModel(EventListViewModel viewModel);

    @ViewModelKey(MoreNotitfyViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindMoreNotitfyViewModel(MoreNotitfyViewModel viewModel);

    @ViewModelKey(BirthdayAniversaryMedicineEventViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindBirthdayAniversaryMedicineEventViewModel(BirthdayAniversaryMedicineEventViewModel viewModel);
}

/*
 * Adds CalendarModel to the multibound ViewModel map under its class key. CalendarModel is built
 * through its @Inject constructor.
 */
package cn.mc.module.calendar.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.calendar.model.CalendarModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class CalViewModelModule {

    @ViewModelKey(CalendarModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindCalendarViewModel(CalendarModel oneClassViewModel);

}

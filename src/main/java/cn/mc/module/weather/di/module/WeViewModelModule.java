/*
 * Adds the six weather view models to the shared multibound map from view-model class to
 * ViewModel, next to the entries from BaseViewModelModule; WeAppModule includes both. Each method
 * only aliases a concrete class to ViewModel, so the instance comes from that class's own binding.
 * The map is also available with Provider values, so a consumer can create a view model only when
 * its class is asked for.
 */
package cn.mc.module.weather.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.module.weather.viewmodel.AddCityViewModel;
import cn.mc.module.weather.viewmodel.DetailViewModel;
import cn.mc.module.weather.viewmodel.ManagerViewModel;
import cn.mc.module.weather.viewmodel.RemindViewModel;
import cn.mc.module.weather.viewmodel.SettingViewModel;
import cn.mc.module.weather.viewmodel.WeatherViewModel;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class WeViewModelModule {
    /**
     * The key must name the same class that is bound; otherwise a request for one class would
     * receive an instance of another.
     */
    @ViewModelKey(WeatherViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindWeatherViewModel(WeatherViewModel weatherViewModel);

    @ViewModelKey(ManagerViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindManagerViewModel(ManagerViewModel managerViewModel);
    /**
     * Keys must be unique across all included modules, including BaseViewModelModule, or the graph
     * fails to build.
     */
    @ViewModelKey(AddCityViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindAddCityViewModel(AddCityViewModel addCityViewModel);

    @ViewModelKey(DetailViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindDetailViewModel(DetailViewModel detailViewModel);

    @ViewModelKey(RemindViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindRemindViewModel(RemindViewModel remindViewModel);

    /**
     * To add a view model, add a method like these with a matching key; nothing else in this
     * module needs changing.
     */
    @ViewModelKey(SettingViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindSettingViewModel(SettingViewModel settingViewModel);

}

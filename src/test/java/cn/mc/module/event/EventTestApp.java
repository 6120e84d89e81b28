/*
 * Builds one view model factory when the application starts and hands it to screens through the
 * two Dagger injector hooks. onCreate starts the local server, initialises Utils and
 * SharedPreferencesUtil, fixes the device UID and signs out, so requests go out as an anonymous
 * device. It then creates a single OkHttpClient with McInterceptor, from which both view model
 * providers get one repository factory. The injectors read the factory field, so they only work
 * after onCreate has run.
 */
package cn.mc.module.event;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.McInterceptor;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;
import okhttp3.OkHttpClient;

/** The event module's screens wired as the app graph wires them (its view model and API factories). */
public class EventTestApp extends Application implements HasActivityInjector, HasSupportFragmentInjector {
    private McViewModelFactory factory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Started before anything else, so requests made later in the tests find it running.
        StandInServer.ensureStarted();
        Utils.init(this);
        SharedPreferencesUtil.init(this);
        // This UID matches the "uid" that EventTestSupport.post writes into every body and the
        // "uid:" key that box() looks up, so app requests and direct posts land in the same box.
        SharedPreferencesUtil.setUID("event-test-device");
        // Each run starts signed out; tests that need an account call EventTestSupport.signIn
        // themselves.
        LoginInfo.getInstance(this).exitLogin();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new McInterceptor(this)).build();
        // The lambda returns the same client instance every time, so every repository shares its
        // interceptor.
        EventResitory_Factory resitory = EventResitory_Factory.create(
                EventApiModule_ProvideHttpApiFactory.create(new EventApiModule(), () -> client));
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        // The raw Provider cast is needed because each generated factory is typed to its own view
        // model class, not to Provider<ViewModel>.
        map.put(EventListViewModel.class, (Provider) EventListViewModel_Factory.create(resitory));
        map.put(BirthdayAniversaryMedicineEventViewModel.class, (Provider) BirthdayAniversaryMedicineEventViewModel_Factory.create(resitory));
        factory = new McViewModelFactory(map);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            // Activities that are not BaseAacActivity are passed over and get no factory.
            if (activity instanceof BaseAacActivity) BaseAacActivity_MembersInjector.injectViewModelFactory((BaseAacActivity) activity, factory);
        };
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragment -> {
            // Fragments get the factory by a direct field write instead of a generated members
            // injector.
            if (fragment instanceof BaseAacFragment) ((BaseAacFragment) fragment).viewModelFactory = factory;
        };
    }
}

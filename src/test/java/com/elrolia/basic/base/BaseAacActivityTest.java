/*
 * Checks, under Robolectric, that BaseAacActivity gets its ViewModel factory through the
 * application's activity injector, inflates its layout, and hands the subclass its ViewModel
 * before create runs. App supplies an injector that puts a McViewModelFactory, built over a
 * one-entry map from Vm to the shared VM, into each activity. Screen records what it sees inside
 * create. The test builds Screen through setup and checks those records, the factory field and the
 * AppManager's current activity.
 */
package com.elrolia.basic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screen base injects itself, sets its layout, then gets its ViewModel type from the factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAacActivityTest.App.class)
public class BaseAacActivityTest {

    public static class Vm extends ViewModel {
    }

    /**
     * Single shared instance that the provider returns on every call, so the test can check
     * identity with assertSame.
     */
    static final Vm VM = new Vm();

    public static class App extends Application implements HasActivityInjector {
        @Override
        public void onCreate() {
            super.onCreate();
            // Initialises Utils with this application before any activity is created, as the other
            // tests here do before building screens.
            Utils.init(this);
        }

        @Override
        public AndroidInjector<Activity> activityInjector() {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map =
                    Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(Vm.class, () -> VM);
            // The injector casts whatever activity it receives to BaseAacActivity, so it only
            // suits activities of that type, which is all this test builds.
            return activity -> BaseAacActivity_MembersInjector.injectViewModelFactory(
                    (BaseAacActivity) activity, new McViewModelFactory(map));
        }
    }

    public static class Screen extends BaseAacActivity<Vm> {
        Vm seenInCreate;
        boolean layoutSet;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void create(Bundle savedInstanceState) {
            // Recorded at create time, so the assertion proves mViewmodel was already set when
            // create was called, not merely afterwards.
            seenInCreate = mViewmodel;
            // text1 exists only once the simple_list_item_1 layout from getLayoutId has been set,
            // so true means the layout came before create.
            layoutSet = findViewById(android.R.id.text1) != null;
        }
    }

    @Test
    public void injectsThenLayoutThenViewModelThenCreate() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertSame(VM, screen.seenInCreate);
        org.junit.Assert.assertTrue(screen.layoutSet);
        assertNotNull(screen.viewModelFactory);
        // The base class registers the activity with AppManager during its startup, so the newest
        // screen is the current one.
        assertSame(screen, AppManager.getAppManager().getCurrentActivity());
    }
}

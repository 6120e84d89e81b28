/*
 * Checks the callback order of an RxLiveData made by an AppViewModel. Each execute call should
 * give a start state, then each item as data, then a complete or error state. The instance
 * initializer registers one forever-observer for data and one for state before every test, so the
 * shared events list records the exact interleaving as strings. The background test joins its
 * worker thread and then idles the Robolectric main looper, so anything posted to the main thread
 * has run before the check. The last test shows that clearing the view model drops every running
 * subscription.
 */
package com.elrolia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.elrolia.basic.base.AppViewModel;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A view model's request stream: items to data observers, start/complete/error to state observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxLiveDataTest {

    /**
     * Vm exposes onCleared through clear(), so a test can end the view model's life the way the
     * framework would.
     */
    static class Vm extends AppViewModel {
        /**
         * createRxLiveData ties this live data to vm; the last test depends on that when it clears
         * vm.
         */
        final RxLiveData<String> live = createRxLiveData();

        void clear() {
            onCleared();
        }
    }

    private final List<String> events = new ArrayList<>();
    private final Vm vm = new Vm();

    {
        vm.live.observeDataForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                events.add("data:" + s);
            }
        });
        vm.live.observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(RxLiveData.State st) {
                // Any state that is neither start nor complete is logged as an error through its
                // throwable's message, so an error state reaching this observer must carry a
                // non-null throwable.
                events.add(st.isStart() ? "start" : st.isComplete() ? "complete"
                        : "error:" + st.throwable.getMessage());
            }
        });
    }

    @Test
    public void success_startsDeliversThenCompletes() {
        vm.live.execute(Flowable.just("a"), true);
        assertEquals("[start, data:a, complete]", events.toString());
    }

    @Test
    public void backgroundStream_everyItemInOrderAndStartThenComplete() throws Exception {
        // execute runs off the main thread here. join waits for it to return, and idle then runs
        // whatever it posted to the main looper.
        Thread t = new Thread(() -> vm.live.execute(Flowable.just("a", "b", "c"), true));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, data:a, data:b, data:c, complete]", events.toString());
    }

    @Test
    public void error_startsThenErrorWithThrowable_noData() {
        vm.live.execute(Flowable.<String>error(new IOException("offline")), true);
        assertEquals("[start, error:offline]", events.toString());
    }

    @Test
    public void requestsRunSideBySide_untilViewModelCleared() {
        PublishProcessor<String> first = PublishProcessor.create();
        PublishProcessor<String> second = PublishProcessor.create();
        vm.live.execute(first, true);
        // A second execute does not cancel the first, so both processors stay subscribed and two
        // start states appear.
        vm.live.execute(second, true);
        first.onNext("a");
        // Neither processor ever completes, so no complete state is expected. After clear both are
        // unsubscribed, and "late" reaches no observer.
        vm.clear();
        assertFalse(first.hasSubscribers() || second.hasSubscribers());
        second.onNext("late");
        assertEquals("[start, start, data:a]", events.toString());
    }
}

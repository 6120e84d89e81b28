/*
 * Bridges a Reactive Streams publisher to LiveData. execute subscribes, records the subscription
 * so cancel can stop it, asks for unbounded delivery and forwards each item to the data LiveData.
 * Start, error and completion become State values on a second LiveData. Every value is set on the
 * main thread, posted there when it arrives on another one. One instance can run several streams
 * at once, all feeding the same two LiveData.
 */
package com.elrolia.basic.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a request stream and hands its results and its progress to observers: every item goes to
 * the data observers, and start, error and completion go to the state observers.
 */
public class RxLiveData<T> {

    /** Progress of one request. throwable is set only for an error. */
    public static class State {
        /**
         * The kinds are private, so callers tell them apart only through isStart, isComplete and
         * isError.
         */
        private static final int START = 0, COMPLETE = 1, ERROR = 2;
        private final int kind;
        public final Throwable throwable;

        private State(int kind, Throwable throwable) {
            this.kind = kind;
            this.throwable = throwable;
        }

        public boolean isStart() {
            return kind == START;
        }

        public boolean isComplete() {
            return kind == COMPLETE;
        }

        public boolean isError() {
            return kind == ERROR;
        }
    }

    private final MutableLiveData<T> data = new MutableLiveData<>();
    private final MutableLiveData<State> state = new MutableLiveData<>();
    /**
     * Subscriptions of streams still running. Access is synchronized on the list itself because
     * the callbacks may come from any thread.
     */
    private final List<Subscription> running = new ArrayList<>();

    private static <V> void set(MutableLiveData<V> liveData, V value) {
        // setValue may only run on the main thread; from other threads the value is posted to a
        // main-thread handler and so arrives later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> liveData.setValue(value));
        }
    }

    /** Subscribes to the stream; notifyState false keeps the state observers out of it. */
    public void execute(Publisher<? extends T> publisher, final boolean notifyState) {
        publisher.subscribe(new Subscriber<T>() {
            private Subscription subscription;

            @Override
            public void onSubscribe(Subscription s) {
                subscription = s;
                synchronized (running) {
                    running.add(s);
                }
                // START is sent before request is called, so it is queued ahead of any item.
                if (notifyState) set(state, new State(State.START, null));
                // Long.MAX_VALUE asks for unbounded delivery, so demand never holds the publisher
                // back.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(T t) {
                set(data, t);
            }

            @Override
            public void onError(Throwable t) {
                // The subscription leaves the running list before the final state goes out, so a
                // later cancel does not touch a finished stream.
                done(subscription);
                if (notifyState) set(state, new State(State.ERROR, t));
            }

            @Override
            public void onComplete() {
                done(subscription);
                if (notifyState) set(state, new State(State.COMPLETE, null));
            }
        });
    }

    private void done(Subscription s) {
        synchronized (running) {
            running.remove(s);
        }
    }

    /** Stops the requests still running. */
    public void cancel() {
        List<Subscription> list;
        synchronized (running) {
            list = new ArrayList<>(running);
            running.clear();
        }
        // The list is copied and cleared under the lock, so repeated calls cancel nothing twice.
        // The cancelling itself runs outside the lock, so callbacks that reach done do not change
        // the list being iterated.
        for (Subscription s : list) s.cancel();
    }

    /**
     * Lifecycle-bound: the observer gets values only while the owner is active and is removed when
     * the owner is destroyed. Returns this so calls can be chained.
     */
    public RxLiveData<T> observeData(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        data.observe(owner, observer);
        return this;
    }

    public RxLiveData<T> observeState(@NonNull LifecycleOwner owner, @NonNull Observer<State> observer) {
        state.observe(owner, observer);
        return this;
    }

    /**
     * Unlike observeData, the observer stays registered whatever any lifecycle does.
     */
    public RxLiveData<T> observeDataForever(@NonNull Observer<T> observer) {
        data.observeForever(observer);
        return this;
    }

    public RxLiveData<T> observeStateForever(@NonNull Observer<State> observer) {
        state.observeForever(observer);
        return this;
    }
}

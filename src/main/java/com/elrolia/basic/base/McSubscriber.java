/*
 * Base Reactive Streams subscriber. It asks for unbounded items, and on error or completion it
 * closes the dialog of the current activity. Subclasses supply onNext.
 */
package com.elrolia.basic.base;

import com.elrolia.basic.utils.LogUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class McSubscriber<M> implements Subscriber<M>  {

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE signals unbounded demand, so the publisher never waits for further
        // requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(String.valueOf(e));
        AppManager.getAppManager().getCurrentActivity().closeDialog();
    }

    @Override
    public void onComplete() {
        AppManager.getAppManager().getCurrentActivity().closeDialog();
    }

}

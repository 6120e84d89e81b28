/*
 * Keeps every RxLiveData made through createRxLiveData and calls cancel on each of them in
 * onCleared, when the ViewModel is discarded.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;

import com.elrolia.basic.utils.RxLiveData;

import java.util.ArrayList;
import java.util.List;

/** ViewModel whose request streams are cancelled when the screen goes away. */
public class AppViewModel extends ViewModel {
    private final List<RxLiveData<?>> liveDatas = new ArrayList<>();

    protected <T> RxLiveData<T> createRxLiveData() {
        RxLiveData<T> liveData = new RxLiveData<>();
        // Only instances made here are tracked; an RxLiveData built directly is not cancelled in
        // onCleared.
        liveDatas.add(liveData);
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        for (RxLiveData<?> liveData : liveDatas) {
            liveData.cancel();
        }
    }
}

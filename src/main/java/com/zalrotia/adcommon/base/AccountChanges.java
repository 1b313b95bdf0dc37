package com.zalrotia.adcommon.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalrotia.adcommon.bus.LiveDataBus;

/**
 * Lets an open screen follow a LiveDataBus key for the account changes that UserUtil posts, without
 * replaying the change that was posted before the screen opened.
 */
final class AccountChanges {

    private AccountChanges() {
    }

    static <T> void observe(LifecycleOwner owner, String key, Class<T> type, final Observer<T> observer) {
        MutableLiveData<T> liveData = LiveDataBus.get().with(key, type);
        final Object stale = liveData.getValue();
        liveData.observe(owner, new Observer<T>() {
            private boolean first = true;

            @Override
            public void onChanged(T value) {
                boolean replay = first && stale != null && value == stale;
                first = false;
                if (!replay) {
                    observer.onChanged(value);
                }
            }
        });
    }
}

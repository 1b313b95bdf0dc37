package com.zalrotia.adcommon.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel extends AndroidViewModel {
    // observed by the screen that owns this view model; true asks it to close
    final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void finish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishLiveData.setValue(true);
        } else {
            finishLiveData.postValue(true);
        }
    }
}

// Stand-in for the baseframe's app-wide LiveData holder (outside code that can't be had; its real name is unknown):
// one instance, holding one LiveData.
package com.hopemobi.baseframe.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class AppLiveData {
    private static final AppLiveData INSTANCE = new AppLiveData();

    private final MutableLiveData<Object> liveData = new MutableLiveData<>();

    public static AppLiveData getInstance() {
        return INSTANCE;
    }

    public LiveData<Object> getLiveData() {
        return liveData;
    }
}

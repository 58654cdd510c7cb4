// Stand-in for the hopemobi baseframe (outside code that can't be had): the view-model base. The page base
// classes call bindLifecycle once the binding is set up, and onResume/onPause with the page.
package com.hopemobi.baseframe.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindLifecycle(@NonNull LifecycleOwner owner) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import m.b.a.d_2;

public class BackdoorViewModel extends BaseViewModel {
    public BackdoorViewModel(@d_2 Application application) {
        super(application);
    }

    /**
     * Does nothing with the owner; this view model holds no state.
     */
    @Override
    public void a(@d_2 LifecycleOwner owner) {

    }
}

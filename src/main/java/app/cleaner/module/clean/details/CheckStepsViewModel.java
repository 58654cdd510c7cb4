/*
 * Holds two visibility values for the security check layout, and both start as GONE.
 * showCheckResult swaps tip for result in one call, and each set notifies the views bound to that
 * field.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.hopemobi.baseframe.base.BaseViewModel;

/**
 * State of the security check (fragment_security_check, variable securityViewModel).
 */
public class CheckStepsViewModel extends BaseViewModel {
    public final ObservableInt tipVisibility = new ObservableInt(View.GONE);
    public final ObservableInt resultVisibility = new ObservableInt(View.GONE);

    public CheckStepsViewModel(@NonNull Application application) {
        super(application);
    }

    public void showCheckResult() {
        tipVisibility.set(View.GONE);
        resultVisibility.set(View.VISIBLE);
    }
}

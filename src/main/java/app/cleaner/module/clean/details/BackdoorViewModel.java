/*
 * View model for the hidden data screen. It holds no state and bindLifecycle registers nothing, so
 * all of the screen's behaviour lives in the activity.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class BackdoorViewModel extends BaseViewModel {
    public BackdoorViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }
}

/*
 * Bare view model: it only hands the application to BaseViewModel and leaves bindLifecycle empty,
 * with no state or observers of its own.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class PlaceholderViewModel extends BaseViewModel {
    public PlaceholderViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }


}

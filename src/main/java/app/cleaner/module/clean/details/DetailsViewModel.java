/*
 * Serves as the view model type for CleanWxQqDetailsActivity; it keeps no state and registers
 * nothing on the lifecycle.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class DetailsViewModel extends BaseViewModel {
    public DetailsViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }
}

/*
 * Holds two observable visibility flags for the details screen. The content area starts VISIBLE
 * and the result area starts GONE, and CleanDetailsActivity.showResultFragment swaps them.
 * bindLifecycle does nothing.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class CleanDetailsViewModel extends BaseViewModel {

    public ObservableInt resultVisibility = new ObservableInt(View.GONE);

    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);

    public CleanDetailsViewModel(
            @NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }
}

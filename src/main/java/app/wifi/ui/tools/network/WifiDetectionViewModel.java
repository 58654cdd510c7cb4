/*
 * Observable state for the detection screen: visibility of the step, result, done and loading
 * sections, a progress value and two step labels. showResultView swaps the step section for the
 * result section. showLoadingView shows loading and hides both the done and result sections.
 * bindLifecycle does nothing.
 */
package app.wifi.ui.tools.network;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.NotNullObservableField;

import org.jetbrains.annotations.NotNull;

public class WifiDetectionViewModel extends BaseViewModel {

    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt doneVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt stepVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resultVisibility = new ObservableInt(View.GONE);
    /**
     * Starts at 4, and FirstStepCallback resets it to 0.
     */
    public ObservableInt progressValue = new ObservableInt(4);
    /**
     * Upper and lower step labels, empty until the step chain fills them.
     */
    public NotNullObservableField<String> firstText = new NotNullObservableField<>("");
    public NotNullObservableField<String> secondText = new NotNullObservableField<>("");

    public WifiDetectionViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }

    public void showResultView() {
        stepVisibility.set(View.GONE);
        resultVisibility.set(View.VISIBLE);
    }

    public void showLoadingView() {
        loadingVisibility.set(View.VISIBLE);
        doneVisibility.set(View.GONE);
        resultVisibility.set(View.GONE);
    }
}

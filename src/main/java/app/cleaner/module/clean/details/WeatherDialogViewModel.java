/*
 * Holds a three-second countdown for the weather dialog as observable state for data binding. Each
 * tickCountdown publishes the current second through countdownEvent and then decrements it. The
 * label follows the new value until it drops below zero; at that point the countdown view is
 * hidden and the done view is shown.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.common.base.util.LogUtil;
import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.lifecycle.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public class WeatherDialogViewModel extends BaseViewModel {
    public SingleLiveEvent<Integer> countdownEvent = new SingleLiveEvent<>();
    /**
     * Starting at 3, the ticks publish 3, 2, 1 and 0. The fourth tick leaves -1 and calls
     * showDone, and the label reads 0 just before that.
     */
    public int countdownSeconds = 3;
    public final ObservableField<String> countdownText = new ObservableField<>(String.valueOf(countdownSeconds));
    public final ObservableInt countdownHidden = new ObservableInt(View.VISIBLE);
    public final ObservableInt doneVisible = new ObservableInt(View.GONE);

    public WeatherDialogViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }

    private void showDone() {
        // The counter logged here is always -1, because showDone runs only after the decrement
        // passes zero.
        LogUtil.log("WeatherDialog", "countdown: " + countdownSeconds);
        countdownHidden.set(View.GONE);
        doneVisible.set(View.VISIBLE);
    }

    // Publishes the current value; the activity schedules the next tick while it is not negative
    public void tickCountdown() {
        LogUtil.log("WeatherDialog", "countdown: " + countdownSeconds);
        // The post-decrement publishes the value from before the decrement, so observers get 3 on
        // the first tick while the label moves to 2.
        countdownEvent.setValue(countdownSeconds--);
        if (countdownSeconds >= 0) {
            countdownText.set(String.valueOf(countdownSeconds));
        } else {
            showDone();
        }
    }
}

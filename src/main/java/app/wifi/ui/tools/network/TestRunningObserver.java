package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import androidx.lifecycle.Observer;

public class TestRunningObserver implements Observer<Boolean> {

    public final NetworkTestFragment fragment;

    public TestRunningObserver(NetworkTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean b) {
        // Ignores the passed value and reads clickEvent from the view model instead.
        fragment.showResultAnimation(fragment.getViewModel().clickEvent.getValue());
    }
}

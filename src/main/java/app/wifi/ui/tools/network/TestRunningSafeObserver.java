/*
 * LiveData observer that calls showResultAnimation with the view model's current clickEvent value
 * on every change. The observed Boolean itself is not used.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import androidx.lifecycle.Observer;

public class TestRunningSafeObserver implements Observer<Boolean> {

    public final NetworkTestFragment fragment;

    public TestRunningSafeObserver(NetworkTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (fragment.getViewModel() == null || fragment.getViewModel().clickEvent == null) {
            return;
        }
        // Any exception from the animation is printed and swallowed, so it does not escape the
        // observer callback.
        try {
            fragment.showResultAnimation(fragment.getViewModel().clickEvent.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

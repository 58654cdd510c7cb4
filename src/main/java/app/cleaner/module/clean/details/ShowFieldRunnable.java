/*
 * Makes the check-step fragment's tip visible, reaching the fragment through the callback. It does
 * nothing if the activity is gone or finishing, or if there is no view model.
 */
package app.cleaner.module.clean.details;

import android.view.View;

public class ShowFieldRunnable implements Runnable {
	public final CheckStepsCallback callback;

	public ShowFieldRunnable(CheckStepsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.fragment.getActivity() == null || callback.fragment.getActivity().isFinishing()) {
			return;
		}

		if (callback.fragment.getViewModel() != null) {
			callback.fragment.getViewModel().tipVisibility.set(View.VISIBLE);
		}
	}
}

/*
 * Animates the check steps one message at a time on the given looper. Each message with what 1001
 * advances the owner's step index and animates that step's view. When the animation completes, the
 * step is marked done and the chain either sends the next 1001 to the owner's step handler or,
 * after the last step, stops the animation view, shows the check result and finishes the steps.
 * All state is read and changed through the fragment's static accessors, so the fragment and this
 * handler share the step index.
 */
package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;

public class AnimHandler extends Handler {
	public final CheckStepsFragment owner;

	public AnimHandler(CheckStepsFragment owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(@NonNull Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				CheckStepsFragment.increaseStepIndex(owner);
				if (CheckStepsFragment.getStepViews(owner).get(CheckStepsFragment.getStepIndex(owner)) != null ) {
					CheckStepsFragment.animateStep(owner, CheckStepsFragment.getStepViews(owner).get(CheckStepsFragment.getStepIndex(owner)), (ImageView view) -> {
						view.setImageResource(R.drawable.consummation_icon);
						// For example, with 4 step views, indexes 0 to 2 send another 1001 and
						// index 3 ends the chain.
						if (CheckStepsFragment.getStepIndex(owner) < CheckStepsFragment.getStepViews(owner).size() - 1) {
							CheckStepsFragment.getStepHandler(owner).sendEmptyMessage(1001);
						} else {
							// The animation view is cancelled only if it exists and is still
							// playing.
							if (CheckStepsFragment.getAnimationView(owner) != null && CheckStepsFragment.getAnimationView(owner).isAnimating()) {
								CheckStepsFragment.getAnimationView(owner).cancelAnimation();
							}
							if (owner.getViewModel() != null) {
								owner.getViewModel().showCheckResult();
							}
							CheckStepsFragment.finishSteps(owner, CheckStepsFragment.getFinishData(owner));
						}
					});
				}
				break;
		}
	}
}

/*
 * Drives the second half of AnimFragment's sequence from animation end events. The first end loads
 * and plays the result animation; the second unblocks back, logs a stat event and asks AdHelper to
 * show an ad for the clean type.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;

import com.app.core.stat.StatHelper;
import app.wifi.core.util.AdHelper;

public class ResultAnimListener implements Animator.AnimatorListener {

  public final AnimFragment fragment;

  public ResultAnimListener(AnimFragment animFragment) {
    this.fragment = animFragment;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // resultAnimPending becomes false once the result animation starts, so the next end takes the
    // other branch.
    if (AnimFragment.isResultAnimPending(fragment)) {
      AnimFragment.getAnimView(fragment).setAnimation("process_result/data.json");
      AnimFragment.getAnimView(fragment).setImageAssetsFolder("process_result/images");
      AnimFragment.getAnimView(fragment).playAnimation();
      AnimFragment.setResultAnimPending(fragment, false);
    } else {
      // Nothing is shown if the fragment has detached or its activity is finishing.
      if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
        return;
      }
      AnimFragment.setBackEnabled(fragment, true);

      StatHelper.onEvent(fragment.getContext(), 100401, AnimFragment.getCleanType(fragment));

      AdHelper.showAd(fragment, AnimFragment.getCleanType(fragment));
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}

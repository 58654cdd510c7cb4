/*
 * Reacts to full-screen ad callbacks for an AnimFragment. When the ad loads it is made visible;
 * when it closes it is hidden and the host moves on to the result page.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import app.wifi.core.util.AdHelper;

public class AdCloseListener implements AdHelper.AdListener {

  public final AnimFragment fragment;

  public AdCloseListener(AnimFragment animFragment) {
    this.fragment = animFragment;
  }

  @Override
  public void onLoaded() {
    // Ignore callbacks that arrive after the fragment is detached or its activity has started
    // finishing.
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()
        || AnimFragment.getAdView(fragment) == null) {
      return;
    }
    AnimFragment.getAdView(fragment).setVisibility(View.VISIBLE);
  }

  @Override
  public void onClose() {
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
      return;
    }
    AnimFragment.getAdView(fragment).setVisibility(View.GONE);
    AnimFragment.finishWithResultOf(fragment);
  }
}

/*
 * Receives ad callbacks for one NewsFragment and updates that fragment's request flags. A shown ad
 * clears requesting and sets shown, and the ad is refreshed and loaded is set only while the
 * fragment's tab is visible. Callbacks that arrive after the activity is gone or finishing are
 * ignored.
 */
package app.cleaner.module.clean.details;

import app.wifi.core.util.AdHelper;

public class AdShowListener implements AdHelper.AdListener {
    public final NewsFragment fragment;

    public AdShowListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        if (fragment.getActivity() == null) {
            return;
        }

        if (fragment.getActivity().isFinishing()) {
            return;
        }

        NewsFragment.setShown(fragment, true);
        NewsFragment.setRequesting(fragment, false);
        if (NewsFragment.isResumed(fragment)) {// 仅在页面可见时调用
            AdHelper.refreshAd(fragment.getActivity(), "");
            NewsFragment.setLoaded(fragment, true);
        }
    }

    @Override
    public void onError() {
        // Clearing requesting while shown is still false lets the next tab selection request
        // again.
        NewsFragment.setRequesting(fragment, false);
    }

    @Override
    public boolean isPreload() {
        return false;
    }

    @Override
    public void onClose() {

    }
}

/*
 * Banner callback for the detection screen's ad container. A close hides the container, while
 * clicks and load results are ignored.
 */
package app.wifi.ui.tools.network;

import android.view.View;
import android.widget.FrameLayout;

import core.wifi.base.ad.BannerAdHelper;

public class BannerAdListener implements BannerAdHelper.BannerListener {

    public final WifiDetectionFragment fragment;
    public final FrameLayout layout;

    public BannerAdListener(WifiDetectionFragment fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        // The container may be null, and then a close changes nothing.
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
    }
}

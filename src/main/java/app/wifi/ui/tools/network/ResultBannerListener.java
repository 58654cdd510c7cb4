/*
 * Banner callback for the network test result screen. A close hides the binding's ad container,
 * while clicks and load results are ignored.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import android.view.View;

import core.wifi.base.ad.BannerAdHelper;

public class ResultBannerListener implements BannerAdHelper.BannerListener {

    public final NetworkTestFragment fragment;

    public ResultBannerListener(NetworkTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        // getBinding may return null, and the close then does nothing.
        if (fragment.getBinding() != null) {
            fragment.getBinding().adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(boolean isSuccess) {
    }
}

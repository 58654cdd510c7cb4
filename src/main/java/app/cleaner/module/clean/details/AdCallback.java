/*
 * Shows or hides a result row's ad container when the native ad loader reports back. A successful
 * load shows the container, while a failed load or a close hides it, and clicks are ignored.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import lib.wifi.app.ad.NativeAdLoader;

public class AdCallback implements NativeAdLoader.Listener {

    public final ResultViewHolder holder;

    public AdCallback(ResultViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClose() {
        holder.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean isSuccess) {
        holder.adLayout.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick() {

    }
}

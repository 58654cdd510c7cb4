// Stand-in for the com.mobi "iAd" ad SDK (outside code that can't be had): ad callback interfaces.
package com.mobi.inland.sdk.iad.open;

public interface IAdListener {

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onLoaded();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }
}

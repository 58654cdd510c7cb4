/*
 * Inherits loadBanner from NativeAdHelper and renames its Callback as a banner listener, adding no
 * methods of its own.
 */
package core.wifi.base.ad;

import common.base.core.ad.NativeAdHelper;

/**
 * Banner ads (see {@link NativeAdHelper#loadBanner}).
 */
public class BannerAdHelper extends NativeAdHelper {

    public interface BannerListener extends Callback {
    }
}

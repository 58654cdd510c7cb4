/*
 * Singleton facade whose setDelay writes AdHelper's single cooldown, so it and
 * AdHelper.setCooldown overwrite each other.
 */
package com.common.base.network;

import app.wifi.core.util.AdHelper;

/**
 * Holds back ads for a while after the user leaves (same cooldown as AdHelper.setCooldown).
 */
public class DelayHelper {
    private static final DelayHelper INSTANCE = new DelayHelper();

    public static DelayHelper getInstance() {
        return INSTANCE;
    }

    public void setDelay(long millis) {
        AdHelper.getInstance().setCooldown(millis);
    }
}

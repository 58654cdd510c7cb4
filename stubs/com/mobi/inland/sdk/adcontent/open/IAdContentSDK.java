// Stand-in for the com.mobi ad-content (news feed) SDK (outside code that can't be had): the feed is a plain empty fragment.
package com.mobi.inland.sdk.adcontent.open;

import androidx.fragment.app.Fragment;

public final class IAdContentSDK {
    public static final class News {
        public static Fragment loadNewsFragment(String appId, String channel, String adId) {
            return new Fragment();
        }
    }
}

/*
 * Gson model of the server's common settings: two homepage intervals, a splash ad interval and two
 * back-to-main ad switches, each filled from its snake_case key. Keys absent from the JSON leave
 * the numbers at 0 and the switches false; the getters only return the fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * The server's common config (ad timing and switches).
 */
public class CommonConfig {
    @SerializedName("homepage_first_interval")
    public long homepageFirstInterval;
    @SerializedName("homepage_cyclic_interval")
    public long homepageCyclicInterval;
    @SerializedName("cloud_splash_ad_interval")
    public int cloudSplashAdInterval;
    @SerializedName("back_main_show_full_video_switch")
    public boolean backMainShowFullVideoSwitch;
    @SerializedName("back_main_show_native_img_switch")
    public boolean backMainShowNativeImgSwitch;

    public long getHomepageFirstInterval() {
        return homepageFirstInterval;
    }

    public long getHomepageCyclicInterval() {
        return homepageCyclicInterval;
    }

    public int getCloudSplashAdInterval() {
        return cloudSplashAdInterval;
    }

    public boolean getBackMainShowFullVideoSwitch() {
        return backMainShowFullVideoSwitch;
    }

    public boolean getBackMainShowNativeImgSwitch() {
        return backMainShowNativeImgSwitch;
    }
}

/*
 * Gson model of the disable_all flag; a missing key leaves disableAll false.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * The server's kill switch: when disableAll is set, lock screen and ad SDK stay off.
 */
public class CloudDisableConfig {
    @SerializedName("disable_all")
    public boolean disableAll;

    public boolean getDisableAll() {
        return disableAll;
    }
}

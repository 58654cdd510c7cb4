/*
 * Supplies the cleaning-animation library with its config; the full-screen video ad id it reports
 * is always an empty string.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.interfaces.ICleanConfig;

public class CleanConfig implements ICleanConfig {
    /**
     * Back-reference to the initializer that created this config; it is not read in the shown
     * code.
     */
    public final CleanInitializer init;

    public CleanConfig(CleanInitializer init) {
        this.init = init;
    }

    @Override
    public String getAdFullVideoId() {
        return "";
    }

}

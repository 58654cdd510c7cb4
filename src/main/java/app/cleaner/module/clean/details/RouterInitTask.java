/*
 * Runnable posted by CleanApplication.initRouter that initialises ARouter on the short-lived
 * "arouter" thread, using the static application instance.
 */
package app.cleaner.module.clean.details;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterInitTask implements Runnable {
    public final CleanApplication application;

    public RouterInitTask(CleanApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // Reads getApp() instead of the stored field; this relies on onCreate having set the
        // static instance first.
        ARouter.init(CleanApplication.getApp());
    }
}

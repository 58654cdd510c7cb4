/*
 * Retry posted by FullScreenAdListener after a load error. It asks HomeActivity to request the
 * full-screen ad again for the listener's activity.
 */
package app.cleaner.module.clean.details;

public class ReloadFullScreenAdRunnable implements Runnable {

    public final FullScreenAdListener listener;

    public ReloadFullScreenAdRunnable( FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HomeActivity.requestFullScreenAd(listener.activity);
    }
}

/*
 * Broadcast receiver that turns service and device broadcasts into screens: the lock screen, lock
 * ads, install and uninstall hint pages, a delayed network check and a once-per-evening weather
 * page. onReceive tests the action against each branch in turn. Connectivity changes go through
 * ReceiverMessageHandler on the main looper, which reads the network state a second later and
 * stores it through setState. When the weather cache is empty, an API request is sent, and its
 * WeatherCallback shows the page through forwardWeatherPage. The static helpers give those two
 * classes access to private methods.
 */
package app.cleaner.module.clean.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import wifi.app.core.api.ApiManager;
import wifi.app.core.lock.LockAdHelper;
import wifi.app.core.lock.LockScreenManager;
import app.wifi.core.util.AdHelper;
import com.wifi.app.network.WifiHelper;
import wifi.app.core.stats.StatsUtil;
import wifi.app.core.util.CheckUtil;
import com.common.base.util.LogUtil;
import wifi.app.core.util.PrefsUtil;

import java.util.Calendar;

public class BaseServiceReceiver extends BroadcastReceiver {

    /**
     * Last network state written by ReceiverMessageHandler through setState. It stays -1 until the
     * first connectivity check has run.
     */
    public int state = -1;
    public final int type = 1;
    /**
     * Bound to the main looper, so the delayed connectivity messages are handled on the main
     * thread.
     */
    public final Handler mHandler = new ReceiverMessageHandler(this, Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action ends handling before any branch runs.
        if (null == intent) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        LogUtil.print("BSReceiver=--" + action);

        if ("BASE_SERVICE_RESURGENCE".equals(action) || "BASE_DEV_SCREEN_ON".equals(action)) {
            // The cloud switch key suppresses the lock screen. It defaults to false, so the lock
            // screen still shows when the flag was never stored.
            if (!PrefsUtil.getBoolean(context, "CLOUD_DISABLE_ALL_KEY", false))
                LockScreenManager.getInstance(context).show();
        } else if ("ACTION_CLOSE_LOCK_ACTIVITY".equals(action)) {
        }

        if ("BASE_SERVICE_RUNNING".equals(action)
                || "BASE_USER_PRESENT".equals(action)) {
            showLockAd(context);
        }

        if ("BASE_DEV_PACKAGE_REMOVE".equals(action)) {
            StatsUtil.report(context, 300201);
            // The package name comes from the BASE_DATA extra and is passed on even when it is
            // null.
            String packageName = intent.getStringExtra("BASE_DATA");
            showPackageRemovedPage(packageName);
        }

        if ("BASE_DEV_PACKAGE_ADDED".equals(action)) {
            StatsUtil.report(context, 300202);
            String packageName = intent.getStringExtra("BASE_DATA");
            showPackageAddedPage(packageName);
        }

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            // The check is deferred by 1000 ms. Every connectivity broadcast queues its own
            // message 1, so a burst of changes produces one check per broadcast.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }

        if ("ACTION_CLOSE_UNLOCK_AD".equals(action)) {
            showWeatherIfDue(context);
        }
    }

    /**
     * Opens the hint page with type 0 for a removed package. It does nothing until the application
     * reports ready.
     */
    private void showPackageRemovedPage(String packageName) {
        if (CleanApplication.getInstance().isReady()) {
            Intent intent = new Intent(CleanApplication.getInstance(), ApkHintActivity.class);
            // A non-activity context needs NEW_TASK to start an activity, and CLEAR_TASK together
            // with it empties the existing task so the hint page stands alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.putExtra("type", 0);
            CleanApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * Same launch as the removal page, but with type 1 to mark an installed package.
     */
    private void showPackageAddedPage(String packageName) {
        if (CleanApplication.getInstance().isReady()) {
            Intent intent = new Intent(CleanApplication.getInstance(), ApkHintActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.putExtra("type", 1);
            CleanApplication.getInstance().startActivity(intent);
        }
    }


    private void showLockAd(Context context) {
        LockAdHelper.show(context);
    }

    private void showWeatherDialog(Context context) {
        Intent startIntent = new Intent();
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.setClass(context, WeatherDialogActivity.class);
        context.startActivity(startIntent);
    }

    /**
     * Opens the boost page only when Wi-Fi is connected and the application is ready.
     */
    private void showWifiPromptIfNeeded(Context context) {
        if (WifiHelper.getInstance(context).isWifiConnected(context)) {
            if (CleanApplication.getInstance().isReady()) {
                Intent it = new Intent(CleanApplication.getInstance(), WifiBoostActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CleanApplication.getInstance().startActivity(it);
            }
        }
    }

    /**
     * Static entry point that lets ReceiverMessageHandler reach the private Wi-Fi prompt method.
     */
    public static void triggerWifiPrompt(BaseServiceReceiver r, Context ctx) {
        r.showWifiPromptIfNeeded(ctx);
    }

    /**
     * Returns 18:00:00.000 in the device's time zone on the same day as the given instant, whether
     * that lies before or after it. At 20:15 the result is 18:00 that day, and at 10:30 it is
     * 18:00 later the same day.
     */
    private long getEveningMillis(long currentTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 18);//晚上6点
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A null JSON string does nothing. Otherwise the weather page opens with the JSON and the
     * evening timestamp as its show time.
     */
    private void showWeatherPage(String weatherJson, long requestTime) {
        if (weatherJson != null) {
            Intent intent = new Intent(CleanApplication.getInstance(), WeatherInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_weather_json", weatherJson);
            intent.putExtra("EXTRA_WEATHER_SHOW_TIME", requestTime);
            CleanApplication.getInstance().startActivity(intent);
        }
    }

    private void showWeatherIfDue(final Context context) {
        // When CheckUtil reports the device as restricted, neither the weather page nor the ad is
        // shown.
        if (!CheckUtil.isRestricted(context)) {
            long currentTime = System.currentTimeMillis();
            long eveningTimeMillis = getEveningMillis(currentTime);
            //晚上6点并且一天只显示一次
            if (eveningTimeMillis > PrefsUtil.getLong(context, "key_last_show_weather_time", 0L) && currentTime > eveningTimeMillis) {
                // Cached weather is keyed by that day's 18:00 timestamp. WeatherCallback saves
                // fetched data with the same timestamp through PrefsUtil.saveWeatherData.
                String weatherJson = PrefsUtil.getString(context, "weather_data_" + eveningTimeMillis);
                if (!TextUtils.isEmpty(weatherJson)) {
                    showWeatherPage(weatherJson, eveningTimeMillis);
                } else {
                    StatsUtil.report(context, 300205);
                    // On a cache miss the page can only appear after the asynchronous fetch
                    // returns. WeatherCallback carries this evening timestamp so it can cache and
                    // show the data.
                    ApiManager.getInstance().fetchData(context, "Weather", new WeatherCallback(this, context, eveningTimeMillis));
                }
            } else {
                // Outside the evening window, closing the unlock ad leads to a general ad instead.
                AdHelper.getInstance().showAd(context);
            }
        }
    }

    public static void forwardWeatherPage(BaseServiceReceiver r, String weatherJson, long requestTime) {
        r.showWeatherPage(weatherJson, requestTime);
    }

    /**
     * Stores the state on the receiver and returns it unchanged, so the handler can write the
     * field from outside.
     */
    public static int setState(BaseServiceReceiver r, int state) {
        r.state = state;
        return state;
    }
}

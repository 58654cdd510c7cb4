/*
 * Drives the app's background flows by sending the broadcasts its receiver listens for and
 * checking which activity each one starts, with the main looper advanced by hand. Helpers record
 * privacy consent, set the local hour through the default time zone, plant installer files, and
 * poll for work finished on other threads. Shared stores such as PermissionUtils and AdHelper keep
 * state, so each test first sets what it relies on.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.util.PermissionUtils;
import app.wifi.core.util.AdHelper;
import wifi.app.core.lock.LockScreenActivity;

/** The BASE_* broadcasts CleanApplication registers BaseServiceReceiver for, and the notification tap. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest {
    private CleanApplication app;
    /**
     * Captured when the test object is built, before any test changes it, so tearDown can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        app = CleanApplication.getInstance();
        ARouter.init(app);
        AdHelper.getInstance().setCooldown(0); // an earlier test's exit from home leaves a cooldown
    }

    /** Idles the main looper (letting background threads work) until the condition holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds, which is about 5 s of real time and 10 s of looper time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @After
    public void tearDown() {
        // Restores the zone that localHour changed, so later tests see the real local time.
        TimeZone.setDefault(zone);
    }

    private void agree() {
        // Both the stored flag that CheckUtil reads and the application's own agree step are set.
        PermissionUtils.put(app, "isAgree", true);
        app.agreePrivacy();
    }

    private Intent send(String action, String data) {
        return send(new Intent(action).putExtra("BASE_DATA", data));
    }

    private Intent send(Intent intent) {
        app.sendBroadcast(intent);
        // Two seconds of looper time let delayed work from the receiver run before the started
        // intent is read; null means nothing was started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Local time of day is set to the given hour by picking the default time zone. */
    private static void localHour(int hour) {
        long day = TimeUnit.DAYS.toMillis(1);
        // This offset brings the current UTC time of day to the given hour, wrapped into the range
        // zero to one day. For example, 03:00 UTC with hour 10 gives 7 h, and 20:00 UTC with hour
        // 10 gives 14 h, which the next step turns into -10 h.
        long offset = ((TimeUnit.HOURS.toMillis(hour) - System.currentTimeMillis() % day) % day + day) % day;
        // Keeps the offset within half a day on either side of UTC.
        if (offset > day / 2) offset -= day;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "T"));
    }

    @Test
    public void screenOnShowsLockScreenUnlessCloudDisablesAll() {
        // Both the screen-on and the restart broadcasts start the lock screen; once the
        // disable-all flag is set, screen-on starts nothing.
        assertEquals(LockScreenActivity.class.getName(), send("BASE_DEV_SCREEN_ON", null).getComponent().getClassName());
        assertEquals(LockScreenActivity.class.getName(), send("BASE_SERVICE_RESURGENCE", null).getComponent().getClassName());
        PermissionUtils.put(app, "CLOUD_DISABLE_ALL_KEY", true);
        assertNull(send("BASE_DEV_SCREEN_ON", null));
    }

    /**
     * Creates an empty file in Download and tells the package manager shadow which package that
     * archive declares, so the app can match installers to packages.
     */
    private File apk(String name, String packageName) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getPath(), info);
        return file;
    }

    @Test
    public void packageAddedOrRemovedShowsHintOnceReady() throws Exception {
        // Before consent, the install broadcast starts nothing.
        assertNull(send("BASE_DEV_PACKAGE_ADDED", "com.x"));
        agree();
        PackageInfo x = new PackageInfo();
        x.packageName = "com.x";
        x.applicationInfo = new ApplicationInfo();
        x.applicationInfo.packageName = "com.x";
        x.applicationInfo.nonLocalizedLabel = "X App";
        // Installed so the hint can read com.x's label.
        shadowOf(app.getPackageManager()).installPackage(x);
        Intent added = send("BASE_DEV_PACKAGE_ADDED", "com.x");
        assertEquals(ApkHintActivity.class.getName(), added.getComponent().getClassName());
        ApkHintActivity hint = Robolectric.buildActivity(ApkHintActivity.class, added).setup().get();
        assertEquals(hint.getString(R.string.clean_apk_added, "X App"),
                ((TextView) hint.findViewById(R.id.apk_hint_text)).getText().toString());
        // Delete: the installer of com.x left in storage goes, another app's stays.
        File installer = apk("x.apk", "com.x"), other = apk("y.apk", "com.y");
        // Confirming deletes only the archive whose package matches the added one; the deletion is
        // awaited by polling.
        hint.findViewById(R.id.apk_hint_confirm).performClick();
        waitFor(() -> !installer.exists());
        assertTrue(other.exists());
        Intent removed = send("BASE_DEV_PACKAGE_REMOVE", "com.y");
        assertEquals("com.y", removed.getStringExtra("packageName"));
        assertEquals(0, removed.getIntExtra("type", -1));
    }

    @Test
    public void wifiConnectedShowsBoostPopup() throws Exception {
        agree();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // A mobile connection starts nothing; only a Wi-Fi connection brings up the boost page.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(send(ConnectivityManager.CONNECTIVITY_ACTION, null));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent boost = send(ConnectivityManager.CONNECTIVITY_ACTION, null);
        assertEquals(WifiBoostActivity.class.getName(), boost.getComponent().getClassName());
        WifiBoostActivity a = Robolectric.buildActivity(WifiBoostActivity.class, boost).setup().get();
        // Polls with the looper advancing, since the close button may become visible only after
        // some looper time.
        waitFor(() -> a.getBinding().btnClose.getVisibility() == View.VISIBLE);
        a.getBinding().btnClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unlockShowsServerWeatherOnceAnEveningElseAPopup() throws Exception {
        agree();
        // At 10 in the morning an unlock brings a random popup: types below 6 go to
        // RandomWindowActivity, and 6 or a missing type goes to IntelligentCleanActivity.
        localHour(10);
        Intent popup = send("BASE_USER_PRESENT", null);
        int type = popup.getIntExtra(RandomWindowActivity.ACTION_TYPE_EXTRA, 6);
        assertEquals((type < 6 ? RandomWindowActivity.class : IntelligentCleanActivity.class).getName(), popup.getComponent().getClassName());
        assertTrue(type >= 0 && type <= 6);
        // Stamping now as the last popup time blocks the next unlock.
        PermissionUtils.put(app, "random_window_last_show_time", System.currentTimeMillis());
        assertNull(send("BASE_USER_PRESENT", null)); // within a minute of the last pop-up
        // At 20:00 an unlock fetches weather from the server, which answers on real threads, so
        // the started page is polled for and the server is stopped either way.
        localHour(20);
        ApiServer server = ApiServer.start(0);
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] page = new Intent[1];
        try {
            app.sendBroadcast(new Intent("BASE_USER_PRESENT"));
            waitFor(() -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
        } finally {
            server.stop();
        }
        assertEquals(WeatherInfoActivity.class.getName(), page[0].getComponent().getClassName());
        ActivityController<WeatherInfoActivity> wc = Robolectric.buildActivity(WeatherInfoActivity.class, page[0]).setup();
        WeatherInfoActivity w = wc.get();
        assertEquals("本地", w.getBinding().tvCity.getText().toString());
        wc.pause().resume(); // left and back: the countdown keeps its pace
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", w.getBinding().tvCountdown.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        w.getBinding().btnClose.performClick();
        assertTrue(w.isFinishing());
        // Shown today: the next unlock falls to the (held back) pop-up; with the stamp cleared the page comes from the cache.
        assertNull(send("BASE_USER_PRESENT", null));
        // The server is stopped by now, so JSON that matches the first showing's must come from
        // the cached entry.
        PermissionUtils.put(app, "key_last_show_weather_time", 0L);
        assertEquals(page[0].getStringExtra("extra_weather_json"),
                send("BASE_USER_PRESENT", null).getStringExtra("extra_weather_json"));
    }

    @Test
    public void notificationTapOpensHomeWithParam() {
        Intent tap = new Intent(PermanentNotificationReceiver.ACTION_PERMANENT_NOTIFICATION);
        // Without a param, the tap starts nothing.
        assertNull(send(tap));
        tap.putExtra("param", "clean_battery");
        Intent home = send(tap);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("clean_battery", home.getStringExtra("param"));
        assertNull(send(tap)); // a second tap within 500 ms is dropped
    }

    @Test
    public void leavingWithAPopupOpenFinishesTheTaskBehindIt() {
        // The popup and the page behind it are both stopped, as when the user leaves the app; the
        // page is then finished.
        ActivityController<RandomWindowActivity> popup = Robolectric.buildActivity(RandomWindowActivity.class,
                new Intent().putExtra(RandomWindowActivity.ACTION_TYPE_EXTRA, 2)).setup();
        ActivityController<GuideActivity> page = Robolectric.buildActivity(GuideActivity.class).setup();
        popup.pause().stop();
        page.pause().stop();
        assertTrue(page.get().isFinishing());
        // Once the popup is destroyed, a stopped page is left alone.
        popup.destroy();
        page = Robolectric.buildActivity(GuideActivity.class).setup();
        page.pause().stop();
        assertFalse(page.get().isFinishing());
    }
}

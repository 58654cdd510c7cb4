/*
 * Covers the cold start chain and the hot start. launchSplash builds LauncherActivity, follows its
 * intent to SplashActivity and polls in real time while the splash fetches configs from the local
 * ApiServer. homeAfterSplash then advances the virtual clock one second and reads the home intent
 * the splash started. A second test stops the server to check that stored configs survive a failed
 * fetch. The hot-start test fakes time away from the app by rewriting the stored leave time
 * between pause and resume.
 */
package app.cleaner.module.clean.details;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mobi.sdk.join.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.util.PermissionUtils;

/** Start: launcher → splash (server configs saved) → home; hot start re-opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Cast to BaseApplication so isReady can be checked; preferences are read and written through
     * it.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the splash until the server's answers are in (or maxWaits × 20 ms of real time). */
    private SplashActivity launchSplash(BooleanSupplier answered, int maxWaits) throws Exception {
        // The launcher finishes at once; here it only supplies the intent that leads to the
        // splash.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Ends when answered turns true or after maxWaits rounds. Each round sleeps 20 ms, then
        // idles the main looper so callbacks posted from the network thread run: 500 rounds allow
        // about 10 s, 50 about 1 s.
        for (int i = 0; i < maxWaits && !answered.getAsBoolean(); i++) { // real time; the splash clock stands still
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return splash;
    }

    private Intent homeAfterSplash(SplashActivity splash) {
        // Right after the answers arrive the splash has started nothing yet; one idled second lets
        // it stop waiting, finish and go home.
        assertNull(shadowOf(splash).getNextStartedActivity()); // still waiting for its ad
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherLeadsThroughSplashToHomeWithServerConfigsSaved() throws Exception {
        // Waits until both configs are stored: a positive splash interval, and the disable-all
        // flag read as false, with true as the default so a missing key does not count.
        SplashActivity splash = launchSplash(() -> PermissionUtils.getInt(app, "cloud_splash_ad_interval", 0) > 0
                && !PermissionUtils.getBoolean(app, "CLOUD_DISABLE_ALL_KEY", true), 500);
        assertTrue(app.isReady()); // the splash agreed to privacy: the "...WhenAgreePrivacy" hooks ran
        // Values expected from the local server's config answer, now kept in preferences.
        assertEquals(120, PermissionUtils.getInt(app, "cloud_splash_ad_interval", 0));
        assertEquals(5L, PermissionUtils.getLong(app, "homepage_first_interval", 0));
        assertEquals(30L, PermissionUtils.getLong(app, "homepage_cyclic_interval", 0));
        assertTrue(PermissionUtils.getBoolean(app, "back_main_show_native_img_switch"));
        assertFalse(PermissionUtils.getBoolean(app, "CLOUD_DISABLE_ALL_KEY", true));

        Intent toHome = homeAfterSplash(splash);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The home built from the splash's intent shows its four tabs and stays open.
        assertEquals(4, ((HomeBinding) home.getBinding()).tabs.tabs.size());
        assertFalse(home.isFinishing());
    }

    @Test
    public void serverDownKeepsStoredConfigsAndStillOpensHome() throws Exception {
        // Stored before the fetch; with the server stopped they must stay unchanged, and the home
        // must still open.
        PermissionUtils.put(app, "cloud_splash_ad_interval", 45);
        PermissionUtils.put(app, "CLOUD_DISABLE_ALL_KEY", true);
        server.stop(); // nothing answers on the configured port any more
        // answered never turns true, so the loop always runs its full 50 rounds.
        SplashActivity splash = launchSplash(() -> false, 50); // refused at once; give it 1 s
        assertEquals(45, PermissionUtils.getInt(app, "cloud_splash_ad_interval", 0));
        assertTrue(PermissionUtils.getBoolean(app, "CLOUD_DISABLE_ALL_KEY"));
        assertEquals(HomeActivity.class.getName(), homeAfterSplash(splash).getComponent().getClassName());
    }

    /**
     * The put comes after pause so it overwrites the time written there; resume then sees the app
     * as away for 60 s.
     */
    private static void leaveFor60s(ActivityController<HomeActivity> controller) {
        controller.pause(); // the app records when it was left
        SPUtils.getInstance().put("last_leave_app_time", System.currentTimeMillis() - 60_000);
        controller.resume();
    }

    @Test
    public void hotStartReopensSplashAfterTheCloudIntervalAndItOnlyCloses() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertNull(shadowOf(home).getNextStartedActivity());

        leaveFor60s(controller); // 60 s < default 120 s: no splash
        assertNull(shadowOf(home).getNextStartedActivity());

        // With a 30 s interval, 60 s away makes the home start a SplashActivity whose
        // OPEN_STATE_EXTRA is false, marking a hot start.
        PermissionUtils.put(app, "cloud_splash_ad_interval", 30); // as if the server said 30 s
        leaveFor60s(controller);
        Intent hot = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertFalse(hot.getBooleanExtra(SplashActivity.OPEN_STATE_EXTRA, true));
        controller.pause().resume(); // the clock was reset: no second splash
        assertNull(shadowOf(home).getNextStartedActivity());

        // Built from that hot-start intent, the splash finishes after one second without starting
        // another activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, hot).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // back to the home already open
    }
}

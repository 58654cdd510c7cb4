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

import apiserver.ApiServer;
import app.util.PermissionUtils;

/** Start: launcher → splash (server configs saved) → home; hot start re-opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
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

    private SplashActivity launchSplash() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        for (int i = 0; i < 25; i++) { // the server answers in real time while the splash clock stands still
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return splash;
    }

    private Intent homeAfterSplash(SplashActivity splash) {
        assertNull(shadowOf(splash).getNextStartedActivity()); // still waiting for its ad
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherLeadsThroughSplashToHomeWithServerConfigsSaved() throws Exception {
        long t0 = System.nanoTime();
        SplashActivity splash = launchSplash();
        System.out.println("DBG splash " + (System.nanoTime() - t0) / 1000000);
        assertTrue(app.isReady()); // the splash agreed to privacy: the "...WhenAgreePrivacy" hooks ran
        assertEquals(120, PermissionUtils.getInt(app, "cloud_splash_ad_interval", 0));
        assertEquals(5L, PermissionUtils.getLong(app, "homepage_first_interval", 0));
        assertEquals(30L, PermissionUtils.getLong(app, "homepage_cyclic_interval", 0));
        assertTrue(PermissionUtils.getBoolean(app, "back_main_show_native_img_switch"));
        assertFalse(PermissionUtils.getBoolean(app, "CLOUD_DISABLE_ALL_KEY", true));

        Intent toHome = homeAfterSplash(splash);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        System.out.println("DBG home0 " + (System.nanoTime() - t0) / 1000000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        System.out.println("DBG home " + (System.nanoTime() - t0) / 1000000);
        assertEquals(3, ((HomeBinding) home.getBinding()).tabs.tabs.size());
        assertFalse(home.isFinishing());
    }

    @Test
    public void serverDownKeepsStoredConfigsAndStillOpensHome() throws Exception {
        PermissionUtils.put(app, "cloud_splash_ad_interval", 45);
        PermissionUtils.put(app, "CLOUD_DISABLE_ALL_KEY", true);
        server.stop(); // nothing answers on the configured port any more
        SplashActivity splash = launchSplash();
        assertEquals(45, PermissionUtils.getInt(app, "cloud_splash_ad_interval", 0));
        assertTrue(PermissionUtils.getBoolean(app, "CLOUD_DISABLE_ALL_KEY"));
        assertEquals(HomeActivity.class.getName(), homeAfterSplash(splash).getComponent().getClassName());
    }

    @Test
    public void hotStartReopensSplashAfterTheCloudIntervalAndItOnlyCloses() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertNull(shadowOf(home).getNextStartedActivity());

        SPUtils.getInstance().put("last_leave_app_time", System.currentTimeMillis() - 60_000);
        controller.pause().resume(); // 60 s < default 120 s: no splash
        assertNull(shadowOf(home).getNextStartedActivity());

        PermissionUtils.put(app, "cloud_splash_ad_interval", 30); // as if the server said 30 s
        System.out.println("DBG " + System.currentTimeMillis() + " last=" + SPUtils.getInstance().getLong("last_leave_app_time") + " int=" + PermissionUtils.getInt(app, "cloud_splash_ad_interval", -5));
        controller.pause().resume();
        Intent hot = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertFalse(hot.getBooleanExtra(SplashActivity.OPEN_STATE_EXTRA, true));
        controller.pause().resume(); // the clock was reset: no second splash
        assertNull(shadowOf(home).getNextStartedActivity());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, hot).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // back to the home already open
    }
}

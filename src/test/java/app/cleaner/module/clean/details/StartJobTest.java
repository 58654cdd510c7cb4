package app.cleaner.module.clean.details;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Test
    public void launcherLeadsThroughSplashToHome() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent toSplash = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent toHome = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(toHome);
        System.out.println("next: " + toHome);
        Activity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("home: " + home + " finishing=" + home.isFinishing());
    }
}

/*
 * Builds each out-of-app popup activity directly under Robolectric: the random popup for types 3
 * and 5, the intelligent clean screen, the permission repair page with its guide overlay, and the
 * weather dialog. Each popup is driven by the main looper's virtual clock. Time-based behaviour is
 * checked by idling the looper for fixed spans and reading view state in between. Tests share only
 * the random helper, which puts the popup type in the launching intent.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.PermissionUtils;

/** The popups shown outside the app: random popup, intelligent clean, guide overlay, weather. */
@RunWith(RobolectricTestRunner.class)
public class PopupsJobTest {

    /**
     * Runs RandomWindowActivity through create, start and resume with the type as
     * ACTION_TYPE_EXTRA; the type decides the title, subtitle and target feature checked by the
     * tests.
     */
    private static ActivityController<RandomWindowActivity> random(int type) {
        return Robolectric.buildActivity(RandomWindowActivity.class,
                new Intent().putExtra(RandomWindowActivity.ACTION_TYPE_EXTRA, type)).setup();
    }

    @Test
    public void randomPopupCountsDownThenOpensItsFeatureAtHome() {
        ActivityController<RandomWindowActivity> c = random(3);
        RandomWindowActivity a = c.get();
        RandomWindowBinding b = a.getBinding();
        assertEquals(a.getString(R.string.outside_recall_security_title), b.titleText.getText().toString());
        assertEquals("3", b.countdownText.getText().toString());
        // Pausing and resuming before any time passes must neither restart nor stall the
        // countdown: one idled second later it reads 2.
        c.pause().resume(); // left and back: the countdown keeps its pace
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", b.countdownText.getText().toString());
        assertEquals(View.GONE, b.closeButton.getVisibility());
        // While the countdown runs, back is swallowed: the activity does not finish and the close
        // button stays hidden.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        // Five more seconds is well past the remaining 2, so the countdown view is gone and the
        // close button shows.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, b.closeButton.getVisibility());
        assertEquals(View.GONE, b.countdownText.getVisibility());
        // For type 3 the action opens HomeActivity with param wifi_security_check and finishes the
        // popup.
        b.actionButton.performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("wifi_security_check", home.getStringExtra("param"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void randomPopupSpeedItemReadsStoredBoostAndClosesAfterCountdown() {
        // The stored value 42 is formatted into the type 5 subtitle as 42%.
        PermissionUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "key_network_speed_num", 42);
        RandomWindowActivity a = random(5).get();
        assertEquals(a.getString(R.string.outside_recall_speed_net_subtitle, "42%"),
                a.getBinding().subtitleText.getText().toString());
        // Close is pressed once too early, during the countdown, and must not finish; after 5
        // idled seconds the same click finishes the activity.
        a.getBinding().closeButton.performClick();
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        a.getBinding().closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void intelligentCleanRisesToItsScoreAndCloses() {
        IntelligentCleanActivity a = Robolectric.buildActivity(IntelligentCleanActivity.class).setup().get();
        // Three seconds of virtual time let the number reach its final score; the score is not
        // fixed, so any value from 60 to 80 inclusive passes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        int score = Integer.parseInt(a.getBinding().numberView.getText().toString());
        assertTrue(String.valueOf(score), score >= 60 && score <= 80);
        a.getBinding().closeView.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionRowOpensItsSettingsPageWithTheGuideOverIt() {
        PermissionRepairActivity page = Robolectric.buildActivity(PermissionRepairActivity.class).setup().get();
        // One click starts two activities in order, the guide first and then the system app
        // details settings page, and the intents are read in that same order.
        page.findViewById(R.id.floatview).performClick();
        Intent guide = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // The guide text is the guide string followed by the auto permission name in square
        // brackets; a click on the root then closes the overlay.
        assertEquals(a.getString(R.string.guide_text) + "[" + a.getString(R.string.clean_permission_auto) + "]",
                ((TextView) a.findViewById(R.id.tv_1)).getText().toString());
        a.findViewById(R.id.root).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void weatherPopupShowsWeatherWhenNoAdThenLetsBackClose() {
        WeatherDialogActivity a = Robolectric.buildActivity(WeatherDialogActivity.class).setup().get();
        // After one second with no ad, the weather layout is visible and the ad layout hidden;
        // back then finishes the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.weather_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_ad).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

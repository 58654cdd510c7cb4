/*
 * Tests the HomeActivity shell: the tab bar and pager stay in step, and the privacy dialog
 * controls whether the agreement is stored and the first permission batch requested. Location
 * permission results lead to app settings when denied, and back leads through the exit dialog to a
 * self-closing exit screen. The home-key broadcast closes home only while the ad flag is set. Each
 * test builds its own activity through home(), which drains the main looper so work posted during
 * setup has run before anything is asserted. Tests that should skip the dialog store the agreement
 * before that call.
 */
package app.cleaner.module.clean.details;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.common.base.ui.dialog.ExitDialog;
import com.common.base.ui.dialog.PrivacyDialog;
import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.PermissionUtils;
import app.wifi.core.constant.PermissionConstants;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Home shell: tabs, privacy dialog, permissions, back → exit dialog / exit screen, home key. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity home() {
        // Idling after setup runs tasks posted during creation, so dialogs and permission requests
        // exist before the test looks for them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void tabBarSwitchesThePages() {
        PermissionUtils.put(app, "isAgree", true);
        HomeActivity home = home();
        HomeBinding binding = (HomeBinding) home.getBinding();
        // Tab index matches pager page: 0 Wi-Fi, 1 clean, 2 news.
        List<TabItemView> tabs = binding.tabs.tabs;
        assertEquals(R.string.home_tab_wifi, tabs.get(0).getTitleId());
        assertEquals(1, binding.viewPager.getCurrentItem()); // opens on the clean tab
        assertTrue(tabs.get(1).selected);

        // The looper must idle after each click before the pager reports the new item.
        tabs.get(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertTrue(tabs.get(2).selected);
        assertFalse(tabs.get(1).selected);
        // The news fragment's resumed flag follows whether its page is current, and the clean
        // fragment reports itself hidden while another page is shown.
        assertTrue(home.newsFragment.resumed);
        assertFalse(home.cleanFragment.isHomeVisible());

        tabs.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertFalse(home.newsFragment.resumed);

        tabs.get(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.cleanFragment.isHomeVisible());
    }

    @Test
    public void privacyDisagreeIsNotSavedAgreeIsThenPermissionsAreAsked() {
        // No agreement is stored in this test, so the privacy dialog shows.
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(PermissionUtils.isTrue(app, "isAgree"));

        HomeActivity home = home(); // not agreed: asked again
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // No permission is requested until the dialog has been answered.
        assertNull(shadowOf(home).getLastRequestedPermission()); // nothing asked before the answer

        dialog.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(PermissionUtils.isTrue(app, "isAgree"));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // 10001 is the code the activity uses for its first batch,
        // PermissionConstants.PERMISSIONS.
        assertEquals(10001, asked.requestCode);
        assertArrayEquals(PermissionConstants.PERMISSIONS, asked.requestedPermissions);

        HomeActivity again = home(); // agreed once: no dialog next time
        // The latest dialog is still the earlier one, so the new activity showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(10001, shadowOf(again).getLastRequestedPermission().requestCode);
    }

    @Test
    public void deniedLocationOpensAppSettingsAndGrantedAsksNothing() {
        PermissionUtils.put(app, "isAgree", true);
        HomeActivity home = home();
        // The empty loop drains every start-for-result made during setup.
        while (shadowOf(home).getNextStartedActivityForResult() != null) { } // the first request (10001)
        String[] location = PermissionConstants.LOCATION_PERMISSIONS;
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        // 10003 carries the location results; granting both starts nothing.
        home.onRequestPermissionsResult(10003, location, new int[]{granted, granted});
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        home.onRequestPermissionsResult(10003, location, new int[]{denied, denied});
        // Denying both opens the app's details settings, with REQUEST_LOCATION_SETTINGS as the
        // request code.
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(HomeActivity.REQUEST_LOCATION_SETTINGS, settings.requestCode);

        // Granted on the shadow too, so the check made by the next activity finds everything
        // granted.
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS);
        int[] all = {granted, granted, granted, granted, granted};
        home.onRequestPermissionsResult(10001, PermissionConstants.PERMISSIONS, all);
        assertTrue(home.locationPermissionGranted && home.storagePermissionGranted && home.phonePermissionGranted);
        assertNull(shadowOf(home()).getLastRequestedPermission()); // all granted: nothing asked
    }

    @Test
    public void backAsksToExitAndConfirmFinishes() {
        PermissionUtils.put(app, "isAgree", true);
        HomeActivity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // Cancel only closes the dialog; home keeps running.
        exit.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(home.isFinishing());

        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // 1.4 s falls before the self-close delay; the extra 0.2 s takes the clock to 1.6 s, past
        // it.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertFalse(exitScreen.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // closes itself after 1.5 s
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void aClosedHomeNoLongerHearsTheExitDialogOfTheNextOne() {
        PermissionUtils.put(app, "isAgree", true);
        List<Throwable> uncaught = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here, so one raised by reaching the destroyed
        // first activity shows up in the list.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
            first.get().onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
            // The first activity is fully destroyed before the second one opens.
            first.pause().stop().destroy();

            HomeActivity home = home();
            home.onBackPressed();
            // Cancelling the second activity's dialog must not reach the first, destroyed
            // activity.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(List.of(), uncaught);
            assertFalse(home.isFinishing());
        } finally {
            // Restores the global handler so later tests are unaffected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void homeKeyClosesHomeOnlyWhileItsAdShows() {
        PermissionUtils.put(app, "isAgree", true);
        HomeActivity home = home();
        // The activity reacts to this broadcast only when the reason is "homekey".
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        app.sendBroadcast(homeKey);
        shadowOf(getMainLooper()).idle();
        assertFalse(home.isFinishing()); // no ad loaded: nothing to show, home stays

        // Set directly to stand for an ad on screen.
        home.adShowing = true;
        // Any other reason is ignored even while the flag is set.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "assist"));
        shadowOf(getMainLooper()).idle();
        assertFalse(home.isFinishing());
        app.sendBroadcast(homeKey);
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}

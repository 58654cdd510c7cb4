/*
 * Walks the permission repair page, which counts missing grants in denied_count and sends the user
 * to the matching system settings screen. The fast-repair test steps through each screen, changing
 * shadow state between pause and resume to stand for the user coming back. It ends by checking
 * that the home tab hides its repair entry. The row test taps each row while grants are missing,
 * and again once all are present, when a tap only shows a toast. The page is reached through its
 * route, so it receives the intent the app would send.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.util.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepairJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PermissionRepairActivity> page;

    private TextView open() {
        ARouter.init(app);
        // greenChannel skips the router's interceptors, so the page opens directly.
        ARouter.getInstance().build("/clean/permission/repair/old").greenChannel().navigation();
        page = Robolectric.buildActivity(PermissionRepairActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return page.get().findViewById(R.id.denied_count);
    }

    /** The settings page the repair page opened last (null: none). */
    private String opened() {
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        // Settings screens are started by action with no component. A start naming a component is
        // the page's own guide, so the next start is read instead.
        if (next != null && next.getComponent() != null) next = shadowOf(page.get()).getNextStartedActivity(); // past the guide
        return next == null ? null : next.getAction();
    }

    private static void tapDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void fastRepairWalksEachMissingGrantThenHomeHidesTheEntry() {
        TextView denied = open();
        // Three grants are missing at first, and the repair dialog opens by itself.
        assertEquals("3", denied.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapDialog(R.id.dialog_confirm);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened());
        // Pausing and resuming stands for returning from settings; the count drops and the next
        // screen opens.
        page.pause().resume();
        assertEquals("2", denied.getText().toString());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened());
        // The overlay permission is granted before returning, taking the count to one.
        ShadowSettings.setCanDrawOverlays(true);
        page.pause().resume();
        assertEquals("1", denied.getText().toString());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened());
        page.pause().resume();
        // Nothing is left to open; confirming the final dialog brings the count to zero.
        assertNull(opened());
        tapDialog(R.id.dialog_confirm);
        assertEquals("0", denied.getText().toString());
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.third_granted).getVisibility());
        assertEquals(View.GONE, page.get().findViewById(R.id.third_denied).getVisibility());

        // A home built after the repair hides the repair entry on its clean tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.cleanFragment.repairAnim.getVisibility());
    }

    @Test
    public void rowsAskOnlyForWhatIsMissing() {
        // Disabling notifications adds a fourth missing grant.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        TextView denied = open();
        // The automatic dialog is cancelled so the rows can be tapped one at a time.
        tapDialog(R.id.dialog_cancel);
        assertEquals("4", denied.getText().toString());
        page.get().findViewById(R.id.floatview).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened());
        page.get().findViewById(R.id.notification).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened());
        page.get().findViewById(R.id.floatview_in_desk).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened());
        page.get().findViewById(R.id.auto).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened());
        page.pause().resume();
        // Returning shows the dialog again, and it is cancelled as well.
        tapDialog(R.id.dialog_cancel);
        assertEquals("auto-start refused stays missing", "3", denied.getText().toString());

        // Auto-start counts as granted only through this stored flag.
        PermissionUtils.put(app, "USER_AUTO_ENABLE", true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        page.pause().resume();
        assertEquals("0", denied.getText().toString());
        // With nothing missing, each row opens nothing and shows the done toast; the fast-clean
        // button shows the all-done toast.
        for (int row : new int[]{R.id.floatview, R.id.floatview_in_desk, R.id.notification, R.id.auto}) {
            page.get().findViewById(row).performClick();
            assertNull(opened());
        }
        assertEquals(app.getString(R.string.permission_done_tip), ShadowToast.getTextOfLatestToast());
        page.get().findViewById(R.id.fast_clean).performClick();
        assertNull(opened());
        assertEquals(app.getString(R.string.permission_done_all_tip), ShadowToast.getTextOfLatestToast());
    }
}

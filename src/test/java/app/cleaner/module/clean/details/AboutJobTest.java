/*
 * Robolectric tests of the about page, reached through its ARouter path as the app does. Sharing
 * builds a chooser around a plain-text send intent that carries the app's share text. Five quick
 * taps on the title open BackdoorActivity, whose password gate reveals the channel name.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {
    /**
     * Under Robolectric, navigation only queues a start; the queued intent is then built through
     * setup() into a fully resumed activity that keeps the route's extras.
     */
    private ActivityController<AboutActivity> openAbout() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/wifi/main/personal/about").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup();
    }

    @Test
    public void shareSendsTheAppText() {
        AboutActivity about = openAbout().get();
        AboutActivityBinding binding = (AboutActivityBinding) about.getBinding();
        assertEquals(about.getString(R.string.app_name), binding.titleText.getText().toString());
        binding.itemSecond.performClick();

        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(about.getString(R.string.about_share), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the prefix is checked; whatever follows the app name is not.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                about.getString(R.string.personal_share_content) + about.getString(R.string.app_name)));
    }

    @Test
    public void fiveTitleTapsWithinFiveSecondsOpenTheChannelPage() {
        ActivityController<AboutActivity> controller = openAbout();
        AboutActivity about = controller.get();
        View title = ((AboutActivityBinding) about.getBinding()).titleText;
        title.performClick();
        about.clickTimes.set(0, about.clickTimes.get(0) - 6000); // that tap was 6 s ago (app reads the wall clock)
        tap(title, 4);
        // The first tap is now 6 s old, so these five taps span more than five seconds and must
        // open nothing.
        assertNull("five taps over 6 s", shadowOf(about).getNextStartedActivity());
        // A sixth tap makes the last five all recent, so the page opens.
        title.performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(BackdoorActivity.class.getName(), next.getComponent().getClassName());
        // Pausing clears the tap record, so four more taps do not add up to five with the earlier
        // ones.
        controller.pause().resume();
        tap(title, 4);
        assertNull("pause forgets the taps", shadowOf(about).getNextStartedActivity());

        BackdoorActivity backdoor = Robolectric.buildActivity(BackdoorActivity.class, next).setup().get();
        BackdoorBinding page = backdoor.getBinding();
        // A password one character short leaves the input shown and the channel hidden.
        page.etPassword.setText("wifi12");
        page.btnConfirm.performClick();
        assertEquals(View.GONE, page.tvChannel.getVisibility());
        assertEquals(View.VISIBLE, page.layoutInput.getVisibility());
        page.etPassword.setText("wifi123");
        page.btnConfirm.performClick();
        assertEquals(View.VISIBLE, page.tvChannel.getVisibility());
        assertEquals(View.GONE, page.layoutInput.getVisibility());
        assertEquals(CleanApplication.getInstance().getChannelName(), page.tvChannel.getText().toString());
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }
}

/*
 * Robolectric tests of the clean-details page, reached through its ARouter route. They cover which
 * detail page each clean type gets, the move from animation to result, and what back does during
 * and after cleaning. They also check how finishing posts a CleanEvent and marks the task in
 * CleanTaskManager, depending on the permission extra and on the notification and
 * battery-exemption grants.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;
import com.wifi.app.task.CleanTaskManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CleanDetailsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ARouter.init(app);
    }

    /** Routes to /wifi/clean/details as the clean tab does. */
    private ActivityController<CleanDetailsActivity> route(String type, boolean notPermission) {
        // The extras mirror what the clean tab passes; the title is built from the type, for
        // example "Title clean_wx", so the result page's title bar can be checked against it.
        ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", type)
                .withString("extra_action_title", "Title " + type)
                .withBoolean("extra_not_permission", notPermission).navigation();
        // Returns the controller before any lifecycle step, so a test can step through the
        // lifecycle itself.
        return Robolectric.buildActivity(CleanDetailsActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private CleanDetailsActivity open(String type, boolean notPermission) {
        return route(type, notPermission).setup().get();
    }

    private void grants(boolean notifications, boolean batteryExempt) {
        // Sets the two system grants whose state decides, in these tests, whether finishing marks
        // the task.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(notifications);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), batteryExempt);
    }

    private static FragmentCleanResultBinding result(CleanDetailsActivity page) {
        // Runs pending main-thread work first, so a just-committed result fragment has its view
        // and binding.
        ShadowLooper.idleMainLooper();
        return ((ResultFragment) page.resultFragment).getBinding();
    }

    @Test
    public void animationThenResultThenBackReportsAndMarks() {
        List<CleanEvent> events = new ArrayList<>();
        EventBus.getInstance().toObservable(CleanEvent.class).subscribe(events::add);
        CleanTaskManager.getInstance().setMarked(false, "clean_wx"); // its store outlives a test
        grants(false, true);
        // Stops after create and start, before postCreate and resume, so back can be tried while
        // the animation page is up.
        ActivityController<CleanDetailsActivity> c = route("clean_wx", true).create().start();
        CleanDetailsActivity page = c.get();
        assertTrue(page.detailFragment instanceof AnimFragment);
        page.onBackPressed();
        assertFalse("no back while cleaning", page.isFinishing());
        c.postCreate(null).resume().visible();

        CleanTabJobTest.idle(10);
        assertTrue(page.resultFragment.isVisible());
        assertEquals(View.GONE, page.findViewById(R.id.fl_clean_fun_content).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_clean_fun_result).getVisibility());
        FragmentCleanResultBinding result = result(page);
        assertEquals("Title clean_wx", result.titleBar.titleView.getText().toString());
        assertEquals(app.getString(R.string.result_again_result), result.descText.getText().toString());

        // With the result up, back now leaves, and this path both reports and marks even though
        // notifications are off.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(1, events.size());
        assertEquals(2003, events.get(0).getCode());
        assertEquals("clean_wx", events.get(0).type);
        assertTrue(CleanTaskManager.getInstance().isMarked("clean_wx"));
    }

    @Test
    public void withPermissionFinishMarksTheTaskByTheExtraGrant() {
        List<CleanEvent> events = new ArrayList<>();
        EventBus.getInstance().toObservable(CleanEvent.class).subscribe(events::add);
        // Marked beforehand to show that opening with the permission extra clears the mark.
        CleanTaskManager.getInstance().setMarked(true, "clean_qq");
        grants(true, false);
        CleanDetailsActivity page = open("clean_qq", true);
        assertFalse("opening with permission starts the task anew", CleanTaskManager.getInstance().isMarked("clean_qq"));
        // Called directly: while the battery exemption is missing, the task stays unmarked, and
        // once both grants hold it is marked; neither call posts an event.
        page.finishWithReport();
        assertFalse(CleanTaskManager.getInstance().isMarked("clean_qq"));
        grants(true, true);
        page.finishWithReport();
        assertTrue(CleanTaskManager.getInstance().isMarked("clean_qq"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void typeChoosesThePage() {
        // Each type picks its own detail page; an unknown type gets none, and back then leaves at
        // once.
        assertTrue(open("clean_wx", false).detailFragment instanceof CleanDataHolder);
        assertTrue(open("clean_uninstall_residue", false).detailFragment instanceof UninstallResidueFragment);
        CleanDetailsActivity virus = open("clean_virus_kill", true);
        assertTrue("virus kill ignores the permission flag", virus.detailFragment instanceof VirusKillFragment);
        ((VirusKillFragment) virus.detailFragment).actionButton.performClick();
        assertEquals(app.getString(R.string.clean_virus_safe), result(virus).descText.getText().toString());
        CleanDetailsActivity unknown = open("clean_unknown", false);
        assertNull(unknown.detailFragment);
        unknown.onBackPressed();
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void residuePageShowsPlantedLeftoversAndFreesThem() throws Exception {
        // Plants a 5000-byte file in the data folder of a package that is not installed, as
        // leftovers of an uninstalled app.
        File junk = new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app/cache/x.dat");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[5000]);
        }
        // Clears the uninstall-residue state before the page scans.
        CleanFileManager.getInstance().reset(new int[]{CleanFileManager.TYPE_UNINSTALL_RESIDUE});
        CleanDetailsActivity page = open("clean_uninstall_residue", false);
        UninstallResidueFragment residue = (UninstallResidueFragment) page.detailFragment;
        // Polls up to 100 times, about 2 s of real time, until the action button is enabled.
        for (int i = 0; i < 100 && !residue.actionButton.isEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // FormatUtil formats the 5000 bytes into the size text the page is expected to show.
        String size = FormatUtil.formatFileSize(5000).toFullString();
        assertEquals(app.getString(R.string.clean_found_size, size), residue.summaryText.getText().toString());
        // The row shows the package name, two spaces, then the size.
        assertEquals("com.gone.app  " + size, ((TextView) residue.listLayout.getChildAt(0)).getText().toString());
        residue.actionButton.performClick();
        assertEquals(app.getString(R.string.clean_result_freed, size), result(page).descText.getText().toString());
        // Waits up to about 2 s for the deletion; the assert then checks that the whole
        // com.gone.app folder is gone, not just the file.
        for (int i = 0; i < 100 && junk.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(junk.getParentFile().getParentFile().exists());
    }
}

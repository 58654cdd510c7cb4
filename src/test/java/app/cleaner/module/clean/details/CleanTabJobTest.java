/*
 * Drives the clean tab of HomeActivity under Robolectric. One test scans a real junk file, checks
 * the size shown, then cleans it through CleanAnimActivity. Another taps every menu entry and
 * checks the intent it starts. A third answers storage requests with denial, and the last follows
 * the ad timer across bus events and page switches. openTab stores the activity controller in
 * home, so later steps can pause, resume or read shadows of that same activity. setUp runs first
 * to initialise routing, store the privacy agreement and clear the preference singleton.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimuilibrary.preferences.SPManager;
import com.hopemobi.cleananimuilibrary.ui.CleanAnimActivity;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util.PermissionUtils;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CleanTabJobTest {
    /**
     * Granted before the tests that need files, and compared in this order with what a tap without
     * storage requests.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The shadow of this application records every activity started from it, including starts made
     * through the router.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTab. answer and the tests that use home.get() need openTab to have run first.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Routing must be initialised before the tab routes any tap to CleanDetailsActivity or
        // PermissionRepairActivity.
        ARouter.init(app);
        // With the agreement stored, HomeActivity shows no privacy dialog and goes straight to its
        // permission request.
        PermissionUtils.put(app, "isAgree", true);
        // The engine keeps its preferences (last clean times) in a singleton that outlives a test.
        Field prefs = SPManager.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        // Nulling the static field makes the next access build a new instance, so state written
        // during an earlier test cannot change the result of this one.
        prefs.set(null, null);
    }

    private HomeFragment openTab() {
        // setup() drives create, start and resume, so the fragment's views exist before the test
        // reads them.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Each call consumes one recorded start, so the empty loop drains every start made during
        // setup. Later getNextStartedActivity calls then see only what the test's own taps start.
        while (shadowOf(app).getNextStartedActivity() != null) { // its own permission request
        }
        return home.get().cleanFragment;
    }

    /** Lets the pages run for a while; the real pauses let Lottie load its files on its own thread. */
    static void idle(int seconds) {
        // Each pass advances the main looper clock by 250 ms, so seconds × 4 passes cover the
        // requested time. For example, idle(4) runs 16 passes: 4 s of looper time, with 16 × 25 ms
        // = 0.4 s of real sleep between them.
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static void click(RecyclerView list, int row, int id) {
        // row indexes the children the list has currently laid out, not adapter positions. An id
        // of 0 clicks the row itself; any other id clicks the child view with that id.
        View item = list.getChildAt(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    /** The route the app just took: its clean type, title and permission flag. */
    private String routed() {
        // Takes the next start recorded on the application shadow and requires it to be the
        // details page.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanDetailsActivity.class.getName(), i.getComponent().getClassName());
        // Joins the three extras with "|" so one assertEquals checks them together, for example
        // "clean_wx|<title>|false". A missing boolean extra reads as false.
        return i.getStringExtra("extra_clean_type") + "|" + i.getStringExtra("extra_action_title") + "|"
                + i.getBooleanExtra("extra_not_permission", false);
    }

    @Test
    public void scanShowsJunkSizeThenCleanPlaysAnimationAndResult() throws Exception {
        // A 3000-byte file gives the scan something to find and the clean something to delete. The
        // test later checks that this file is gone.
        File junk = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog/x.log");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[3000]);
        // Granted before the page opens, so the tab scans instead of asking for storage.
        shadowOf(app).grantPermissions(STORAGE);
        HomeFragment tab = openTab();
        idle(4);
        // The fragment's own rubbishSize is formatted the same way, so the text checks follow
        // whatever total the scan found, not only the 3000 bytes written here.
        FormatUtil.FileSize found = FormatUtil.formatFileSize(tab.rubbishSize);
        assertEquals(found.mUnit.mFullValue, tab.sizeText.getText().toString());
        // Compared as floats with a 0.05 tolerance, since the rising number view shows a rounded
        // form of the size.
        assertEquals(Float.valueOf(found.mSize), Float.valueOf(tab.riseNumberView.getText().toString()), 0.05f);
        assertEquals(app.getString(R.string.home_label_clean_now), tab.scanText.getText().toString());
        assertEquals(app.getString(R.string.home_rubbish_details), tab.hintText.getText().toString());

        // Once the scan is done, the same button starts cleaning. The animation page is started
        // from the activity, so its shadow is read rather than the application's.
        tab.scanText.performClick();
        Intent anim = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("clean_rubbish", anim.getStringExtra(CleanAnimActivity.EXTRA_CLEAN_TYPE));
        // Robolectric only records started activities, so the intent is replayed into a newly
        // built CleanAnimActivity.
        CleanAnimActivity cleaning = Robolectric.buildActivity(CleanAnimActivity.class, anim).setup().get();
        idle(3);
        CleanResultFragment result = (CleanResultFragment) cleaning.getSupportFragmentManager().getFragments().get(0);
        // Worked number: 3000 / 1024 = 2.93, shown with one decimal as 2.9KB.
        assertEquals("已清理 2.9KB", result.getBinding().descText.getText().toString()); // the 3000 bytes it deleted
        assertTrue(result.resultAdapter.getItemCount() > 0);
        // Deletion can finish off the main thread, so the test polls up to 100 × 20 ms = 2 s
        // before asserting.
        for (int i = 0; i < 100 && junk.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse("the scanned junk is cleaned", junk.exists());
        result.getBinding().titleBar.backView.performClick();
        assertTrue(cleaning.isFinishing());

        // Pausing and resuming makes the tab refresh. After a clean it is expected to offer a new
        // scan, with the size text hidden.
        home.pause().resume();
        assertEquals(app.getString(R.string.home_label_scan_rubbish), tab.scanText.getText().toString());
        assertEquals(View.VISIBLE, tab.actionText.getVisibility());
        assertEquals(View.GONE, tab.sizeText.getVisibility());
    }

    @Test
    public void menuEntriesOpenTheirCleanPages() {
        shadowOf(app).grantPermissions(STORAGE);
        HomeFragment tab = openTab();
        // Listed in the grid's row order; each tile opens CleanAnimActivity directly with its type
        // rather than going through the details page.
        String[] types = {"clean_speed", "clean_rubbish", "clean_battery", "clean_cool_cpu"};
        assertEquals(types.length, tab.gridRecycler.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            click(tab.gridRecycler, i, R.id.ll_container);
            Intent anim = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(CleanAnimActivity.class.getName(), anim.getComponent().getClassName());
            assertEquals(types[i], anim.getStringExtra(CleanAnimActivity.EXTRA_CLEAN_TYPE));
        }
        // The Wi-Fi tab's cooling tile starts the same cooling type, recorded on the application
        // shadow.
        home.get().connectFragment.getView().findViewById(R.id.cpu_cooling_text).performClick(); // Wi-Fi tab tile
        assertEquals("clean_cool_cpu", shadowOf(app).getNextStartedActivity().getStringExtra(CleanAnimActivity.EXTRA_CLEAN_TYPE));
        // The permission flag is false throughout this test because storage was granted before the
        // tab opened.
        click(tab.appRecycler, 0, R.id.menu_button);
        assertEquals("clean_wx|" + app.getString(R.string.clean_wx) + "|false", routed());
        click(tab.appRecycler, 3, 0);
        assertEquals("clean_uninstall_residue|" + app.getString(R.string.home_fun_residual) + "|false", routed());
        click(tab.cleanRecycler, 0, 0);
        assertEquals("clean_virus_kill|" + app.getString(R.string.clean_virus_title) + "|false", routed());
        tab.videoAnim.performClick();
        assertEquals("clean_short_video|" + app.getString(R.string.home_fun_video) + "|false", routed());

        // Two taps in a row, with no looper time between them, so only the first may start the
        // repair page.
        tab.repairAnim.performClick();
        tab.repairAnim.performClick();
        assertEquals(PermissionRepairActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull("a second tap within 500 ms opens nothing", shadowOf(app).getNextStartedActivity());
    }

    /** Answers the page's latest permission request as the system does. */
    private void answer(int result) {
        // Takes the system permission request the activity started for a result. The same intent
        // is fed back, so the activity can match the reply to its request.
        Intent ask = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per requested name, all set to the given answer.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // The result code is RESULT_OK even for a denial, because the per-permission array carries
        // the answers.
        shadowOf(home.get()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void withoutStorageFeaturesAskThenOpenTheAnimationPage() {
        // Storage is not granted, so opening the tab asks for it at once; the first answer denies
        // that request.
        HomeFragment tab = openTab();
        answer(PackageManager.PERMISSION_DENIED);
        // Each entry pairs the expected extra_clean_type with the clean_type extra. Concatenation
        // turns an absent clean_type into the text null.
        String[] codes = {"clean_wx|WeChat", "clean_qq|qq", "clean_short_video|null", "clean_uninstall_residue|null"};
        for (int i = 0; i < codes.length; i++) {
            click(tab.appRecycler, i, 0);
            // Every tap asks for both storage permissions in the STORAGE order.
            assertArrayEquals(STORAGE, shadowOf(home.get()).getLastRequestedPermission().requestedPermissions);
            answer(PackageManager.PERMISSION_DENIED);
            // After the denial the page still opens, but with extra_not_permission set to true.
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(codes[i], page.getStringExtra("extra_clean_type") + "|" + page.getStringExtra("clean_type"));
            assertTrue(page.getBooleanExtra("extra_not_permission", false));
        }
        tab.videoAnim.performClick();
        // The video tile, tapped with storage still missing, routes with the flag true and no
        // answer in between.
        assertTrue(routed().endsWith("|true"));
    }

    @Test
    public void adTimerFollowsBusEventsAndTabVisibility() {
        HomeFragment tab = openTab();
        // While the clean tab is shown, the ad interval message is queued.
        assertTrue(tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));
        EventBus.getInstance().post(new CleanEvent(2001));
        // The test expects event 2001 to remove the queued message and event 2002 to queue it
        // again.
        assertFalse(tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));
        EventBus.getInstance().post(new CleanEvent(2002));
        assertTrue(tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));

        ((HomeBinding) home.get().getBinding()).viewPager.setCurrentItem(0);
        // Switching the pager to page 0 hides the clean tab, which removes the timer.
        assertFalse(tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));
        EventBus.getInstance().post(new CleanEvent(2002));
        assertFalse("hidden tab keeps its timer off", tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));

        ((HomeBinding) home.get().getBinding()).viewPager.setCurrentItem(1);
        // Six seconds of looper time let the ad request and its retry run out. After that, no
        // request is in flight and the interval timer is queued again.
        idle(6);
        assertEquals("no ad: one retry, then the count resets", 0, tab.adCount);
        assertFalse(tab.adRequesting);
        assertTrue(tab.adHandler.hasMessages(tab.MSG_AD_INTERVAL));
    }
}

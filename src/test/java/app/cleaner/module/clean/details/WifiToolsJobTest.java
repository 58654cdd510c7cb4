/*
 * Robolectric tests that drive the app's Wi-Fi tool pages the way a user would: each test builds a
 * route request, lets the ARouter stub start an activity, takes the recorded Intent and brings
 * HostActivity up with it, then clicks, waits and reads the shown views of its current fragment.
 * ARouter must be initialised before any request, which setUp does for every test. Asynchronous
 * work is driven by hand, by idling or stepping the main looper, and waitFor adds short real
 * sleeps for work on other threads. Some tests also check flags the pages store through
 * PermissionUtils.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class WifiToolsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Fills the route table from the manifest; without it navigation finds no route, starts
        // nothing, and open would read a null Intent.
        ARouter.init(app);
    }

    private HostActivity open(Postcard card) {
        // navigation runs the stub's interceptors and then startActivity, but Robolectric only
        // records that Intent, and getNextStartedActivity takes it off the queue.
        card.navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup carries the activity through create, start and resume, so callers can read its
        // current fragment and that fragment's view as soon as open returns.
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    /** Idles the main looper (with real pauses for Lottie's loader thread) until the condition holds. */
    private static void waitFor(BooleanSupplier done) {
        // At most 300 rounds of 100 ms looper time plus a 10 ms real sleep, which is about 30 s of
        // simulated time and 3 s of real waiting before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        // The condition is checked once more after the loop, so running out of rounds fails the
        // test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        // Fails the test with an exception if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts under a view. */
    private static String dump(View v) {
        StringBuilder b = new StringBuilder();
        // Walks the tree depth first. isShown is false when the view or any ancestor is hidden, so
        // hidden labels are skipped; for example, two visible labels "A" and "B" give "A|B|".
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private String str(int id) {
        return app.getString(id);
    }

    private Postcard tool(String type, int title) {
        // The stub's proceed copies both extras from the Postcard's Bundle into the started
        // Intent.
        return ARouter.getInstance().build("/wifi/main/details").withString("wifi_function_type", type)
                .withInt("wifi_function_title_res_id", title);
    }

    @Test
    public void speedTestRunsAndShowsDelayAndResult() {
        HostActivity a = open(tool("wifi_network_test", R.string.wifi_network_test_title));
        NetworkTestFragment page = (NetworkTestFragment) a.current;
        View root = page.getView();
        // Collections.fill keeps the list sizes and fixes every sample, so the expected figures
        // are known: 3<<20 = 3,145,728 shows as "3MB/s" and 1<<20 = 1,048,576 as "1MB/s".
        Collections.fill(page.getViewModel().downloadSamples, 3L << 20);
        Collections.fill(page.getViewModel().uploadSamples, 1L << 20);
        page.getBinding().testButton.performClick();
        // The result line turning visible marks the end of the run.
        waitFor(() -> root.findViewById(R.id.result_text).getVisibility() == View.VISIBLE);
        // The end screen: the measured figures and the result, not the running status.
        assertFalse(root.findViewById(R.id.status_text).isShown());
        assertTrue(root.findViewById(R.id.progress_layout).isShown());
        assertEquals("3MB/s", text(root, R.id.download_speed_text) + text(root, R.id.download_unit_text));
        assertEquals("1MB/s", text(root, R.id.upload_speed_text) + text(root, R.id.upload_unit_text));
        // The percentage may be any run of digits, so only the sentence shape is checked.
        assertTrue(text(root, R.id.result_text).matches("网速超过了\\d+%的用户"));
        // At the end of a run the button still carries the cancel text.
        assertEquals(str(R.string.wifi_cancel_speed_test), page.getBinding().testButton.getText().toString());
        assertEquals(str(R.string.wifi_net_delay_unit), text(root, R.id.speed_title));
        assertTrue(text(root, R.id.speed_value).matches("\\d+"));
        // With no run in progress, back is not held and the activity finishes.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void runningSpeedTestKeepsPageUntilCancelled() {
        HostActivity a = open(tool("wifi_network_test", R.string.wifi_network_test_title));
        NetworkTestFragment page = (NetworkTestFragment) a.current;
        View root = page.getView();
        page.getBinding().testButton.performClick();
        // Tasks are stepped one at a time until the download progress reaches 3, which leaves the
        // test mid-run; the 1000-task cap stops the loop if progress never gets there.
        for (int i = 0; i < 1000 && page.mDownloadProgress < 3; i++) {
            shadowOf(a.getMainLooper()).runOneTask();
        }
        assertEquals(str(R.string.wifi_cancel_speed_test), page.getBinding().testButton.getText().toString());
        // While a run is in progress, back is swallowed and the page stays.
        a.onBackPressed();
        assertFalse(a.isFinishing());

        // The button reads cancel at this point, so this second click stops the run.
        page.getBinding().testButton.performClick();
        // Ten seconds of looper time lets the cancel and any delayed work finish before the reset
        // state is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(str(R.string.wifi_start_speed_test), page.getBinding().testButton.getText().toString());
        // "- -" is the reset placeholder for the delay value, and the result line is gone again.
        assertEquals("- -", text(root, R.id.speed_value));
        assertEquals(View.GONE, root.findViewById(R.id.result_text).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void securityCheckShowsResultPageWhoseNextToolRunsAgainResult() {
        HostActivity a = open(tool("wifi_security_check", R.string.wifi_security_check_title));
        // The security check ends by replacing the current fragment, and its view is created
        // later, so the test waits on both.
        waitFor(() -> a.current instanceof FunctionResultFragment && a.current.getView() != null);
        FragmentResultBinding result = ((FunctionResultFragment) a.current).getBinding();
        assertEquals(str(R.string.wifi_security_check_result), result.resultContent.getText().toString());
        assertEquals(str(R.string.result_check_desc), result.resultDesc.getText().toString());

        // The next-tool rows leave out the tool just used; a row opens its tool.
        String rows = dump(result.recyclerView);
        // dump reads only shown text; the label of the tool just used must be absent from every
        // row.
        assertFalse(rows.contains(str(R.string.home_network_safety)));
        View optimize = null;
        // The last row that shows the optimise label wins. If no row shows it, optimize stays null
        // and the click below fails the test.
        for (int i = 0; i < result.recyclerView.getChildCount(); i++) {
            View row = result.recyclerView.getChildAt(i);
            if (dump(row).contains(str(R.string.intelligent_clean))) optimize = row;
        }
        optimize.findViewById(R.id.item_result_next).performClick();
        // The row click goes through ARouter as well, so the new Intent is taken from
        // Robolectric's queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("wifi_auto_optimize", next.getStringExtra("wifi_function_type"));

        // After a security check the auto-optimize run reports "optimised again".
        HostActivity b = Robolectric.buildActivity(HostActivity.class, next).setup().get();
        // This result text differs from the one a stand-alone auto-optimize run shows in
        // autoOptimizeAndBoostShowTheirResults.
        waitFor(() -> b.current instanceof FunctionResultFragment && b.current.getView() != null);
        assertEquals(str(R.string.result_again_result),
                ((FunctionResultFragment) b.current).getBinding().resultContent.getText().toString());
    }

    @Test
    public void autoDetectStartOpensTheDetectionPageWhichEndsOnItsLoadingView() {
        // The stored flag must be set before HomeActivity starts with extra_from_auto.
        PermissionUtils.put(app, "auto_detect", true);
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("extra_from_auto", true)).setup();
        // Idles the looper so that work the home page posted, including the start of the detection
        // page, runs.
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(app).getNextStartedActivity();
        // Intents for other activities are skipped. If the queue runs out first, page becomes null
        // and the next assert fails with an exception.
        while (page != null && !HostActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(app).getNextStartedActivity(); // the home's own permission request
        }
        assertEquals("wifi_details_detection", page.getStringExtra("wifi_function_type"));
        HostActivity d = Robolectric.buildActivity(HostActivity.class, page).setup().get();
        View root = d.current.getView();
        assertTrue(d.current instanceof app.wifi.ui.tools.network.WifiDetectionFragment);
        // The detection page ends on its loading view, and the result layout stays hidden.
        waitFor(() -> root.findViewById(R.id.loading_text).isShown());
        assertFalse(root.findViewById(R.id.result_layout).isShown());
        // The visit leaves the IS_SECOND_ENTER flag stored as true.
        assertTrue(PermissionUtils.getBoolean(app, "IS_SECOND_ENTER"));
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    @Test
    public void autoOptimizeAndBoostShowTheirResults() {
        // With no security check run before it, auto-optimize reports the plain detection result
        // rather than the "again" text.
        HostActivity a = open(tool("wifi_auto_optimize", R.string.wifi_detection_title));
        waitFor(() -> a.current instanceof FunctionResultFragment && a.current.getView() != null);
        assertEquals(str(R.string.wifi_detection_result),
                ((FunctionResultFragment) a.current).getBinding().resultContent.getText().toString());

        // The boost count of 25 passes as an extra and comes back as the format argument of the
        // expected result text.
        HostActivity b = open(tool("wifi_details_boost", R.string.wifi_boost_title).withInt("wifi_boost_num", 25));
        waitFor(() -> b.current instanceof FunctionResultFragment && b.current.getView() != null);
        FragmentResultBinding result = ((FunctionResultFragment) b.current).getBinding();
        assertEquals(app.getString(R.string.home_accelerate_tip_result, 25), result.resultContent.getText().toString());
        assertEquals(str(R.string.result_boost_desc), result.resultDesc.getText().toString());
        // A boost run stores a true flag under its own tool type.
        assertTrue(PermissionUtils.getBoolean(app, "wifi_details_boost"));
    }
}

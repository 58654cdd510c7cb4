package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.wifi.app.task.CleanTaskManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Opens /wifi/clean/details as the clean tab does. */
    private CleanDetailsActivity open(String type, boolean notPermission) {
        ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", type)
                .withString("extra_action_title", "Title " + type)
                .withBoolean("extra_not_permission", notPermission).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CleanDetailsActivity.class, intent).setup().get();
    }

    private void grants(boolean notifications, boolean batteryExempt) {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(notifications);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), batteryExempt);
    }

    @Test
    public void animationThenResultThenBackFinishes() {
        CleanDetailsActivity page = open("clean_wx", true);
        assertTrue(page.detailFragment instanceof AnimFragment);
        page.onBackPressed();
        assertFalse("no back while cleaning", page.isFinishing());

        CleanTabJobTest.idle(10);
        assertTrue(page.resultFragment.isVisible());
        assertEquals(View.GONE, page.findViewById(R.id.fl_clean_fun_content).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_clean_fun_result).getVisibility());
        FragmentCleanResultBinding result = ((ResultFragment) page.resultFragment).getBinding();
        assertEquals("Title clean_wx", result.titleBar.titleView.getText().toString());
        assertEquals(app.getString(R.string.result_again_result), result.descText.getText().toString());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void finishReportsAndMarksTheTaskByGrants() {
        List<CleanEvent> events = new ArrayList<>();
        EventBus.getInstance().toObservable(CleanEvent.class).subscribe(events::add);

        grants(false, true);
        CleanDetailsActivity page = open("clean_qq", true);
        CleanTabJobTest.idle(10);
        ((ResultFragment) page.resultFragment).getBinding().titleBar.backView.performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, events.size());
        assertEquals(2003, events.get(0).getCode());
        assertEquals("clean_qq", events.get(0).type);
        assertTrue(CleanTaskManager.getInstance().isMarked("clean_qq"));

        grants(true, false);
        page = open("clean_qq", true);
        assertFalse("opening with permission starts the task anew", CleanTaskManager.getInstance().isMarked("clean_qq"));
        page.finishWithReport();
        assertFalse(CleanTaskManager.getInstance().isMarked("clean_qq"));
        grants(true, true);
        page.finishWithReport();
        assertTrue(CleanTaskManager.getInstance().isMarked("clean_qq"));
        assertEquals(1, events.size());
    }

    @Test
    public void typeChoosesThePage() {
        assertTrue(open("clean_wx", false).detailFragment instanceof CleanDataHolder);
        assertTrue(open("clean_uninstall_residue", false).detailFragment instanceof UninstallResidueFragment);
        assertTrue("virus kill ignores the permission flag",
                open("clean_virus_kill", true).detailFragment instanceof VirusKillFragment);
        CleanDetailsActivity unknown = open("clean_unknown", false);
        assertNull(unknown.detailFragment);
        unknown.onBackPressed();
        assertTrue(unknown.isFinishing());
    }
}

package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepairJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void probe() {
        ARouter.init(app);
        ARouter.getInstance().build("/clean/permission/repair/old").greenChannel().navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<PermissionRepairActivity> c = Robolectric.buildActivity(PermissionRepairActivity.class, intent).setup();
        PermissionRepairActivity a = c.get();
        ShadowLooper.idleMainLooper();
        TextView denied = a.findViewById(R.id.denied_count);
        System.out.println("P denied " + denied.getText());
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("P dialog " + d + " " + d.isShowing());
        d.findViewById(R.id.dialog_confirm).performClick();
        for (int i = 0; i < 6; i++) {
            Intent n = shadowOf(a).getNextStartedActivity();
            Intent n2 = shadowOf(app).getNextStartedActivity();
            System.out.println("P started " + n + " / " + n2 + " dialog " + ShadowDialog.getLatestDialog() + " denied " + denied.getText());
            c.pause().resume();
            ShadowLooper.idleMainLooper();
        }
        Dialog d2 = ShadowDialog.getLatestDialog();
        System.out.println("P dialog2 " + d2 + " " + d2.isShowing()+ " " + ((TextView) d2.findViewById(R.id.dialog_title)).getText());
        d2.findViewById(R.id.dialog_confirm).performClick();
        System.out.println("P denied " + denied.getText());
        a.findViewById(R.id.floatview).performClick();
        System.out.println("P toast " + ShadowToast.getTextOfLatestToast());
    }
}

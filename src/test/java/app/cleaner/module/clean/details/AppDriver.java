/*
 * Walks the app screen by screen under Robolectric. Each intent a page starts is built into the
 * next activity, and the main looper is drained in real time so network replies arrive. Any dialog
 * shown is captured and confirmed, and at the end the home tabs are clicked in turn. Each capture
 * draws the view tree into a bitmap and collects its visible texts; count numbers both the printed
 * headers and the file names.
 */
package app.cleaner.module.clean.details;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.goodhelper.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * Starts the app: the API server stand-in on loopback, LauncherActivity, then each activity it starts, then each
 * home tab. Prints every screen reached and saves a screenshot of it in target/screens/.
 * Run: mvn -q test -Dtest=AppDriver -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {
    private final File dir = new File("target/screens");
    /**
     * The number of screens saved so far; once it reaches ten, no further activity is started.
     */
    private int count;

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The server is stopped in finally, so a failing step does not leave it running.
        try {
            dir.mkdirs();
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Intent next;
            // The walk ends when the current activity starts nothing more or ten screens have been
            // saved; a skipped system intent moves on to the next queued start.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && count < 10) {
                if (next.getComponent() == null) { // a system page (settings...): not part of the app
                    System.out.println("   starts " + next);
                    continue;
                }
                // The class is loaded by the component's name and built with the started intent,
                // so the new page receives its extras.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                for (int i = 0; i < 50; i++) { // let the server's answers land (real time), the clock stands still
                    Thread.sleep(20);
                    shadowOf(getMainLooper()).idle();
                }
                show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the splash waits 1 s for its ad
                // Only the latest dialog is checked, once per screen; a dialog that has already
                // been dismissed fails the isShowing test and is skipped.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    show(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                    dialog.findViewById(R.id.dialog_confirm).performClick(); // agree, as the user would
                    shadowOf(getMainLooper()).idle();
                }
            }
            // Tabs are visited only when the walk ends on the home page.
            if (activity instanceof HomeActivity) {
                for (TabItemView tab : ((HomeBinding) ((HomeActivity) activity).getBinding()).tabs.tabs) {
                    tab.performClick();
                    // Half a second of looper time lets each tab's page switch settle before the
                    // capture.
                    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                    show("HomeActivity-tab-" + tab.labelView.getText(), activity.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    private void show(String name, View root) throws Exception {
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // drawing also settles a pager's scroll, so texts are read after it
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Prints the running screen number and at most the first 16 texts, joined by bars.
        System.out.println("== screen " + (++count) + ": " + name + "\n   " + String.join(" | ", texts.subList(0, Math.min(16, texts.size()))));
        // The two-digit number comes first so the files sort in visit order, for example
        // 03-HomeActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) { // hidden or off screen (other pages)
            return;
        }
        // Empty texts are skipped and line breaks are flattened, so each text stays on one printed
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // Depth-first in child order, so texts are listed in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

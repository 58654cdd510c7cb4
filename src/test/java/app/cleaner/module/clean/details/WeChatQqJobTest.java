/*
 * Tests the WeChat and QQ cleaning pages and holds helpers that the short-video test imports
 * statically. Files are planted under tencent paths on external storage with fixed sizes and
 * times. The clean-details page is opened through ARouter as the app does, and the WeChat/QQ tab
 * activity is built directly or from a row click. Scans and deletes finish off the main thread, so
 * await polls in real time while draining the main looper. item, box and size force a RecyclerView
 * layout so its rows can be reached.
 */
package app.cleaner.module.clean.details;

import static app.cleaner.module.clean.details.CleanWxQqDetailsActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.qqclean.QQCleanConstant;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeChatQqJobTest {
    /**
     * Base modification time for planted files; tests add 200_000 ms steps to fix their order by
     * date.
     */
    static final long T0 = 1_600_000_000_000L;
    /**
     * WeChat emoji folder for user u1, relative to external storage; the one-tap clean below
     * leaves files here alone.
     */
    static final String EMOJI = "tencent/MicroMsg/u1/emoji/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ARouter.init(app);
        WXCleanConstant.init();
        QQCleanConstant.init();
        // The cached array is static, so without clearing it scan results from one test would
        // carry into the next.
        CleanDataHolder.cacheCleanDataArray.clear();
    }

    /**
     * At most 300 rounds of idle then 10 ms sleep, so about 3 s of real time. On timeout it
     * returns silently and leaves the caller's own assertion to fail. The last idle runs UI work
     * posted right after the condition turned true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a zero-filled file of the given size under external storage, creating its folders,
     * and sets its modification time; for example 2048 bytes shows as 2KB in the pages.
     */
    static File plant(String path, int bytes, long time) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[bytes]);
        f.setLastModified(time);
        return f;
    }

    /** Opens /wifi/clean/details as the home feature list does, once its scan is done. */
    static ActivityController<CleanDetailsActivity> openPage(Application app, String type) throws Exception {
        // Navigates with the type and fixed extras, then builds the activity from the intent
        // ARouter started on the application, and waits until the fragment's view exists and its
        // action button is enabled.
        ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", type)
                .withString("extra_action_title", "T").withBoolean("extra_not_permission", false).navigation();
        ActivityController<CleanDetailsActivity> ctrl = Robolectric.buildActivity(CleanDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Fragment page = ctrl.get().detailFragment;
        await(() -> page.getView() != null && ((CleanPageFragment) page).actionButton.isEnabled());
        return ctrl;
    }

    static View item(RecyclerView rv, int i) {
        // A RecyclerView adds rows only after measure and layout, so it is laid out at 1080×1920
        // first; i indexes attached children, so rows beyond that area cannot be reached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    static CheckBox box(RecyclerView rv, int i) {
        return item(rv, i).findViewById(R.id.clean_file_check);
    }

    static String size(RecyclerView rv, int i) {
        return ((TextView) item(rv, i).findViewById(R.id.clean_file_size)).getText().toString();
    }

    /**
     * Opens the tab activity at index 0 for the given source and waits until the first tab's
     * controller has data.
     */
    private ActivityController<CleanWxQqDetailsActivity> openTabs(int from) throws Exception {
        ActivityController<CleanWxQqDetailsActivity> ctrl = Robolectric.buildActivity(CleanWxQqDetailsActivity.class,
                new Intent(app, CleanWxQqDetailsActivity.class).putExtra(EXTRA_FROM_TYPE, from).putExtra(EXTRA_INDEX, 0)).setup();
        CleanTypeController c = (CleanTypeController) ctrl.get().fragments.get(0);
        await(() -> c.getData() != null);
        return ctrl;
    }

    @Test
    public void wechatPageFindsJunkAndOneTapCleansIt() throws Exception {
        // The log, avatar and .tmp files total 2048 + 1024 + 1024 bytes, shown as 4KB in three
        // rows; the emoji file is not counted and must survive the clean.
        File log = plant("tencent/MicroMsg/xlog/a.log", 2048, T0);
        File avatar = plant("tencent/MicroMsg/u1/avatar/h.png", 1024, T0);
        File tmp = plant("tencent/MicroMsg/.tmp/t.dat", 1024, T0);
        File emoji = plant(EMOJI + "e.png", 4096, T0);
        CleanDetailsActivity a = openPage(app, "clean_wx").get();
        CleanDataHolder page = (CleanDataHolder) a.detailFragment;
        assertEquals(a.getString(R.string.clean_found_size, "4KB"), page.summaryText.getText().toString());
        assertEquals(3, page.listLayout.getChildCount());

        page.actionButton.performClick();
        await(() -> !log.exists() && !avatar.exists() && !tmp.exists());
        assertFalse(log.exists() || avatar.exists() || tmp.exists());
        assertTrue(emoji.exists());
        // The result fragment reports the same 4KB as freed; back then finishes the page.
        TextView desc = a.resultFragment.getView().findViewById(R.id.desc_text);
        assertEquals(a.getString(R.string.clean_result_freed, "4KB"), desc.getText().toString());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void qqRowOpensItsTabAndTabsFollowThePager() throws Exception {
        // Only the 2048-byte log makes up the 2KB summary; the row at index 2 opens the tab
        // activity for QQ, landing on pager item 2 with counts 2 and 1.
        plant("tencent/MobileQQ/shortvideo/a/v1.mp4", 100, T0);
        plant("tencent/MobileQQ/shortvideo/a/v2.mp4", 100, T0);
        plant("tencent/MobileQQ/photo/p.jpg", 100, T0);
        plant("tencent/MobileQQ/log/l.txt", 2048, T0);
        CleanDetailsActivity a = openPage(app, "clean_qq").get();
        assertEquals(a.getString(R.string.clean_found_size, "2KB"),
                ((CleanDataHolder) a.detailFragment).summaryText.getText().toString());
        ((CleanDataHolder) a.detailFragment).listLayout.getChildAt(2).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(FROM_CLEAN_QQ, intent.getIntExtra(EXTRA_FROM_TYPE, -1));

        CleanWxQqDetailsActivity d = Robolectric.buildActivity(CleanWxQqDetailsActivity.class, intent).setup().get();
        await(() -> "2".contentEquals(d.friendCount.getText()) && "1".contentEquals(d.otherCount.getText()));
        assertEquals("2", d.friendCount.getText().toString());
        assertEquals("1", d.otherCount.getText().toString());
        assertEquals(2, d.pager.getCurrentItem());
        assertEquals(View.VISIBLE, d.friendIndicator.getVisibility());
        assertEquals(View.GONE, d.emojiIndicator.getVisibility());

        // The first tab moves the pager to 0 and swaps the indicators; nothing is planted for it,
        // so once its data loads it shows the empty view.
        d.findViewById(R.id.first_tab).performClick();
        assertEquals(0, d.pager.getCurrentItem());
        assertEquals(View.VISIBLE, d.emojiIndicator.getVisibility());
        assertEquals(View.GONE, d.friendIndicator.getVisibility());
        CleanTypeController head = (CleanTypeController) d.fragments.get(0);
        await(() -> head.getData() != null);
        assertEquals(View.VISIBLE, head.emptyView.getVisibility());
        assertEquals(View.GONE, head.listView.getVisibility());
    }

    @Test
    public void qqTabSelectionRulesAndDeleteRemoveFilesFromDisk() throws Exception {
        // e3 is the newest and 2KB, so the default order puts it at row 0 and ticking that row
        // alone gives 2KB.
        File e1 = plant("tencent/MobileQQ/head/1.png", 1024, T0);
        File e2 = plant("tencent/MobileQQ/head/2.png", 1024, T0 + 200_000);
        File e3 = plant("tencent/MobileQQ/head/3.png", 2048, T0 + 400_000);
        CleanWxQqDetailsActivity d = openTabs(FROM_CLEAN_QQ).get();
        CleanTypeController c = (CleanTypeController) d.fragments.get(0);
        RecyclerView rv = c.listView;
        assertEquals("3", d.emojiCount.getText().toString());
        assertFalse(c.deleteButton.isEnabled());

        box(rv, 0).performClick();
        assertEquals(d.getString(R.string.clean_delete_size, "2KB"), c.deleteButton.getText().toString());
        assertTrue(c.deleteButton.isEnabled());
        assertFalse(c.selectAllView.isChecked());
        // Ticking the other two rows selects every file, which also ticks select-all.
        box(rv, 1).performClick();
        box(rv, 2).performClick();
        assertTrue(c.selectAllView.isChecked());

        // Select-all toggles: off clears all rows and disables delete, on ticks all again; then
        // unticking row 2, the oldest e1 at 1KB, leaves 2KB + 1KB = 3KB.
        c.selectAllView.performClick();
        assertFalse(c.deleteButton.isEnabled());
        assertFalse(box(rv, 0).isChecked());
        c.selectAllView.performClick();
        assertTrue(box(rv, 2).isChecked());
        box(rv, 2).performClick();
        assertFalse(c.selectAllView.isChecked());
        assertEquals(d.getString(R.string.clean_delete_size, "3KB"), c.deleteButton.getText().toString());

        // Delete asks for confirmation in a dialog; after confirming, only e1 remains, the count
        // drops to 1 and delete is disabled with nothing selected.
        c.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        await(() -> !e2.exists() && !e3.exists());
        assertFalse(e2.exists() || e3.exists());
        assertTrue(e1.exists());
        assertEquals("1", d.emojiCount.getText().toString());
        assertEquals(1, c.listAdapter.getItemCount());
        assertFalse(c.deleteButton.isEnabled());
    }

    @Test
    public void sortBySizeThenPreviewSelectsTheFileShown() throws Exception {
        // 2 << 20 bytes shows as 2MB; both 1KB files are newer, so one of them is row 0 by
        // default, and sorting by size brings the big gif to row 0.
        plant(EMOJI + "big.gif", 2 << 20, T0);
        plant(EMOJI + "s1.png", 1024, T0 + 200_000);
        plant(EMOJI + "s2.png", 1024, T0 + 400_000);
        ActivityController<CleanWxQqDetailsActivity> ctrl = openTabs(FROM_CLEAN_WX);
        CleanTypeController c = (CleanTypeController) ctrl.get().fragments.get(0);
        assertEquals(c.getString(R.string.clean_wx_details_emoji), ctrl.get().emojiTitle.getText().toString());
        assertEquals("1KB", size(c.listView, 0));
        c.typeTextView.performClick();
        c.popupWindow.performItemClick(1);
        assertEquals(c.getString(R.string.clean_sort_size), c.typeTextView.getText().toString());
        assertEquals("2MB", size(c.listView, 0));

        // Row 0 opens the preview at 1 of 3; ticking there selects the big gif in the controller's
        // data, so getCurSize equals its byte count.
        item(c.listView, 0).performClick();
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(ctrl.get()).getNextStartedActivity()).setup().get();
        await(() -> p.previewFragment.viewPager != null);
        assertEquals("1/3", p.header.titleView.getText().toString());
        assertFalse(p.selectBox.isChecked());
        p.selectBox.performClick();
        assertEquals(2 << 20, c.getData().getCurSize());
        // Paging to the second image shows 2/3 with an unticked box, since only the first image
        // was selected.
        p.previewFragment.viewPager.setCurrentItem(1);
        assertEquals("2/3", p.header.titleView.getText().toString());
        assertFalse(p.selectBox.isChecked());

        p.finish();
        // After the preview closes, resuming the tab activity carries the preview's selection into
        // the delete button text and the row 0 checkbox.
        ctrl.pause().resume();
        assertEquals(c.getString(R.string.clean_delete_size, "2MB"), c.deleteButton.getText().toString());
        assertTrue(box(c.listView, 0).isChecked());
    }
}

/*
 * Tests the short-video cleaning flow. Files are planted in a cache folder on external storage,
 * and the clean-details page is opened for clean_short_video. Its action button opens a grid
 * (DetailActivity) where files are selected, sorted and deleted. It reuses plant, openPage, await,
 * box and size from WeChatQqJobTest, and setUp resets CleanFileManager for the short-video type so
 * earlier scans do not leak in. Deletes finish off the main thread, so each check after a delete
 * first waits with await.
 */
package app.cleaner.module.clean.details;

import static app.cleaner.module.clean.details.WeChatQqJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobTest {
    /**
     * Cache folder, relative to external storage, that the planted files go into.
     */
    static final String DIR = "Android/data/com.ss.android.ugc.aweme/cache/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ARouter.init(app);
        CleanFileManager.getInstance().reset(new int[]{CleanFileManager.TYPE_SHORT_VIDEO});
    }

    /**
     * Clicks the page's action button and launches the started intent as DetailActivity, returning
     * the grid already set up.
     */
    private static DetailActivity openGrid(CleanDetailsActivity page) {
        ((CleanPageFragment) page.detailFragment).actionButton.performClick();
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void videoPageCountsCachesAndGridDeletesTheSelected() throws Exception {
        // Only the two mp4 files count: 3072 + 1024 bytes show as 4KB and the count as 2, while
        // the 5000-byte note.txt is left out.
        File v1 = plant(DIR + "v1.mp4", 3072, T0);
        File v2 = plant(DIR + "v2.mp4", 1024, T0 + 200_000);
        plant(DIR + "note.txt", 5000, T0);
        ActivityController<CleanDetailsActivity> ctrl = openPage(app, "clean_short_video");
        ShortVideoFragment page = (ShortVideoFragment) ctrl.get().detailFragment;
        assertEquals("4KB", page.summaryText.getText().toString());
        assertEquals(app.getString(R.string.clean_video_count, 2), page.descText.getText().toString());

        DetailActivity g = openGrid(ctrl.get());
        RecyclerView rv = g.recyclerView;
        assertTrue(g.selectAllBox.isChecked());
        assertEquals(g.getString(R.string.fast_clean_size, "4KB"), g.sizeText.getText().toString());
        // Row 0 is v2, the newer file, so unticking it leaves only v1's 3KB selected and clears
        // select-all.
        box(rv, 0).performClick();
        assertFalse(g.selectAllBox.isChecked());
        assertEquals(g.getString(R.string.fast_clean_size, "3KB"), g.sizeText.getText().toString());

        // The size text works as the delete button: only v1 goes, one row remains and the bottom
        // bar hides with nothing selected.
        g.sizeText.performClick();
        await(() -> !v1.exists());
        assertFalse(v1.exists());
        assertTrue(v2.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, g.bottomLayout.getVisibility());

        g.finish();
        // After the grid closes, resuming the details page refreshes it to v2 alone: 1KB and a
        // count of 1.
        ctrl.pause().resume();
        await(() -> "1KB".contentEquals(page.summaryText.getText()));
        assertEquals(app.getString(R.string.clean_video_count, 1), page.descText.getText().toString());
    }

    @Test
    public void sortBySizeSelectAllAndDeletingEverythingEmptiesTheGrid() throws Exception {
        File small = plant(DIR + "s.mp4", 1024, T0 + 400_000);
        File mid = plant(DIR + "m.mp4", 2048, T0 + 200_000);
        File big = plant(DIR + "b.mp4", 3072, T0);
        DetailActivity g = openGrid(openPage(app, "clean_short_video").get());
        RecyclerView rv = g.recyclerView;
        String openTitle = g.titleText.getText().toString();
        // The default order puts the newest file first, so row 0 is the 1KB s.mp4; sorting by size
        // then puts the 3KB file first and the 1KB file last.
        assertEquals("1KB", size(rv, 0));
        g.titleText.performClick();
        ListAdapter options = g.sortPopup.getListView().getAdapter();
        // The sort popup's first option equals the title shown on open, and the third differs from
        // it.
        assertEquals(openTitle, options.getItem(0));
        assertNotEquals(options.getItem(0), options.getItem(2));
        g.sortPopup.performItemClick(1);
        assertEquals(g.getString(R.string.clean_sort_size), g.titleText.getText().toString());
        assertEquals("3KB", size(rv, 0));
        assertEquals("1KB", size(rv, 2));

        // Select-all starts on, so the first click unticks everything and hides the bottom bar;
        // the second selects all three, 1 + 2 + 3 = 6KB.
        g.selectAllBox.performClick();
        assertEquals(View.GONE, g.bottomLayout.getVisibility());
        assertFalse(box(rv, 0).isChecked());
        g.selectAllBox.performClick();
        assertEquals(g.getString(R.string.fast_clean_size, "6KB"), g.sizeText.getText().toString());
        g.sizeText.performClick();
        await(() -> !small.exists() && !mid.exists() && !big.exists());
        assertFalse(small.exists() || mid.exists() || big.exists());
        // Once everything is deleted the grid shows its empty view, and the title falls back to
        // the opening label.
        assertEquals(openTitle, g.titleText.getText().toString());
        assertEquals(View.VISIBLE, g.emptyView.getVisibility());
        assertEquals(View.GONE, g.listContainer.getVisibility());
    }
}

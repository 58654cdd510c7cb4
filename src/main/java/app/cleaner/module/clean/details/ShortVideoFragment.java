/*
 * Fills CleanPageFragment's action, summary and description views for short-video caches.
 * onPageReady makes the button open DetailActivity, and every onResume loads the cache data again
 * and writes the total size and the file count.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

/** Short-video caches: their size, and the grid (DetailActivity) where they are picked and deleted. */
public class ShortVideoFragment extends CleanPageFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_short_video;
    }

    @Override
    protected void onPageReady() {
        actionButton.setText(R.string.clean_view_videos);
        actionButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), DetailActivity.class)));
    }

    /** Read again on each return, since the grid deletes from the same result. */
    @Override
    public void onResume() {
        super.onResume();
        CleanFileManager.getInstance().loadCleanFileData(CleanFileManager.TYPE_SHORT_VIDEO, (type, data) -> {
            // The load callback can arrive after the fragment has been detached, when getString
            // would throw, so it returns early.
            if (!isAdded()) {
                return;
            }
            summaryText.setText(formatSize(data.getTotalSize()));
            // The count is the size of data.getAll(), e.g. 37 files gives clean_video_count
            // formatted with 37.
            descText.setText(getString(R.string.clean_video_count, data.getAll().size()));
            actionButton.setEnabled(true);
        });
    }
}

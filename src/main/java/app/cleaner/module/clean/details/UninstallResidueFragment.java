/*
 * Loads the uninstall residue once the page is ready, shows the total size and one row per file
 * with its name and size, then enables the button, which deletes the files and shows the freed
 * size on the result page.
 */
package app.cleaner.module.clean.details;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

import java.io.File;

/** Folders left by uninstalled apps: listed, then deleted with one tap. */
public class UninstallResidueFragment extends CleanPageFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_uninstall_residue;
    }

    @Override
    protected void onPageReady() {
        actionButton.setText(R.string.clean_one_key);
        CleanFileManager.getInstance().loadCleanFileData(CleanFileManager.TYPE_UNINSTALL_RESIDUE, (type, data) -> {
            // Skips the update once the fragment is detached, when getString would throw.
            if (!isAdded()) {
                return;
            }
            summaryText.setText(getString(R.string.clean_found_size, formatSize(data.getTotalSize())));
            for (CleanData item : data.getAll()) {
                // Each row shows only the file name, two spaces and the formatted size, with null
                // as the second argument.
                addRow(new File(item.getFilePath()).getName() + "  " + formatSize(item.getFileSize()), null);
            }
            actionButton.setEnabled(true);
            // The value returned by deleteSelected is formatted as a size into the result text
            // passed to showResult.
            actionButton.setOnClickListener(
                    v -> showResult(getString(R.string.clean_result_freed, formatSize(deleteSelected(data)))));
        });
    }
}

/*
 * Refreshes the clean fragment's grid once CleanFileManager reports that the file scan is
 * complete. It does nothing while HomeActivity has no clean fragment.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

public class ScanCompleteListener implements CleanFileManager.ScanDataListener {

    public final HomeActivity activity;

    public ScanCompleteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanComplete() {
        if (HomeActivity.getCleanFragment(activity) != null) {
            HomeActivity.getCleanFragment(activity).refreshGridList();
        }
    }
}

/*
 * Passes CleanFileManager's scan-complete callback to the fragment by calling its refreshGridList;
 * no scan data is passed along.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

public class CleanScanListener implements CleanFileManager.ScanDataListener {

    public final HomeFragment fragment;

    public CleanScanListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanComplete() {
        fragment.refreshGridList();
    }
}

/*
 * Receives a finished load from the clean engine, stores the result in CleanDataHolder's cache
 * under its type, then forwards the same type and data to the callback.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

/** Keeps a loaded clean type in CleanDataHolder, then hands it on. */
public class CleanFileLoadListener implements CleanFileManager.LoadDataListener {
    public final CleanWeChatQQViewModel viewModel;
    public final CleanDataCallback callback;

    public CleanFileLoadListener(CleanWeChatQQViewModel viewModel, CleanDataCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onLoaded(int type, CleanListData data) {
        // Storing first lets the callback read the cached entry already; a later load of the same
        // type replaces the earlier one.
        CleanDataHolder.cacheCleanDataArray.put(type, data);
        callback.onLoaded(type, data);
    }
}

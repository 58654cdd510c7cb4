/*
 * This is a single-method callback, so the scan caller can pass a lambda that takes the type and
 * its data.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.bean.CleanListData;

/** Gets each clean type's files as CleanWeChatQQViewModel.loadCleanData loads them. */
public interface CleanDataCallback {
    void onLoaded(int type, CleanListData data);
}

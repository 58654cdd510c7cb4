/*
 * Implemented by ImagePreviewActivity, which updates its counter and check box from these calls.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.bean.CleanData;

/** The preview's host hears which file is shown and whether it is selected. */
public interface PreviewCallback {
    void onPageItemSelected(int position, CleanData data, boolean selected);
}

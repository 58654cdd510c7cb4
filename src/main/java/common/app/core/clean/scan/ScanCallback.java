/*
 * Receives, for one int clean type, the list data the scan produced for it.
 */
package common.app.core.clean.scan;

import com.hopemobi.cleananimlibrary.bean.CleanListData;

/**
 * Told the scan result of each clean type of a WeChat/QQ scan.
 */
public interface ScanCallback {
    void onScanned(int type, CleanListData data);
}

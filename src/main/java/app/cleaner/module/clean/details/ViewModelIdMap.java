/*
 * Static lookup from binding variable ids to their names, filled once when the class loads.
 */
package app.cleaner.module.clean.details;

import android.util.SparseArray;

/**
 * 绑定变量id与名称对照表
 */

public class ViewModelIdMap {

    /**
     * Holds 24 entries, keys 0 to 23, in room for 25. SparseArray.get returns null for a key that
     * is not present, so get(4) gives "cleanHomeViewModel" and get(30) gives null.
     */
    public static final SparseArray<String> viewModelNames = new SparseArray<>(25);

    static {
        // Keys must match the binding ids they name; changing a number changes which name that id
        // resolves to.
        viewModelNames.put(0, "_all");
        viewModelNames.put(1, "uninstallResidueViewModel");
        viewModelNames.put(2, "cleanContentViewModel");
        viewModelNames.put(3, "cleanWeChatQQViewModel");
        viewModelNames.put(4, "cleanHomeViewModel");
        viewModelNames.put(5, "wifiAutoOptimizeViewModel");
        viewModelNames.put(6, "virusKillViewModel");
        viewModelNames.put(7, "cleanResultViewModel");
        viewModelNames.put(8, "previewViewModel");
        viewModelNames.put(9, "securityViewModel");
        viewModelNames.put(10, "bottomNavEvent");
        viewModelNames.put(11, "detectionViewModel");
        viewModelNames.put(12, "cleanFunctionDetailsViewModel");
        viewModelNames.put(13, "networkViewModel");
        viewModelNames.put(14, "imagePreviewViewModel");
        viewModelNames.put(15, "onlyAnimViewModel");
        viewModelNames.put(16, "resultViewModel");
        viewModelNames.put(17, "detailsViewModel");
        viewModelNames.put(18, "shortVideoDetailViewModel");
        viewModelNames.put(19, "");
        viewModelNames.put(20, "intelligentCleanDialogViewModel");
        viewModelNames.put(21, "shortVideoViewModel");
        viewModelNames.put(22, "viewModel");
        viewModelNames.put(23, "cleanWeChatQQDetailsViewModel");
    }
}

/*
 * Runs when the delete dialog is confirmed. It looks up the current CleanListData and deletes the
 * files that WXCleanConstant.deleteCleanData returns. It then refreshes the list adapter, the
 * controller's totals, the optional result callback and the empty state, all through
 * CleanTypeController's static accessors. cancel does nothing.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.database.entity.FileInfo;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;

import com.toolbox.app.ui.dialog.DeleteDialog;

import java.util.List;

public class DeleteCallback implements DeleteDialog.DeleteDialogListener {
        public final CleanTypeController controller;

        public DeleteCallback(CleanTypeController cleanTypeController) {
            controller = cleanTypeController;
        }

        @Override
        public void onConfirm() {
            CleanListData cleanListData;
            // A source type of 1 reads CleanDataHolder.primaryData, and any other value reads
            // secondaryData, both keyed by the controller's current key.
            if (CleanTypeController.getSourceType(controller) == 1) {
                cleanListData =
                        CleanDataHolder.primaryData.get(
                                CleanTypeController.getCurrentKey(controller));
            } else {
                cleanListData =
                        CleanDataHolder.secondaryData.get(
                                CleanTypeController.getCurrentKey(controller));
            }
            // Without data for the key, nothing is deleted and the UI is left unchanged.
            if (cleanListData == null) {
                return;
            }
            List<FileInfo> fileInfos;
            // Both tab branches do the same steps: deleteCleanData yields the FileInfo list, and
            // CleanFileManager deletes it under the current key.
            if (CleanTypeController.getTabIndex(controller) == 0) {
                fileInfos =
                        WXCleanConstant.deleteCleanData(
                                cleanListData);
                CleanFileManager.getInstance().deleteFiles(
                        fileInfos, CleanTypeController.getCurrentKey(controller));
            } else {
                fileInfos =
                        WXCleanConstant.deleteCleanData(
                                cleanListData);
                CleanFileManager.getInstance().deleteFiles(
                        fileInfos, CleanTypeController.getCurrentKey(controller));
            }
            // The adapter receives the updated data, tab and key before notifyDataSetChanged
            // redraws it further down.
            CleanTypeController.getListAdapter(controller).updateData(cleanListData,
                    CleanTypeController.getTabIndex(controller),
                    CleanTypeController.getCurrentKey(controller));
            CleanTypeController.updateCleanData(controller, cleanListData);

            // The result callback is optional and is skipped when absent.
            if (CleanTypeController.getResultCallback(controller) != null) {
                CleanTypeController.getResultCallback(controller).onResult();
            }

            CleanTypeController.getListAdapter(controller).notifyDataSetChanged();
            // Passes the size of the data's item sparse array after deletion, for example 0 once
            // every group is gone.
            CleanTypeController.updateEmptyState(controller,
                    cleanListData.getCleanItemSparseArray().size(),
                    false);
        }

        @Override
        public void cancel() {
        }
    }

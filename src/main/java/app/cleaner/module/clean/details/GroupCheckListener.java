/*
 * Reacts to a checkbox change by fetching the current CleanListData for the controller and syncing
 * the select-all view and the totals with it. The isChecked argument is not read; all state comes
 * from the data.
 */
package app.cleaner.module.clean.details;

import android.widget.CompoundButton;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanListData;

public class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final CleanTypeController controller;

        public GroupCheckListener(CleanTypeController cleanTypeController) {
            controller = cleanTypeController;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked) {
            CleanListData cleanListData;
            // A source type of 1 reads primaryData, and any other value reads secondaryData, keyed
            // by the current key.
            if (CleanTypeController.getSourceType(controller) == 1) {
                cleanListData =
                        CleanDataHolder.primaryData.get(
                                CleanTypeController.getCurrentKey(controller));
            } else {
                cleanListData =
                        CleanDataHolder.secondaryData.get(
                                CleanTypeController.getCurrentKey(controller));
            }
            // Missing data leaves both the select-all view and the totals untouched.
            if (cleanListData == null) {
                return;
            }
            // Unless the change came from the clean_qq_details_pager_select view, select-all is
            // checked exactly when the current size equals the total size. For example, 3 of 3
            // checks it and 2 of 3 unchecks it.
            if (buttonView.getId() != R.id.clean_qq_details_pager_select) {
                CleanTypeController.getSelectAllView(controller).setChecked(
                        cleanListData.getCurSize()
                                == cleanListData.getTotalSize());
            }
            // Runs for every change that finds data, including changes from the pager select view.
            CleanTypeController.updateCleanData(controller, cleanListData);
        }
    }

/*
 * Shows one tab's files in the grid. updateData passes the tab data to the shared show and asks
 * for size order when the controller's selector sits at index 1. Box changes go to an
 * ItemCheckListener bound to the same controller. A tap opens the preview with extras for source,
 * type, order and position.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.widget.CompoundButton;

import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;

/** The file grid of a CleanTypeController tab, in the order of the chosen type (time or size). */
public class CleanFileAdapter extends FileGridAdapter {
    public final CleanTypeController controller;
    public final ItemCheckListener checkListener;

    public CleanFileAdapter(CleanTypeController controller) {
        this.controller = controller;
        checkListener = new ItemCheckListener(controller);
    }

    public void updateData(CleanListData data, int tabIndex, int key) {
        // Selector index 0 means time order and 1 means size, matching the controller's typeNames;
        // only the controller's index decides the flag.
        show(data, CleanTypeController.getSelectedIndex(controller) == 1);
    }

    @Override
    protected void onSelectChanged(CompoundButton box) {
        checkListener.onCheckedChanged(box, box.isChecked());
    }

    /** Opens the preview at this file, in the order shown (extra_sort 1: by size). */
    @Override
    protected void onFileClick(CleanData file) {
        Intent intent = new Intent(controller.getContext(), ImagePreviewActivity.class);
        intent.putExtra("EXTRA_TYPE_QQ_WX", 1);
        // Source type 1 is sent as 0; every other source is sent as 2.
        intent.putExtra("EXTRA_FROM_DEEP", CleanTypeController.getSourceType(controller) == 1 ? 0 : 2);
        intent.putExtra("EXTRA_FILE_TYPE", CleanTypeController.getCurrentKey(controller));
        intent.putExtra("extra_sort", CleanTypeController.getSelectedIndex(controller));
        // indexOf gives the file's position in the order currently shown, or -1 if the file is no
        // longer in the list.
        intent.putExtra("EXTRA_POSITION", files.indexOf(file));
        controller.startActivity(intent);
    }
}

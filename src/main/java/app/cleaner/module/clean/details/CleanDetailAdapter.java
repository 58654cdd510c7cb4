/*
 * Fills the short-video grid through FileGridAdapter.show, then re-sorts the whole list by size
 * when the page's view model holds sort type 1. Checkbox changes go straight to the listener the
 * page supplied.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.widget.CompoundButton;

import com.hopemobi.cleananimlibrary.bean.CleanListData;

import java.util.Collections;

/** The short-video grid of DetailActivity; a box change is passed to the page's listener. */
public class CleanDetailAdapter extends FileGridAdapter {
    /**
     * Besides serving as a DetailCallback, this object is cast to DetailActivity in setData to
     * reach its view model, so any other implementation fails there with a ClassCastException.
     */
    public final DetailCallback callback;
    public final CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * Only stored and returned for the page; nothing in this adapter reads it.
     */
    public boolean haveSelect;

    public CleanDetailAdapter(Context context, int titleRes, int type, DetailCallback callback,
            CompoundButton.OnCheckedChangeListener checkListener) {
        this.callback = callback;
        this.checkListener = checkListener;
    }

    /** Newest first; the size sort (1) orders all files, not just each time group, biggest first. */
    public void setData(CleanListData data) {
        show(data, false);
        if (((DetailActivity) callback).getViewModel().getSortType() == 1) {
            // Example: files of 2 MB, 9 MB and 5 MB end up as 9, 5, 2. Long.compare keeps large
            // sizes from overflowing, as an int-cast subtraction could.
            Collections.sort(files, (a, b) -> Long.compare(b.getFileSize(), a.getFileSize()));
        }
    }

    public boolean isHaveSelect() {
        return haveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        this.haveSelect = haveSelect;
    }

    @Override
    protected void onSelectChanged(CompoundButton box) {
        checkListener.onCheckedChanged(box, box.isChecked());
    }
}

package app.cleaner.module.clean.details;

import android.content.Context;
import android.widget.CompoundButton;

import com.hopemobi.cleananimlibrary.bean.CleanListData;

/** The short-video grid of DetailActivity; a box change is passed to the page's listener. */
public class CleanDetailAdapter extends FileGridAdapter {
    public final DetailCallback callback;
    public final CompoundButton.OnCheckedChangeListener checkListener;
    public boolean haveSelect;

    public CleanDetailAdapter(Context context, int titleRes, int type, DetailCallback callback,
            CompoundButton.OnCheckedChangeListener checkListener) {
        this.callback = callback;
        this.checkListener = checkListener;
    }

    public void setData(CleanListData data) {
        show(data, false);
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

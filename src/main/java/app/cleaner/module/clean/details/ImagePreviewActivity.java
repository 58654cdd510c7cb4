/*
 * Hosts PreviewFragment across the whole screen and mirrors its state in the header and the check
 * box. The fragment reports each page it shows through PreviewCallback; the activity writes the
 * position as a counter and sets the box, and a tap on the box is passed back to the fragment with
 * the box's new state.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.hopemobi.cleananimlibrary.bean.CleanData;

/**
 * Full-screen preview of the files of a WeChat / QQ tab (PreviewFragment, the intent extras are its
 * arguments); the box selects or clears the file shown.
 */
public class ImagePreviewActivity extends FragmentActivity implements PreviewCallback {
    public PreviewFragment previewFragment;
    public WifiHeaderView header;
    public CheckBox selectBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre);
        header = findViewById(R.id.preview_header);
        header.setTitleText("", v -> finish());
        selectBox = findViewById(R.id.preview_select);
        // isChecked is read inside the click, after the box has already toggled, so the fragment
        // receives the new state.
        selectBox.setOnClickListener(v -> previewFragment.toggleSelect(selectBox.isChecked()));
        previewFragment = new PreviewFragment();
        previewFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.preview_container, previewFragment).commit();
    }

    @Override
    public void onPageItemSelected(int position, CleanData data, boolean selected) {
        // Position is zero-based, so the first of 12 files reads 1/12; the back action is set
        // again along with each title.
        header.setTitleText((position + 1) + "/" + previewFragment.cleanDataList.size(), v -> finish());
        selectBox.setChecked(selected);
    }
}

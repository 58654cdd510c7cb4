/*
 * Inflates the settings layout and sets its header title and back action; no other view is wired
 * up.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** The settings page (route /wifi/main/personal/setting): the code holds none, so only its header. */
@Route(path = "/wifi/main/personal/setting")
public class SettingActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        WifiHeaderView header = findViewById(R.id.setting_header);
        // Tapping the header's action finishes the activity and returns to whatever started it.
        header.setTitle(R.string.personal_setting, v -> finish());
    }
}

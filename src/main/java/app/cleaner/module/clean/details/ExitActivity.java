/*
 * Exit screen that shows a layout and closes itself 1.5 seconds after each resume through
 * FinishActivityRunnable. Every call to finish, timed or not, also sets a one-minute ad cooldown.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.goodhelper.wifi.R;

import app.wifi.core.util.AdHelper;

/**
 * 退出页
 */
public class ExitActivity extends Activity {
    @Override
    public void finish() {
        super.finish();
        // 60 * 1000 ms is one minute. Overriding finish means any caller of finish(), not only the
        // timer, applies the cooldown.
        AdHelper.getInstance().setCooldown(60 * 1000L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable holds the activity and finishes it 1500 ms after the resume.
        new Handler().postDelayed(new FinishActivityRunnable(this), 1500);
    }
}

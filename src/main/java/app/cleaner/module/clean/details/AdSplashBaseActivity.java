/*
 * Base activity for screens that should bring the splash screen back after the user has been away.
 * onCreate stores the current time under "last_leave_app_time" in shared preferences. onResume
 * compares the present time with that stamp. Once the gap exceeds the cloud-set interval (default
 * 120 seconds), it writes a new stamp and starts SplashActivity with open_state set to false.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hopemobi.baseframe.base.BaseActivity;
import com.hopemobi.baseframe.base.BaseViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wifi.app.core.util.PrefsUtil;

public abstract class AdSplashBaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<B, VM> {
    @Override
    public void configureOverlay(@NonNull @NotNull ImmersionBar config) {
        super.configureOverlay(config);
        // Makes the content sit inside the system bar insets instead of drawing underneath them.
        config.fitsSystemWindows(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils.getInstance().put("last_leave_app_time", System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        long current = System.currentTimeMillis();
        // The interval is in seconds, so the default of 120 means any resume more than 120000 ms
        // after the stored stamp counts as timed out.
        int cloudSplashAdInterval = PrefsUtil.getInt(this, "cloud_splash_ad_interval", 120);
        boolean isTimeOut = (current - SPUtils.getInstance().getLong("last_leave_app_time"))
                > cloudSplashAdInterval * 1000L;
        if (isTimeOut) {
            // The stamp is reset before the splash starts, so the next resume measures from this
            // moment and does not launch the splash again at once.
            SPUtils.getInstance().put("last_leave_app_time", System.currentTimeMillis());
            Intent splash = new Intent(this, SplashActivity.class);
            splash.putExtra("open_state", false);
            startActivity(splash);
        }
    }
}

/*
 * A splash screen built on BaseSplashActivity, supplying it the layout and the ad container id.
 * onCreate colours the status bar and logs a launch stat that carries the network type. Each
 * splashId call also starts the common-config and cloud-disable-config requests. Their callbacks
 * route non-null bodies back through the static forward methods, which store values via
 * PermissionUtils. showMainActivity leaves the splash only once, either opening HomeActivity or
 * just finishing, depending on the open_state extra.
 */
package app.cleaner.module.clean.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.goodhelper.wifi.R;
import com.mobi.sdk.join.BaseSplashActivity;

import app.config.CloudDisableConfig;
import app.config.CommonConfig;
import app.network.ApiClient;
import com.app.core.stat.StatHelper;
import app.ui.dialog.LoadingDialog;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;
import com.wifi.app.network.WifiHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@Route(path = "/wifi/splash")
public class SplashActivity extends BaseSplashActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Intent extra read by openMainOrFinish. When it is absent the value is true, so HomeActivity
     * opens.
     */
    public static final String OPEN_STATE_EXTRA = "open_state";
    /**
     * Read by onPrivacyDialogDismissed: true finishes the activity, false stores the agreement.
     */
    public boolean privacyDeclined;
    /**
     * Guards proceedAfterSplash so its navigation runs only on the first call.
     */
    public boolean splashShown = false;
    public LoadingDialog loadingDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public int adContainerId() {
        return R.id.layout_splash_ad;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.common_black);
        bar.init();
        HashMap<String, String> map = new HashMap<>();
        // The network type is resolved to a display string before logging, so the stat carries the
        // string rather than the raw code.
        map.put("network", getNetworkType());
        StatHelper.onEvent(this, 100101, map);
    }


    @Override
    public void onHandlePrivacy(OnAgreePrivacy agree) {
        // Calls onAgree immediately, with no dialog shown to the user.
        agree.onAgree();
    }

    @Override
    public void showMainActivity() {
        proceedAfterSplash();
    }

    /**
     * An empty override swallows the back key, so the user cannot leave the splash with it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public String splashId() {
        // Requests start as a side effect, so both config requests are issued again each time
        // splashId is called.
        registerAdCallbacks();
        return "401001";
    }

    /**
     * Obtain the current network type (no network/Wi-Fi/mobile) for stats.
     *
     * @return network descriptor
     */
    private String getNetworkType() {
        // Code 0 maps to none and 1 to Wi-Fi. Every other value, including unexpected codes, is
        // reported as mobile.
        int netWorkState = WifiHelper.getInstance(this).getNetworkType(this);
        // Return a network type
        switch (netWorkState) {
            case 0:
                return getString(R.string.net_type_none);
            case 1:
                return getString(R.string.net_type_wifi);
            default:
                return getString(R.string.net_type_mobile);
        }
    }


    /**
     * Dismiss the loading dialog.
     */
    private void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Request the common config and the cloud-disable config.
     */
    private void registerAdCallbacks() {
        ApiClient.getInstance().getCommonConfig(this, new SplashConfigCallback(this));
        ApiClient.getInstance().fetchConfig(this, new CloudDisableCallback(this));
    }

    /**
     * Leave the splash screen; only the first call has an effect.
     */
    private void proceedAfterSplash() {
        if (splashShown) {
            return;
        }

        // All three branches end in openMainOrFinish. The stored flag and the network check only
        // decide whether ARouter.init runs first, and a failure there is logged and ignored.
        if (!PermissionUtils.getFlag(this, "IS_SECOND_ENTER")) {
            if (WifiHelper.getInstance(this).isNetworkAvailable(this)) {
                try {
                    ARouter.init(this.getApplication());
                } catch (Exception e) {
                    LogUtil.log(TAG, e.getMessage());
                }
                openMainOrFinish();
            } else {
                openMainOrFinish();
            }
        } else {
            openMainOrFinish();
        }
        // Set after navigation, so a repeated showMainActivity call returns at the guard above.
        splashShown = true;
    }

    /**
     * Launch the home module or exit the splash depending on caller intent.
     */
    private void openMainOrFinish() {
        // Defaults to true, so a launch without the extra opens HomeActivity; false only closes
        // the splash.
        boolean openState = getIntent().getBooleanExtra(OPEN_STATE_EXTRA, true);
        if (openState) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, HomeActivity.class);
            startActivity(intent);
            // Finishing after starting home removes the splash from the back stack.
            finish();
        } else {
            finish();
        }
    }

    //云控的开关
    public static void forwardDisableConfig(SplashActivity owner, CloudDisableConfig body) {
        owner.saveDisableConfig(body);
    }

    public static void forwardConfig(SplashActivity owner, CommonConfig body) {
        owner.saveConfigIntervals(body);
    }

    /**
     * Persist switch/config values from the common config response.
     *
     * @param responseContent common config payload
     */
    private void saveConfigIntervals(CommonConfig responseContent) {
        try {
            // Skips writing once the activity is finishing, so a response that arrives after
            // leaving the splash is dropped.
            if (!SplashActivity.this.isFinishing()) {
                // Values are written one by one under fixed keys. If an exception occurs midway,
                // it is printed and the earlier writes are kept.
                PermissionUtils.put(SplashActivity.this, "homepage_first_interval", responseContent.getHomepageFirstInterval());
                PermissionUtils.put(SplashActivity.this, "homepage_cyclic_interval", responseContent.getHomepageCyclicInterval());
                PermissionUtils.put(SplashActivity.this, "cloud_splash_ad_interval", responseContent.getCloudSplashAdInterval());
                PermissionUtils.put(SplashActivity.this, "back_main_show_full_video_switch", responseContent.getBackMainShowFullVideoSwitch());
                PermissionUtils.put(SplashActivity.this, "back_main_show_native_img_switch", responseContent.getBackMainShowNativeImgSwitch());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persist the cloud-disable switches.
     *
     * @param responseContent disable config payload
     */
    private void saveDisableConfig(CloudDisableConfig responseContent) {
        try {
            if (!SplashActivity.this.isFinishing()) {
                // Only the disable-all switch is stored from this payload, again only while the
                // activity is not finishing.
                PermissionUtils.put(SplashActivity.this, "CLOUD_DISABLE_ALL_KEY", responseContent.getDisableAll());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finish if the privacy was declined, otherwise store the agreement.
     *
     * @param dialog privacy dialog instance
     */
    private void onPrivacyDialogDismissed(DialogInterface dialog) {
        // privacyDeclined decides between closing the splash and persisting isAgree as true.
        if (privacyDeclined) {
            finish();
        } else {
            PermissionUtils.put(this, "isAgree", true);
        }

    }
}

/*
 * Drives the home screen: it exposes string fields and click listeners for data binding, builds
 * the four network menu entries, and routes taps either to a details screen through ARouter or to
 * a clean animation. The network entries are enabled only when location permission is held and the
 * network type is neither 2 nor 4; a disabled entry opens a permission dialog instead. Each open
 * method checks for a Wi-Fi connection, then for a reachable network, and only then logs a stat
 * event and navigates. Clean cards post a key to cleanEvent, and handleCleanEvent turns such a key
 * into an animation screen.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.NotNullObservableField;
import com.hopemobi.baseframe.lifecycle.SingleLiveEvent;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimlibrary.utils.StringUtil;
import com.toast.util.ToastUtil;
import app.wifi.core.constant.PermissionConstants;
import com.toolbox.app.ui.menu.CleanItem;
import com.wifi.app.network.WifiHelper;
import com.app.core.stat.StatHelper;
import com.wifi.app.task.CleanTaskManager;
import com.wifi.app.ui.dialog.ConfirmDialog;
import app.util.PermissionUtil;
import app.util.PermissionUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HomeViewModel extends BaseViewModel {
    /**
     * Last speed figure shown in the tip. updateAccelerateTip sets it and openNetworkBoost passes
     * it to the boost screen; it stays 0 until the tip has been updated once.
     */
    public int speedNum;
    /**
     * Field initializers run after super(application) returns, so getApplication() already has the
     * application here.
     */
    public final ObservableField<String> networkSpeedText = new ObservableField<>(getApplication().getString(R.string.home_network_speed));
    public final ObservableField<String> networkSafetyText = new ObservableField<>(getApplication().getString(R.string.home_network_safety));
    public final ObservableField<String> otherConnectText = new ObservableField<>(getApplication().getString(R.string.home_other_connect));
    public final ObservableField<String> phoneSpeedText = new ObservableField<>(getApplication().getString(R.string.home_phone_speed));
    public final ObservableField<String> cleanRubbishText = new ObservableField<>(getApplication().getString(R.string.home_clean_rubbish));
    public final ObservableField<String> phoneBatteryText = new ObservableField<>(getApplication().getString(R.string.home_phone_battery));
    public final ObservableField<String> cpuCoolingText = new ObservableField<>(getApplication().getString(R.string.home_cpu_cooling));
    /**
     * Carries the key of the tapped clean card, one of the four strings that handleCleanEvent
     * switches on.
     */
    public SingleLiveEvent<String> cleanEvent = new SingleLiveEvent<>();

    /**
     * Both start empty and are filled by onResume or updateAccelerateTip.
     */
    public NotNullObservableField<String> wifiStatusText = new NotNullObservableField<>("");
    public NotNullObservableField<String> wifiListTip = new NotNullObservableField<>("");

    public final View.OnClickListener noOpClickListener = v -> {

    };

    public final View.OnClickListener noOpClickListener2 = v -> {

    };

    public final View.OnClickListener noOpClickListener3 = v -> {

    };

    public final View.OnClickListener noOpClickListener4 = v -> {

    };

    /**
     * The keys sent here must match the case labels in handleCleanEvent, or the tap starts no
     * animation.
     */
    public final View.OnClickListener cleanSpeedClick = v -> cleanEvent.setValue("clean_speed");
    public final View.OnClickListener cleanRubbishClick = v -> cleanEvent.setValue("clean_rubbish");
    public final View.OnClickListener cleanBatteryClick = v -> cleanEvent.setValue("clean_battery");
    public final View.OnClickListener cleanCpuClick = v -> cleanEvent.setValue("clean_cool_cpu");


    public HomeViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Builds the menu with one enabled flag that is computed only once, so a permission granted or
     * a network change after this call shows up only when the list is built again. The context
     * must be an Activity, because a tap on a disabled entry casts it to open the dialog.
     */
    public ArrayList<CleanItem> buildMenuItems(Context context) {
        int netType = WifiHelper.getInstance(getApplication()).getNetworkType();
        boolean hasLocationPermission = PermissionUtil.hasPermissions(context, PermissionConstants.LOCATION);
        boolean canUseNetFunc = true;
        if (!hasLocationPermission || netType == 4 || netType == 2) {
            canUseNetFunc = false;
        }

        ArrayList<CleanItem> list = new ArrayList<>();
        // Copied into a final local because lambdas can only capture effectively final variables,
        // and canUseNetFunc is reassigned above.
        boolean finalCanUseNetFunc = canUseNetFunc;
        // Disabled entries keep their text but use the _1 icon variant, and tapping one opens the
        // permission dialog instead of the feature.
        list.add(CleanItem.create(14
                , finalCanUseNetFunc ? R.drawable.replace_menu_network_speed : R.drawable.replace_menu_network_speed_1,
                R.string.home_network_speed, R.string.home_network_speed_desc, R.string.home_fun_speed_next).setAction(v -> {
            if (finalCanUseNetFunc) {
                openNetworkSpeedTest(context);
            } else {
                showNetworkDialog((Activity) context);
            }
        }));
        list.add(CleanItem.create(15
                , finalCanUseNetFunc ? R.drawable.replace_menu_network_safety : R.drawable.replace_menu_network_safety_1,
                R.string.home_network_safety, R.string.home_network_safety_desc_1, R.string.home_fun_speed_next).setAction(v -> {
            if (finalCanUseNetFunc) {
                openNetworkSafety(context);
            } else {
                showNetworkDialog((Activity) context);
            }

        }));

        list.add(CleanItem.create(16
                , finalCanUseNetFunc ? R.drawable.replace_menu_other_connect : R.drawable.replace_menu_other_connect_1,
                R.string.home_other_connect, R.string.home_other_connect_desc, R.string.home_fun_speed_next).setAction(v -> {
            if (finalCanUseNetFunc) {
                openOtherConnections(context);
            } else {
                showNetworkDialog((Activity) context);
            }
        }));


        list.add(CleanItem.create(17
                , finalCanUseNetFunc ? R.drawable.replace_menu_auto_optimize : R.drawable.replace_menu_auto_optimize_1,
                R.string.intelligent_clean, R.string.home_auto_optimize_desc, R.string.home_fun_speed_next).setAction(v -> {
            if (finalCanUseNetFunc) {
                openAutoOptimize(context);
            } else {
                showNetworkDialog((Activity) context);
            }

        }));


        return list;
    }


    /**
     * Wi-Fi connection is tested before reachability so that each failure gets its own toast. Only
     * a connected and reachable network logs the stat and opens the shared details route with the
     * speed test type and title.
     */
    public void openNetworkSpeedTest(Context context) {
        if (WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication())) {
            if (!WifiHelper.getInstance(getApplication()).isNetworkAvailable(context)) {
                ToastUtil.show(R.string.home_hint_not_net);
            } else {
                StatHelper.onEvent(getApplication(), 100203);
                ARouter.getInstance().build("/wifi/main/details")
                        .withString("wifi_function_type"
                                , "wifi_network_test")
                        .withInt("wifi_function_title_res_id"
                                , R.string.wifi_network_test_title).navigation();
            }
        } else {
            ToastUtil.show(R.string.home_hint_not_wifi);
        }
    }

    /**
     * Same checks as openNetworkSpeedTest; opens the details route with the security check type
     * and title.
     */
    public void openNetworkSafety(Context context) {
        if (WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication())) {
            if (!WifiHelper.getInstance(getApplication()).isNetworkAvailable(context)) {
                ToastUtil.show(R.string.home_hint_not_net);
            } else {
                StatHelper.onEvent(getApplication(), 100204);
                ARouter.getInstance().build("/wifi/main/details")
                        .withString("wifi_function_type"
                                , "wifi_security_check")
                        .withInt("wifi_function_title_res_id"
                                , R.string.wifi_security_check_title).navigation();
            }
        } else {
            ToastUtil.show(R.string.home_hint_not_wifi);
        }
    }

    /**
     * Same checks; sends the auto optimize type with the detection title to the details route.
     */
    public void openAutoOptimize(Context context) {
        if (WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication())) {
            if (!WifiHelper.getInstance(getApplication()).isNetworkAvailable(context)) {
                ToastUtil.show(R.string.home_hint_not_net);
            } else {
                StatHelper.onEvent(getApplication(), 100214);
                ARouter.getInstance().build("/wifi/main/details")
                        .withString("wifi_function_type"
                                , "wifi_auto_optimize")
                        .withInt("wifi_function_title_res_id"
                                , R.string.wifi_detection_title).navigation();
            }
        } else {
            ToastUtil.show(R.string.home_hint_not_wifi);
        }
    }

    /**
     * Same checks, but navigates with no extras to the route that OtherConnectActivity is
     * registered under.
     */
    public void openOtherConnections(Context context) {
        if (WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication())) {
            if (!WifiHelper.getInstance(getApplication()).isNetworkAvailable(context)) {
                ToastUtil.show(R.string.home_hint_not_net);
            } else {
                StatHelper.onEvent(getApplication(), 100205);
                ARouter.getInstance().build("/wifi/main/home/other/connection").navigation();
            }
        } else {
            ToastUtil.show(R.string.home_hint_not_wifi);
        }
    }

    /**
     * Unlike the other open methods, network types 2 and 4 are handed to WifiHelper before any
     * Wi-Fi check, and no location permission is required.
     */
    public void openNetworkBoost(Context context) {
        int netType = WifiHelper.getInstance(getApplication()).getNetworkType();
        boolean hasWifi = WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication());
        if (netType == 4 || netType == 2) {
            WifiHelper.getInstance(getApplication()).handleNonWifiNetwork();
        } else if (hasWifi) {
            if (!WifiHelper.getInstance(getApplication()).isNetworkAvailable(context)) {
                ToastUtil.show(R.string.home_hint_not_net);
            } else {
                // Sends speedNum as the boost figure, so the tip text and the boost screen show
                // the same number once updateAccelerateTip has run.
                StatHelper.onEvent(getApplication(), 100202);
                ARouter.getInstance().build("/wifi/main/details")
                        .withString("wifi_function_type"
                                , "wifi_details_boost")
                        .withInt("wifi_boost_num", this.speedNum)
                        .withInt("wifi_function_title_res_id"
                                , R.string.wifi_boost_title).navigation();

            }
        } else {
            ToastUtil.show(R.string.home_hint_not_wifi);
        }
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }


    @Override
    public void onPause() {
        Log.e("Home", "onPause");
        super.onPause();
    }

    /**
     * Refreshes the top status text on each resume. With Wi-Fi connected it shows the speed tip;
     * without it, the status text and the list tip depend on whether location permission is still
     * missing.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (WifiHelper.getInstance(getApplication()).isWifiConnected(getApplication())) {
            updateAccelerateTip();
        } else if (!PermissionUtil.hasPermissions(getApplication(), PermissionConstants.LOCATION)) {
            wifiStatusText.set(getApplication().getString(R.string.home_top_wifi_status_desc_1));
            wifiListTip.set(getApplication().getString(R.string.home_not_wifi_list_tip_1));
        } else {
            wifiStatusText.set(getApplication().getString(R.string.home_top_wifi_status_desc));
            wifiListTip.set(getApplication().getString(R.string.home_not_wifi_list_tip));
        }

    }

    public String getPageId() {
        return "402003";
    }

    /**
     * Returns early on a null context. markStart runs before the key is checked, so it is recorded
     * even for a key that matches no case; such a key leaves finishState at -1 and shows nothing.
     * A null event throws at the string switch.
     */
    public void handleCleanEvent(final Context context, final String event) {
        int finishState = -1;
        if (context == null) {
            return;
        }

        if (PermissionUtils.hasUpperPermission(context)) {
            CleanTaskManager.getInstance().markStart(event);
        }
        // 0 battery, 1 rubbish, 2 speed, 3 cpu cooling
        switch (event) {
            case "clean_speed":
                finishState = 2;
                break;
            case "clean_cool_cpu":
                finishState = 3;
                break;

            case "clean_rubbish":
                finishState = 1;
                break;

            case "clean_battery":
                finishState = 0;
                break;

        }
        // Each case logs its own stat event and opens its animation screen with a new
        // CleanResultFragment, e.g. clean_rubbish maps to 1 and opens the rubbish animation.
        switch (finishState) {
            case 3:
                StatHelper.onEvent(getApplication(), 100209);
                CleanAnimHelp.getInstance().showCpuCoolActivity(context, new CleanResultFragment(), null);
                break;
            case 1:
                StatHelper.onEvent(getApplication(), 100207);
                CleanAnimHelp.getInstance().showRubbishActivity(context, new CleanResultFragment(), null);
                break;
            case 2:
                StatHelper.onEvent(getApplication(), 100206);
                CleanAnimHelp.getInstance().showSpeedActivity(context, new CleanResultFragment(), null);
                break;
            case 0:
                StatHelper.onEvent(getApplication(), 100208);
                CleanAnimHelp.getInstance().showBatteryActivity(context, new CleanResultFragment(), null);
                break;
        }
    }


    /**
     * Reads the stored value as seconds and returns milliseconds, e.g. 8 gives 8000; a missing or
     * 0 value falls back to 5000 ms.
     */
    public long getCyclicInterval(Context context) {
        long cyclicInterval = PermissionUtils.getLong(context, "homepage_cyclic_interval", 0L);
        if (cyclicInterval == 0) {
            cyclicInterval = 5000;
        } else {
            cyclicInterval = cyclicInterval * 1000;
        }
        return cyclicInterval;
    }

    /**
     * Same conversion as getCyclicInterval, applied to the first delay: 3 gives 3000, and 0 or
     * missing gives 5000.
     */
    public long getFirstInterval(Context context) {
        long firstInterval = PermissionUtils.getLong(context, "homepage_first_interval", 0L);
        if (firstInterval == 0) {
            firstInterval = 5000;
        } else {
            firstInterval = firstInterval * 1000;
        }

        return firstInterval;
    }

    /**
     * Picks the result wording once the boost flag is set and the plain tip otherwise, and stores
     * the figure in speedNum for openNetworkBoost.
     */
    public void updateAccelerateTip() {
        boolean isBoost = PermissionUtils.getBoolean(getApplication(), "wifi_details_boost");
        speedNum = getNetworkSpeedNum();
        wifiStatusText.set(!isBoost ? getApplication().getString(R.string.home_accelerate_tip
                , speedNum) : getApplication().getString(R.string.home_accelerate_tip_result
                , speedNum));
    }

    /**
     * Shows a confirm dialog whose WifiPermissionListener is given this view model and the
     * activity.
     */
    public void showNetworkDialog(Activity context) {
        ConfirmDialog mDialog = new ConfirmDialog(context, new WifiPermissionListener(this, context));
        mDialog.show();
    }

    /**
     * A stored non-zero figure is reused only while the wifi_details_boost flag is true. Otherwise
     * each call draws a new value from StringUtil.getRandom(15, 35) and stores it, so the tip
     * changes on every resume until that flag is set.
     */
    public int getNetworkSpeedNum() {
        int num = PermissionUtils.getInt(getApplication(), "key_network_speed_num", 0);
        boolean isBoost = PermissionUtils.getBoolean(getApplication(), "wifi_details_boost");
        if (num == 0 || !isBoost) {
            num = StringUtil.getRandom(15, 35);
            PermissionUtils.putInt(getApplication(), "key_network_speed_num", num);
        }
        return num;
    }

}

/*
 * Runs the connected-device scan screen, with ads placed before the results. While a looping
 * animation plays, onStart queues a toast at 3 s and a timeout at 5 s. The timeout cancels the
 * animation, SpyAnimatorListener then shows an interstitial, and closing that ad loads the
 * devices. If the interstitial fails, a full-screen ad is shown instead, and dismissing it with
 * back also loads the devices. Back stays locked until one of these ad steps unlocks it, and the
 * static helpers let ActivityHandler and the listener classes reach private members.
 */
package app.cleaner.module.clean.details;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import common.frame.base.binding.LayoutConfig;
import com.goodhelper.wifi.R;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.toast.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import com.wifi.app.model.DeviceInfo;
import com.wifi.app.network.WifiHelper;
import com.app.core.stat.StatHelper;
import com.wifi.app.task.CleanTaskManager;
import com.wifi.app.ui.main.home.other.ShowDevicesTask;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/wifi/main/home/other/connection")
public class OtherConnectActivity extends AdSplashBaseActivity {
    public static final String TAG = OtherConnectActivity.class.getName();
    public IAdElementFullScreenImg adView;
    public DeviceAdapter adapter = new DeviceAdapter();
    public static final int MSG_LOAD_TOAST = 1;
    public static final int MSG_AD_TIMEOUT = 2;
    /**
     * True until the first showDevices call swaps the scanning views for the result views; later
     * calls only refresh the list and count.
     */
    public boolean firstLoad = true;
    /**
     * Created in the constructor on the main looper, so it exists before any lifecycle callback
     * sends to it.
     */
    public Handler handler;
    /**
     * While true, both the back key and the title bar back button show a hint instead of leaving.
     */
    public boolean backLocked = true;
    /**
     * Set once an ad step is over; onStart then unlocks back instead of queueing the timers again.
     */
    public boolean fromAdDismiss = false;
    /**
     * Set in finish so that further title bar taps are ignored.
     */
    public boolean finishing;


    public OtherConnectActivity() {
        handler = new ActivityHandler(this, Looper.getMainLooper());

    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_other_connect, 19);
    }


    @Override
    public void initData(@NonNull @NotNull ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        initView((OtherConnectBinding) binding, savedInstanceState);
    }

    public void initView(@NonNull @NotNull OtherConnectBinding binding, @Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        // backLocked is checked before finishing, so a locked screen always shows the hint and an
        // unlocked one finishes only once.
        binding.titleBar.setTitle(R.string.wifi_other_connect_title, v -> {
            if (backLocked) {
                showDisableHint();
                return;
            }
            if (finishing) {
                return;
            }
            finish();
        });
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_other_connect);
        binding.recyclerView.setLayoutAnimation(controller);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);


        setupAnimation(binding.lottieView);

        // Preloads ads ahead of the interstitial that the timeout leads to.
        AdHelper.preload(TAG);

        // Marks the spy detection task as started; finish decides later whether it is set done.
        if (PermissionUtils.hasUpperPermission(this)) {
            CleanTaskManager.getInstance().markStart("wifi_spy_detection");
        }

        // Kept so that showFullScreenAd and onKeyDown can reach the full-screen ad view.
        adView = binding.fullScreenAd;

    }

    /**
     * The animation repeats forever, so onAnimationEnd never triggers anything; only the cancel
     * from the timeout moves the screen on to the ad.
     */
    private void setupAnimation(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setAnimation("wifi_other_connect/data.json");
        lottieAnimationView.setImageAssetsFolder("wifi_other_connect/images");
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.addAnimatorListener(new SpyAnimatorListener(this));
        lottieAnimationView.playAnimation();
    }


    /**
     * Returning after an ad step unlocks back and queues nothing. Otherwise both timers are queued
     * afresh, so leaving before 5 s and coming back restarts the count.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!fromAdDismiss) {
            handler.sendEmptyMessageDelayed(MSG_LOAD_TOAST, 3 * 1000);
            handler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5 * 1000);
        } else {
            backLocked = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every pending message, so no toast or cancel fires while the screen is not
        // visible.
        handler.removeCallbacksAndMessages(null);
    }

    private void showInterstitialAd() {

        AdHelper.showInterstitial(new InterstitialCloseListener(this), "wifi_spy_detection");
    }

    /**
     * Skipped once the activity is finishing; OtherConnectAdListener handles the outcome for the
     * given id.
     */
    private void showFullScreenAd() {
        if (isFinishing()) {
            return;
        }
        final AdHelper.AdListener adListener = new OtherConnectAdListener(this);

        AdHelper.showFullScreen(this, adView, "433003", adListener);


    }


    /**
     * Returns on a null binding or list. Devices are deduplicated by IP with a nested scan, so the
     * cost grows with the square of the list size.
     */
    private void showDevices(List<DeviceInfo> list) {

        if (getBinding() == null || list == null) {
            return;
        }
        // keep one entry per IP address, skipping devices without one
        List<DeviceInfo> newList = new ArrayList<>();
        // The first device seen for an IP wins, e.g. IPs A, empty, A, B give two rows: the first A
        // and B.
        for (DeviceInfo info : list) {
            if (TextUtils.isEmpty(info.getIp())) {
                continue;
            }
            boolean isAdd = true;
            for (DeviceInfo t : newList) {
                if (TextUtils.isEmpty(t.getIp())) {
                    continue;
                }
                if (info.getIp().equals(t.getIp())) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                newList.add(info);
            }
        }
        LogUtil.log("OtherConnectionActivity", newList.size() + "台设备");
        ((OtherConnectBinding) getBinding()).countText.setText(getString(R.string.wifi_other_connect_find, newList.size()));
        adapter.setDevices(newList);
        // Only the first result hides the animation, scan hint and loading view, shows the list,
        // result and count views, and plays the row layout animation.
        if (firstLoad) {
            firstLoad = false;
            StatHelper.onEvent(this, 100507, "wifi_spy_detection");
            ((OtherConnectBinding) getBinding()).lottieView.setVisibility(View.INVISIBLE);
            ((OtherConnectBinding) getBinding()).recyclerView.scheduleLayoutAnimation();
            ((OtherConnectBinding) getBinding()).scanHintView.setVisibility(View.INVISIBLE);
            ((OtherConnectBinding) getBinding()).loadingView.setVisibility(View.GONE);
            ((OtherConnectBinding) getBinding()).recyclerView.setVisibility(View.VISIBLE);
            ((OtherConnectBinding) getBinding()).resultView.setVisibility(View.VISIBLE);
            ((OtherConnectBinding) getBinding()).countText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void showLoadToast() {
        ToastUtil.show(R.string.wifi_other_connect_load_toast);
    }

    /**
     * With upper permission, the clean event is always posted, and the task is set done only if it
     * is not done yet and battery is enabled. Without upper permission, both happen only when
     * battery is enabled; with neither, nothing is posted.
     */
    @Override
    public void finish() {
        finishing = true;
        StatHelper.onEvent(this, 100402, "wifi_spy_detection");

        boolean hasUpperPermission = PermissionUtils.hasUpperPermission(this);
        boolean battery = PermissionUtils.isBatteryEnabled(this);

        if (hasUpperPermission) {
            EventBus.getInstance().post(new CleanEvent(2003, "wifi_spy_detection"));
            if (!CleanTaskManager.getInstance().isDone("wifi_spy_detection") && battery) {
                CleanTaskManager.getInstance().setDone(true, "wifi_spy_detection");
            }
        } else if (battery) {
            EventBus.getInstance().post(new CleanEvent(2003, "wifi_spy_detection"));

            CleanTaskManager.getInstance().setDone(true, "wifi_spy_detection");
        }

        super.finish();

    }

    private void showDisableHint() {
        ToastUtil.show(R.string.wifi_other_connect_disable_finish_hint);
    }

    /**
     * Shows the list that scanDevices returns at once, then applies later results from its
     * callback on the UI thread through ShowDevicesTask, skipping them once the activity is
     * finishing.
     */
    private void loadDevices() {
        showDevices(WifiHelper.getInstance(getApplication()).scanDevices(getApplication(), list -> {
            if (!isFinishing()) {
                runOnUiThread(new ShowDevicesTask(OtherConnectActivity.this, list));
            }
        }));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad check comes first: back while the full-screen ad is visible closes it, unlocks
        // back and starts the scan, instead of showing the locked hint.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (adView != null && adView.getVisibility() == View.VISIBLE) {
                adView.setVisibility(View.GONE);
                fromAdDismiss = true;
                backLocked = false;
                loadDevices();
                return true;
            }
        }
        // Any other back press while locked is consumed with the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK && backLocked) {
            showDisableHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static bridges that let other classes, such as ActivityHandler and the listeners, reach this
     * activity's private methods and fields; the setters return the value they set.
     */
    public static void showLoadToast(OtherConnectActivity activity) {
        activity.showLoadToast();
    }

    public static void showFullScreenAd(OtherConnectActivity activity) {
        activity.showFullScreenAd();
    }

    public static boolean setFromAdDismiss(OtherConnectActivity activity, boolean fromAdDismiss) {
        activity.fromAdDismiss = fromAdDismiss;
        return fromAdDismiss;
    }

    public static boolean setBackLocked(OtherConnectActivity activity, boolean backLocked) {
        activity.backLocked = backLocked;
        return backLocked;
    }

    public static void reloadDevices(OtherConnectActivity activity) {
        activity.loadDevices();
    }

    public static IAdElementFullScreenImg getAdView(OtherConnectActivity activity) {
        return activity.adView;
    }

    public static void showInterstitialAd(OtherConnectActivity activity) {
        activity.showInterstitialAd();
    }

    public static void updateDevices(OtherConnectActivity activity, List list) {
        activity.showDevices(list);
    }
}

/*
 * Drives the home Wi-Fi page. onBindingCreated wires the view binding, the child Wi-Fi list
 * fragment, the grid menu and the ViewModel and event-bus observers, then schedules intent
 * handling. updateWifiView picks the status layout from permission, connection and Wi-Fi state,
 * and onWifiStateChanged reruns it and resolves a pending connection attempt. onConnect sets the
 * static waitingForConnect and connectFailurePending flags and posts a timeout message; success,
 * failure or the timeout clears them. The scanRequested, wifiChanged and visible flags gate
 * startScan so it does nothing while an earlier request is still marked.
 */
package app.cleaner.module.clean.details;

import app.ui.dialog.LoadingDialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.google.gson.Gson;
import com.hopemobi.baseframe.base.BaseFragment;

import app.wifi.core.constant.PermissionConstants;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import app.wifi.core.model.SavedWifiInfo;
import app.wifi.core.ui.dialog.WifiConnectDialog;
import app.wifi.core.ui.dialog.listener.DialogHost;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import app.util.PermissionUtil;
import app.util.PermissionUtils;
import com.wifi.app.network.WifiHelper;
import com.gyf.immersionbar.ImmersionBar;
import common.frame.base.binding.LayoutConfig;
import com.toast.util.ToastUtil;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class ConnectFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements DialogHost {
    /**
     * Message code of the timeout handler; onConnect posts it, and success, failure and view
     * teardown remove it.
     */
    public static final int MSG_CONNECT_TIMEOUT = 1;
    public static final String CLASS_NAME = ConnectFragment.class.getName();
    public static final long CLICK_DELAY_MS = 500L;
    /**
     * True while the tab is shown; pauseScan clears it, and the 2002 event only clears wifiChanged
     * while it holds.
     */
    public boolean visible = true;
    public final int refreshIntervalMs = 1000;
    public WifiMenuAdapter adapter;
    public WifiConnectDialog wifiDialog;
    public RecyclerView wifiList;
    /**
     * Guards startScan against a second request; markWifiChanged resets it, and so does resumeScan
     * unless wifiShown is set.
     */
    public boolean scanRequested = false;
    /**
     * Passed to AdHelper.showAd on each scan; set by markWifiChanged, cleared by clearWifiChanged.
     */
    public boolean wifiChanged = false;
    public long lastScanTime = 0;
    public int retryCount = 0;
    public boolean wifiShown = false;
    /**
     * Static, so these outlive any one fragment instance. waitingForConnect marks an attempt begun
     * by onConnect and not yet resolved; connectFailurePending lets the timeout act only if
     * nothing resolved the attempt first.
     */
    public static boolean waitingForConnect = false;
    public static boolean connectFailurePending = false;
    /**
     * Delay before the timeout message fires: 30 * 1000 = 30000 ms.
     */
    public static long connectTimeoutMs = 30 * 1000;
    /**
     * Both handlers run on the main looper, so their callbacks may touch views directly.
     */
    public Handler scanHandler = new HomeHandler(this,
            Looper.getMainLooper());
    public Handler timeoutHandler = new ConnectTimeoutHandler(this,
            Looper.getMainLooper());

    public FragmentHomeBinding binding;
    public WifiListFragment wifiListFragment;
    /**
     * Event-bus subscription made in observeWifiEvents and disposed in onDestroyView.
     */
    private Disposable eventSubscription;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Code 2001 marks the state changed, so the next startScan goes through; 2002 clears
     * wifiChanged only while the page is visible. Null events and other codes are ignored.
     */
    private void observeWifiEvents() {
        eventSubscription = EventBus.getInstance().toObservable(CleanEvent.class).subscribe(eventData -> {
            if (eventData == null) return;
            int id = eventData.getCode();
            switch (id) {
                case 2001:
                    markWifiChanged();
                    break;

                case 2002:
                    if (visible) {
                        clearWifiChanged();
                    }
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Two-column grid of menu items built by the ViewModel. When the activity is gone or
     * finishing, or there is no ViewModel, it returns early and adapter stays null, which
     * onWifiStateChanged checks before refreshing items.
     */
    private void setupWifiList() {
        if (getActivity() == null || getActivity().isFinishing() || getViewModel() == null) return;

        wifiList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new WifiMenuAdapter(
                getViewModel().buildMenuItems(getActivity()),
                getActivity()
        );
        wifiList.addItemDecoration(new SpaceDecoration(this));
        wifiList.setAdapter(adapter);
    }

    private void dismissNotice() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        WifiHelper helper = WifiHelper.getInstance(activity);
        helper.dismissNotice(activity, null);
    }

    /**
     * Sets the guard before anything else so a second call returns at once. It then shows the
     * cancellable loading box and hands off to AdHelper with the page id and wifiChanged, with
     * ScanCallback continuing the flow.
     */
    private void startScan() {
        Log.e("Home", String.valueOf(scanRequested));
        if (scanRequested || getActivity() == null ||
                getActivity().isFinishing() || getViewModel() == null) return;
        scanRequested = true;

        showLoading();

        AdHelper.showAd(getActivity(), getViewModel().getPageId(), wifiChanged, new ScanCallback(this));
    }

    /**
     * With wifiShown set the guard is kept, so an earlier request still blocks the new scan.
     */
    public void resumeScan() {
        visible = true;
        if (!wifiShown) {
            scanRequested = false;
        }
        startScan();
    }

    public void pauseScan() {
        visible = false;
        markWifiChanged();
    }

    public boolean isUiVisible() {
        return visible;
    }

    /**
     * Also resets scanRequested, so the next startScan is allowed.
     */
    public void markWifiChanged() {
        wifiChanged = true;
        scanRequested = false;
    }

    /**
     * Does nothing when there is no ViewModel.
     */
    public void clearWifiChanged() {
        if (getViewModel() == null) return;
        wifiChanged = false;
    }

    /**
     * Reads the saved network JSON stored under SAVE_WIFI_DATA and returns without showing
     * anything when none is stored. Otherwise it forgets that SSID, refreshes the child list and
     * opens the connect dialog with this fragment as host. The loading box is dismissed first so
     * it does not sit over the dialog.
     */
    private void restoreSavedWifi() {
        String json = PermissionUtils.getString(getActivity(), "SAVE_WIFI_DATA");
        if (TextUtils.isEmpty(json)) return;

        SavedWifiInfo info = new Gson().fromJson(json, SavedWifiInfo.class);
        WifiHelper.getInstance(getActivity()).forgetNetwork(info.getSsid());
        wifiListFragment.refresh();

        wifiDialog = new WifiConnectDialog(
                getActivity(),
                info,
                true,
                this
        );
        dismissLoading();
        wifiDialog.show();
    }

    /**
     * The timeout and the static flags outlive this view, so they are cleared here; otherwise a
     * later instance could act on a stale attempt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        waitingForConnect = false;
        connectFailurePending = false;
        eventSubscription.dispose();
    }

    /**
     * Marks the state changed so the scan can run again on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        markWifiChanged();
        if (!wifiShown) {
            scanRequested = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onHomeResumed();
        }
    }

    @Override
    @NonNull
    @NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_home, 19);
    }

    @Override
    public void configureOverlay(@NotNull ImmersionBar config) {
        super.configureOverlay(config);
        config.fitsSystemWindows(false);
    }

    /**
     * Reuses the existing child list fragment across view recreation and swaps it into
     * fl_wifi_list; commitAllowingStateLoss lets the commit proceed even after state is saved.
     */
    private void bindWifiFragment(@NonNull @NotNull FragmentHomeBinding binding) {
        if (wifiListFragment == null) {
            wifiListFragment = WifiListFragment.newInstance(this);
        }

        FragmentTransaction tx =
                getChildFragmentManager().beginTransaction();
        tx.replace(R.id.fl_wifi_list, wifiListFragment);
        tx.commitAllowingStateLoss();
    }

    /**
     * binding and wifiList are stored first because updateWifiView, setupWifiList and the click
     * listeners read them.
     */
    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentHomeBinding binding) {
        super.onBindingCreated(binding);
        this.binding = binding;
        this.wifiList = binding.menuList;

        bindWifiFragment(binding);

        // Requests location only when the tip is shown, permission is missing and the API level is
        // M or higher. Request code 10002 is used when the system would show a rationale, 10003
        // otherwise.
        binding.permissionLayout.setOnClickListener(v -> {
            if (binding.permissionTip.getVisibility() == View.VISIBLE &&
                    !PermissionUtil.hasPermissions(getActivity(), PermissionConstants.LOCATION_PERMISSIONS) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(),
                        "android.permission.ACCESS_FINE_LOCATION")) {
                    getActivity().requestPermissions(PermissionConstants.LOCATION_PERMISSIONS, 10002);
                } else {
                    getActivity().requestPermissions(PermissionConstants.LOCATION_PERMISSIONS, 10003);
                }
            }
        });

        updateWifiView(binding, false);

        observeViewModel();
        observeWifiEvents();

        handleIntent(getActivity().getIntent());

        setupWifiList();

        binding.actionLayout.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null) {
                getViewModel().openNetworkBoost(getActivity());
            }
        });
    }

    /**
     * Observes with the view lifecycle owner, so the observer stops when the view is destroyed
     * rather than with the fragment.
     */
    private void observeViewModel() {
        if (getViewModel() == null) return;

        getViewModel()
                .cleanEvent
                .observe(getViewLifecycleOwner(), new WifiStateObserver(this));
    }

    /**
     * Reached through the timeout. It acts only if connectFailurePending is still set, that is, if
     * onWifiStateChanged has not already resolved the attempt. In that case it forgets the
     * network, refreshes the list, clears both flags and shows the failure toast. The loading box
     * is dismissed either way.
     */
    private void handleConnectFailure(SavedWifiInfo info) {
        dismissLoading();
        if (connectFailurePending) {
            WifiHelper.getInstance(getActivity()).forgetNetwork(info.getSsid());
            wifiListFragment.refresh();
            waitingForConnect = false;
            connectFailurePending = false;
            ToastUtil.show(R.string.wifi_connection_failed);
        }
    }


    /**
     * Posts ConnectRunnable 200 ms later on the main thread, so the intent is handled after
     * onBindingCreated has finished its setup.
     */
    public void handleIntent(Intent intent) {
        new Handler(Looper.getMainLooper()).postDelayed(new ConnectRunnable(
                this, intent
        ), 200);
    }

    /**
     * Two branches, each with three layouts. With permission (outside the 6.0 empty-scan case) the
     * info row shows; otherwise the permission row shows. Within each branch, connected and not
     * forced off gives the speed action, Wi-Fi off or forced off gives the open action, and
     * anything else gives the not-connected state. Example: permission granted, connected,
     * wifiDisabled false shows the info row with the current SSID.
     */
    private void updateWifiView(@NonNull @NotNull FragmentHomeBinding binding, boolean wifiDisabled) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        WifiHelper helper = WifiHelper.getInstance(activity);
        boolean isConnected = helper.isWifiConnected(activity);

        // On Android 6.0 an empty scan result list is treated like missing permissions
        boolean shouldShowWifiSettings =
                Build.VERSION.SDK_INT == Build.VERSION_CODES.M && helper.getScanResults().size() == 0;

        boolean hasPermissions = PermissionUtil.hasPermissions(activity, PermissionConstants.LOCATION_PERMISSIONS);

        if (hasPermissions && !shouldShowWifiSettings) {
            binding.permissionLayout.setVisibility(View.GONE);
            // Each call on this branch posts another SloganRunnable, 3000 ms out.
            binding.wifiInfoLayout.postDelayed(new SloganRunnable(this), 3000);
            binding.sloganText.setText(R.string.home_wifi_connect_slogan);
            if (isConnected && !wifiDisabled) {

                if (getViewModel() != null)
                    getViewModel().updateAccelerateTip();
                dismissNotice();

                binding.wifiInfoLayout.setVisibility(View.VISIBLE);
                binding.actionText.setVisibility(View.VISIBLE);
                binding.actionText.setText(R.string.result_next_speed);

                binding.wifiStateText.setText(R.string.home_wifi_state_connect);

                // The SSID is only shown on the permission-granted branch; the other branch leaves
                // the name blank.
                String wifiName = WifiHelper.getInstance(getContext()).getConnectedSsid();
                binding.wifiNameText.setText(wifiName);

                binding.wifiIcon.setBackgroundResource(R.drawable.replace_ic_home_wifi_1);
            } else {
                if (getViewModel() != null) {
                    getViewModel().wifiStatusText.set(getResources().getString(R.string.home_top_wifi_status_desc));
                    getViewModel().wifiListTip.set(getResources().getString(R.string.home_not_wifi_list_tip));
                }

                int wifiState = helper.getWifiState();
                // ENABLING counts as enabled, so the not-connected layout shows while Wi-Fi is
                // starting.
                boolean isWifiEnabled =
                        wifiState == WifiManager.WIFI_STATE_ENABLING ||
                                wifiState == WifiManager.WIFI_STATE_ENABLED;

                // wifiDisabled forces the Wi-Fi-off layout even when the state reads as
                // enabled.
                if (wifiDisabled || !isWifiEnabled) {
                    binding.sloganText.setText(R.string.home_wifi_find_slogan);
                    binding.permissionLayout.setVisibility(View.VISIBLE);
                    binding.permissionTip.setVisibility(View.GONE);
                    binding.wifiInfoLayout.setVisibility(View.GONE);
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(R.string.home_wifi_open);

                    binding.wifiStateText.setText(R.string.home_wifi_state_off);
                    binding.wifiNameText.setText("");
                    binding.wifiIcon.setBackgroundResource(R.drawable.ic_home_wifi_none_1);
                } else {
                    binding.actionText.setVisibility(View.GONE);
                    binding.wifiInfoLayout.setVisibility(View.VISIBLE);
                    binding.wifiStateText.setText(R.string.home_wifi_state_not_connect);
                    binding.wifiNameText.setText("");
                    binding.wifiIcon.setBackgroundResource(R.drawable.ic_home_wifi_none_1);
                }
            }
        } else {
            binding.wifiInfoLayout.setVisibility(View.GONE);
            binding.permissionLayout.setVisibility(View.VISIBLE);
            binding.sloganText.setText(R.string.home_wifi_connect_slogan);

            if (isConnected && !wifiDisabled) {
                if (getViewModel() != null) {
                    getViewModel().updateAccelerateTip();
                    getViewModel().wifiListTip.set(getResources().getString(R.string.home_not_wifi_list_tip_1));
                }

                dismissNotice();

                binding.actionText.setVisibility(View.VISIBLE);
                binding.actionText.setText(R.string.result_next_speed);

                binding.wifiStateText.setText(R.string.home_wifi_state_connect);

                binding.wifiIcon.setBackgroundResource(R.drawable.replace_ic_home_wifi_1);

                binding.wifiNameText.setText("");
            } else {
                if (getViewModel() != null) {
                    getViewModel().wifiStatusText.set(getResources().getString(R.string.home_top_wifi_status_desc_1));
                    getViewModel().wifiListTip.set(getResources().getString(R.string.home_not_wifi_list_tip_1));
                }

                int wifiState = helper.getWifiState();
                boolean isWifiEnabled =
                        wifiState == WifiManager.WIFI_STATE_ENABLING ||
                                wifiState == WifiManager.WIFI_STATE_ENABLED;

                if (wifiDisabled || !isWifiEnabled) {
                    binding.sloganText.setText(R.string.home_wifi_find_slogan);
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(R.string.home_wifi_open);

                    binding.wifiStateText.setText(R.string.home_wifi_state_off);
                    binding.wifiNameText.setText("");
                    binding.wifiIcon.setBackgroundResource(R.drawable.ic_home_wifi_none_1);
                } else {
                    binding.actionText.setVisibility(View.GONE);
                    binding.wifiStateText.setText(R.string.home_wifi_state_not_connect);
                    binding.wifiNameText.setText("");
                    binding.wifiIcon.setBackgroundResource(R.drawable.ic_home_wifi_none_1);
                }
            }

            // On the 6.0 empty-scan path the row stays visible but its tip is hidden.
            if (shouldShowWifiSettings) {
                binding.permissionTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the status area, then resolves a pending attempt, which wifiDisabled always skips.
     * Example: connectFailed false, connected, waitingForConnect true removes the timeout, clears
     * both flags and shows the success toast. A failure while waiting instead goes to
     * restoreSavedWifi. Finally the menu items are rebuilt when an adapter exists.
     */
    public void onWifiStateChanged(boolean connectFailed, boolean wifiDisabled) {
        WifiHelper helper = WifiHelper.getInstance(getActivity());
        boolean isConnected = helper.isWifiConnected(getContext());

        LogUtil.debug("MainActivity", "wifi change..............: " + isConnected);
        if (binding != null) {
            updateWifiView(binding, wifiDisabled);

            // A failed connect while one is pending: the timeout is cancelled and the flags
            // cleared before the saved network is restored, so the timeout cannot repeat that
            // work.
            if (connectFailed && waitingForConnect && !wifiDisabled) {
                timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                dismissLoading();
                waitingForConnect = false;
                connectFailurePending = false;
                restoreSavedWifi();
            } else if (!connectFailed &&
                    isConnected &&
                    !wifiDisabled &&
                    waitingForConnect) {

                timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                waitingForConnect = false;
                connectFailurePending = false;
                ToastUtil.show(R.string.wifi_connection_success_hint);
                dismissLoading();
            }
        }

        if (getActivity() != null && !getActivity().isFinishing() && getViewModel() != null && adapter != null) {
            adapter.setItems(
                    getViewModel().buildMenuItems(getActivity())
            );
        }
    }


    /**
     * Removes any earlier timeout so only one attempt's timer is live, then sets both flags. The
     * loading box is shown non-cancellable, and the timeout message carries info for
     * handleConnectFailure to forget that network.
     */
    @Override
    public void onConnect(SavedWifiInfo info) {
        timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        ToastUtil.show(R.string.wifi_connection_now_hint);

        waitingForConnect = true;
        connectFailurePending = true;
        showLoading(false);

        Message msg = timeoutHandler.obtainMessage(MSG_CONNECT_TIMEOUT, info);
        timeoutHandler.sendMessageDelayed(msg, connectTimeoutMs);

        wifiListFragment.refresh();
    }

    // Tab hooks of HomeTabPageListener: the scan (and its ad) runs while the Wi-Fi tab is shown.
    public void onTabSelected() {
        resumeScan();
    }

    public void onTabUnselected() {
        pauseScan();
    }

    /**
     * Static entry that forwards a fired timeout to the private failure handler.
     */
    public static void onConnectTimeout(ConnectFragment fragment, SavedWifiInfo info) {
        fragment.handleConnectFailure(info);
    }

    // The waiting box of a scan or a connection attempt (the base fragment's loading helpers).
    public LoadingDialog loadingDialog;

    public void showLoading() {
        showLoading(true);
    }

    /**
     * The dialog is created once and reused, and is skipped when the activity is gone or
     * finishing.
     */
    public void showLoading(boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    /**
     * Safe to call with no dialog or one already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

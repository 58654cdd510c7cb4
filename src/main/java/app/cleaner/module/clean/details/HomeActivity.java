/*
 * Hosts the main screen: a view pager with four fragments (Wi-Fi, clean, news and mine tabs), a
 * full-screen ad container, the privacy dialog and the runtime-permission flow. initPages drives
 * startup. It records the current SSID, registers a NetworkReceiver, builds the pager and tabs,
 * and shows the privacy dialog. It then starts ad loading and, when storage permission or
 * auto-detect allows, the clean task manager. Receivers, handlers and callbacks in the same
 * package read and write fields such as ssid, cancelled, agreed and adShowing through the static
 * accessors near the end. finish and onDestroy release what initPages set up.
 */
package app.cleaner.module.clean.details;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ad.AdManager;
import app.wifi.core.constant.PermissionConstants;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import com.wifi.app.task.CleanTaskManager;
import com.wifi.app.network.WifiHelper;
import com.app.core.stat.StatHelper;
import com.common.base.ui.dialog.ExitDialog;
import com.common.base.ui.dialog.PrivacyDialog;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import app.util.PermissionUtil;
import app.util.PermissionUtils;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimlibrary.qqclean.QQCleanConstant;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;
import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.mobi.inland.sdk.iad.open.IAdSDK;
import com.mobi.sdk.middle.open.HopeSDKClub;

import com.gyf.immersionbar.ImmersionBar;
import common.frame.base.binding.LayoutConfig;
import io.reactivex.rxjava3.disposables.Disposable;
import sdk.privacy.PrivacyConsent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面
 */
@Route(path = "/wifi/main/home")
public class HomeActivity extends AdSplashBaseActivity {
    /**
     * Also handed to NetworkReceiver through getTag for its log lines.
     */
    public static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Request code for the app settings screen opened after a location denial; onActivityResult
     * matches it to refresh the Wi-Fi card on return.
     */
    public static final int REQUEST_LOCATION_SETTINGS = 1010;
    /**
     * Cached grant state refreshed by loadPermissionFlags. handlePermissionResult logs a stat for
     * a permission only while its flag is still false.
     */
    public boolean locationPermissionGranted = false, storagePermissionGranted = false;
    public boolean phonePermissionGranted = false;
    public List<String> titles = new ArrayList<>();
    /**
     * Pages in pager order. initTabs adds each fragment together with its tab, so a tab index
     * equals a page index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public HomeKeyReceiver homeKeyReceiver;
    /**
     * Created and registered in onStart, then unregistered and nulled in onStop, so it only gets
     * broadcasts while the activity is started.
     */
    public ClickHomeKeyReceiver clickReceiver;
    public SparseIntArray pendingCodes;
    public TabPagerAdapter pagerAdapter;
    public HomeFragment cleanFragment;
    public ConnectFragment connectFragment;
    public NewsFragment newsFragment;
    /**
     * Registered in initPages. finish and onDestroy both unregister it and set it to null, so
     * whichever runs second skips the call.
     */
    public NetworkReceiver networkReceiver;
    public PersonalFragment extraFragment;
    /**
     * Subscription made in subscribeDialogEvents and disposed in onDestroy. It stays null when
     * initPages does not start the clean tasks.
     */
    private Disposable dialogEvents;
    /**
     * Last known Wi-Fi SSID. NetworkReceiver compares each connectivity change against it to
     * decide whether the Wi-Fi card needs a refresh.
     */
    public String ssid;
    public PrivacyDialog privacyDialog;
    /**
     * Privacy dialog outcome flags: finishAfterAd is set by exitAfterAgree, and cancelled and
     * agreed are set by PrivacyDialogCallback. The dismiss listener in showPrivacyDialog reads all
     * three.
     */
    public boolean finishAfterAd, cancelled, agreed;
    /**
     * Load attempt counter, reset to 0 in initPages right before the first full-screen video load.
     * It is read and bumped through the static accessors together with maxLoadCount.
     */
    public int loadCount = 0;
    public int maxLoadCount = 5;
    /**
     * The ad container from the layout binding, assigned in initPages after the privacy dialog
     * step. While visible, back dismisses it instead of leaving.
     */
    public IAdElementFullScreenImg fullScreenAd;
    /**
     * Holds the result of the last FullScreenVideo.show call. The home-key receivers finish the
     * activity instead of trying another ad while this is true.
     */
    public boolean adShowing = false;
    /**
     * True from privacyDialog.show until the dialog's dismiss listener runs.
     */
    public boolean dialogShowing = false;

    /**
     * Each tab builder sets a title, icons for the normal and selected state and text colors. Each
     * also sets a listener that moves the pager to the clicked index. The clean tab passes the
     * same drawable for both states to setCenterIcon.
     */
    private TabItemView createCleanTab(@NonNull HomeBinding binding) {
        return new TabItemView(this)
                .setTitle(R.string.home_tab_clean)
                .setCenterIcon(R.drawable.replace_ic_menu_clean_big, R.drawable.replace_ic_menu_clean_big)
                .setTextColor(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                .setOnTabSelectedListener(i -> binding.viewPager.setCurrentItem(i))
                .setTabEnabled(true);
    }

    private TabItemView createWifiTab(@NonNull HomeBinding binding) {
        return new TabItemView(this)
                .setTitle(R.string.home_tab_wifi)
                .setIcon(R.drawable.replace_ic_menu_connect, R.drawable.replace_ic_menu_connect_select)
                .setTextColor(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                .setOnTabSelectedListener(i -> binding.viewPager.setCurrentItem(i))
                .setTabEnabled(true);
    }

    private TabItemView createNewsTab(@NonNull HomeBinding binding) {
        return new TabItemView(this)
                .setTitle(R.string.home_tab_news)
                .setIcon(R.drawable.replace_ic_menu_news, R.drawable.replace_ic_menu_news_select)
                .setTextColor(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                .setOnTabSelectedListener(i -> binding.viewPager.setCurrentItem(i))
                .setTabEnabled(true);
    }

    private TabItemView createVideoTab(@NonNull HomeBinding binding) {
        return new TabItemView(this)
                .setTitle(R.string.home_tab_video)
                .setIcon(R.drawable.ic_menu_video, R.drawable.ic_menu_video_select)
                .setTextColor(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                .setOnTabSelectedListener(i -> binding.viewPager.setCurrentItem(i))
                .setTabEnabled(true);
    }

    private TabItemView createMineTab(@NonNull HomeBinding binding) {
        return new TabItemView(this)
                .setTitle(R.string.home_tab_mine)
                .setIcon(R.drawable.ic_menu_mine, R.drawable.ic_menu_mine_select)
                .setTextColor(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed)
                .setOnTabSelectedListener(i -> binding.viewPager.setCurrentItem(i))
                .setTabEnabled(true);
    }

    /**
     * Adds fragments and tabs in pairs so index 0 is Wi-Fi, 1 clean, 2 news and 3 mine in both.
     * pagerAdapter must already exist, since setData is called on it.
     */
    private void initTabs(@NonNull HomeBinding binding) {
        connectFragment = new ConnectFragment();
        fragments.add(connectFragment);
        TabItemView wifiTab = createWifiTab(binding);
        binding.tabs.addTab(wifiTab);
        cleanFragment = new HomeFragment();
        fragments.add(cleanFragment);
        TabItemView cleanTab = createCleanTab(binding);
        binding.tabs.addTab(cleanTab);
        newsFragment = NewsFragment.newInstance();
        fragments.add(newsFragment);
        TabItemView newsTab = createNewsTab(binding);
        binding.tabs.addTab(newsTab);
        extraFragment = new PersonalFragment();
        fragments.add(extraFragment);
        binding.tabs.addTab(createMineTab(binding));

        pagerAdapter.setData(titles, fragments);

        // Starts on index 1, the clean page. The tab strip and the pager are set separately so
        // both show the same selection.
        binding.tabs.setCurrentTab(1);
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Only the Wi-Fi fragment receives forwarded intents; if it has not been created yet, the
     * intent is dropped.
     */
    private void sendIntentToFragment(Intent intent) {
        if (connectFragment != null) {
            connectFragment.handleIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen opened after a location denial; the permission may
        // have changed, so the Wi-Fi card is redrawn.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (connectFragment != null) {
                connectFragment.onWifiStateChanged(false, false);
            }
        }
    }

    @Override
    public void finish() {
        // Unregistering and nulling networkReceiver here keeps onDestroy from unregistering it a
        // second time. Ads and clean tasks are released after super.finish.
        super.finish();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        AdHelper.release(this, "");
        AdHelper.release(this, "");
        AdHelper.release(this, "");
        IAdSDK.Native.destroy(this, "");
        AdInterstitialNewHelper.getInstance().release();
        CleanTaskManager.getInstance().clear();

        CleanTaskManager.getInstance().release(this, fullScreenAd);
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible ad container. For an auto-detect launch, the extra_from_auto
        // flag is cleared before showPrivacyDialog, so this path shows the dialog only once. The
        // clean page's ad timer is rescheduled when that page is visible.
        if (isBannerVisible()) {
            fullScreenAd.setVisibility(View.GONE);
            if (getIntent().getBooleanExtra("extra_from_auto", false)) {
                getIntent().putExtra("extra_from_auto", false);
                showPrivacyDialog();
            }
            if (cleanFragment != null && cleanFragment.isHomeVisible()) {
                cleanFragment.scheduleAdTimer();
            }
        } else {
            // With no container visible, back tries a full-screen video. Only when none is shown
            // does it post CleanEvent 2001 and open the exit dialog.
            if (!tryShowFullScreenAdNow()) {
                EventBus.getInstance().post(new CleanEvent(2001));
                showExitDialog();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a "wifi_security_check" param, the intent is forwarded only while Wi-Fi is
        // connected. Any other value, including null, is always forwarded.
        String type = intent.getStringExtra("param");
        LogUtil.debug(TAG, "type: " + type);
        if ("wifi_security_check".equals(type)) {
            if (WifiHelper.getInstance(this).isConnected(this)) {
                sendIntentToFragment(intent);
            }
        } else {
            sendIntentToFragment(intent);
        }
    }

    /**
     * A null container counts as not visible, so this is safe to call before initPages assigns it.
     */
    public boolean isBannerVisible() {
        if (fullScreenAd == null) {
            return false;
        }
        return fullScreenAd.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to CleanAnimHelp first. Whatever the request code, if storage
        // permission is now held, QQCleanConstant and WXCleanConstant are initialized and a file
        // scan starts with ScanCompleteListener.
        CleanAnimHelp.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.hasPermissions(HomeActivity.this, PermissionConstants.STORAGE_PERMISSION)) {
            QQCleanConstant.init();
            WXCleanConstant.init();
            CleanFileManager.getInstance().initCleanData(CleanApplication.getInstance(), new ScanCompleteListener(this));
        }

        // For request 10003, stats are logged first. Then each ACCESS_FINE_LOCATION entry either
        // opens app settings on denial (answered later in onActivityResult) or redraws the Wi-Fi
        // card on grant.
        if (requestCode == 10003) {
            handlePermissionResult(permissions, grantResults);
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    PermissionUtil.openAppSettings(this, REQUEST_LOCATION_SETTINGS);
                }
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (connectFragment != null) {
                        connectFragment.onWifiStateChanged(false, false);
                    }
                }
            }
        } else if (requestCode == 10001
                || requestCode == 10002) {
            handlePermissionResult(permissions, grantResults);
            if (connectFragment != null) {
                connectFragment.onWifiStateChanged(false, false);
            }
        }
        // requestLocationPermission removed the clean page's ad timer before asking, so after
        // 10001 it is removed again and rescheduled.
        if (requestCode == 10001) {
            cleanFragment.removeAdTimer();
            cleanFragment.scheduleAdTimer();
        }
    }

    /**
     * Logs one stat event per tracked permission: phone 100109, location 100108 and storage
     * 100110. The action is "granted", "denied", or "denied_no_hint" when
     * shouldShowRequestPermissionRationale is false after a denial. The result index read for each
     * permission (4, 0, 2) matches the PERMISSIONS index that loadPermissionFlags uses, so
     * grantResults is expected in PermissionConstants.PERMISSIONS order.
     */
    private void handlePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    if (!phonePermissionGranted) {
                        HashMap<String, String> map = new HashMap<>();
                        // An empty results array, which Android returns for an interrupted
                        // request, is logged as a plain denial.
                        if (grantResults.length > 0) {
                            switch (grantResults[4]) {
                                case PackageManager.PERMISSION_DENIED:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                            && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                                        map.put("action", "denied_no_hint");
                                    } else {
                                        map.put("action", "denied");
                                    }
                                    break;
                                case PackageManager.PERMISSION_GRANTED:
                                    map.put("action", "granted");
                                    break;
                            }
                        } else {
                            map.put("action", "denied");
                        }
                        StatHelper.onEventWithParams(this, 100109, map);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!locationPermissionGranted) {
                        HashMap<String, String> map = new HashMap<>();
                        if (grantResults.length > 0) {
                            switch (grantResults[0]) {
                                case PackageManager.PERMISSION_DENIED:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                            && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        map.put("action", "denied_no_hint");
                                    } else {
                                        map.put("action", "denied");
                                    }
                                    break;
                                case PackageManager.PERMISSION_GRANTED:
                                    map.put("action", "granted");
                                    break;
                            }
                        } else {
                            map.put("action", "denied");
                        }
                        StatHelper.onEventWithParams(this, 100108, map);
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (!storagePermissionGranted) {
                        HashMap<String, String> map = new HashMap<>();
                        if (grantResults.length > 0) {
                            switch (grantResults[2]) {
                                case PackageManager.PERMISSION_DENIED:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                            && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        map.put("action", "denied_no_hint");
                                    } else {
                                        map.put("action", "denied");
                                    }
                                    break;
                                case PackageManager.PERMISSION_GRANTED:
                                    map.put("action", "granted");
                                    break;
                            }
                        } else {
                            map.put("action", "denied");
                        }
                        StatHelper.onEventWithParams(this, 100110, map);
                    }
                    break;
            }
        }
        // Refreshing the flags here means a later result for an already granted permission is no
        // longer logged.
        loadPermissionFlags();
    }


    @Override
    public void initView(@NonNull ViewDataBinding viewDataBinding) {
        initBinding((HomeBinding) viewDataBinding);
    }

    @Override
    public void configureOverlay(@NonNull ImmersionBar config) {
        super.configureOverlay(config);
        // fitsSystemWindows(true) makes ImmersionBar keep the content clear of the system bars.
        config.fitsSystemWindows(true);
    }

    @NonNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_main, 19)
                .addBindingParam(10, this);
    }

    @Override
    public void initData(@NonNull ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        initPages((HomeBinding) viewDataBinding, savedInstanceState);
    }

    public void initBinding(@NonNull HomeBinding binding) {
        // Only narrows the binding type; the base class does the view setup.
        super.initView(binding);
    }

    /**
     * Startup sequence; the order matters. pagerAdapter must exist before initTabs. The SSID
     * baseline must be set before NetworkReceiver can compare against it. loadCount is reset just
     * before the first full-screen video load.
     */
    public void initPages(@NonNull HomeBinding binding, Bundle savedInstanceState) {
        StatHelper.onEvent(getApplication(), 100201);
        PrivacyConsent.register(this);
        // Baseline SSID that NetworkReceiver compares against on each later connectivity change.
        ssid = WifiHelper.getInstance(this).getSsid();
        LogUtil.info(TAG, "init ssid: " + ssid);
        networkReceiver = new NetworkReceiver(this);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, networkFilter);

        HopeSDKClub.Dialog.preloadDialogAd(this, "");
        // A limit of 3 pages on each side covers all four pages, so no tab fragment is destroyed
        // when swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
        initTabs(binding);
        StatHelper.onEvent(getApplication(), 100301);
        HomeTabPageListener pageListener = new HomeTabPageListener(this, binding);
        binding.viewPager.addOnPageChangeListener(pageListener);

        boolean isFromAutoDetect = PermissionUtils.isAutoDetect(this);

        // The privacy dialog is shown unless the launch carries extra_from_auto and auto-detect is
        // on. In that case onBackPressed shows it once the ad container is hidden.
        if (!getIntent().getBooleanExtra("extra_from_auto", false)) {
            showPrivacyDialog();
        } else if (!isFromAutoDetect) {
            showPrivacyDialog();
        }

        initAdsIfEnabled();

        fullScreenAd = binding.adContainer;
        // 全屏广告
        AdInterstitialNewHelper.getInstance().load(this, true);

        // Clean tasks start when write storage is granted or for an auto-detect launch. Only this
        // branch subscribes to dialog events, which is why onDestroy null-checks dialogEvents.
        boolean hasWriteStoragePermission = PermissionUtils.hasWriteStoragePermission(this);
        if (hasWriteStoragePermission || isFromAutoDetect) {
            CleanTaskManager manager = CleanTaskManager.getInstance();
            manager.start(this, fullScreenAd, hasWriteStoragePermission, new MainVideoAdCallback(this, isFromAutoDetect));
            subscribeDialogEvents();
            // An auto-detect launch stops the clean page's ad timer and starts a detection right
            // away.
            if (isFromAutoDetect && getIntent().getBooleanExtra("extra_from_auto", false)) {
                if (cleanFragment != null) {
                    cleanFragment.removeAdTimer();
                }

                CleanTaskManager.getInstance().startDetection(true, "wifi_details_detection");
            }
        }

        loadCount = 0;
        loadFullScreenAd();
    }

    /**
     * CleanEvent 2005 schedules the clean page's ad timer and 2003 removes it. Null events and
     * other codes are ignored.
     */
    private void subscribeDialogEvents() {
        dialogEvents = EventBus.getInstance().toObservable(CleanEvent.class)
                .subscribe(cleanEvent -> {
                    if (cleanEvent == null) {
                        return;
                    }
                    switch (cleanEvent.getCode()) {
                        case 2005:
                            LogUtil.error(TAG, "");
                            if (cleanFragment != null) {
                                cleanFragment.scheduleAdTimer();
                            }
                            break;
                        case 2003:
                            LogUtil.error(TAG, "");
                            if (cleanFragment != null) {
                                cleanFragment.removeAdTimer();
                            }
                            break;
                    }
                });
    }

    /**
     * No load is started once the activity is finishing.
     */
    private void loadFullScreenAd() {
        if (isFinishing()) {
            return;
        }
        IAdSDK.FullScreenVideo.load(this, "", new FullScreenAdListener(this));
    }

    /**
     * Returns true only when a loaded video ad was shown, and stores that result in adShowing. If
     * the activity is finishing, no ad is loaded or an exception occurs, it returns false and
     * leaves adShowing unchanged.
     */
    private boolean tryShowFullScreenAdNow() {
        try {
            if (!isFinishing()) {
                if (IAdSDK.FullScreenVideo.isLoaded(this, "")) {
                    adShowing = IAdSDK.FullScreenVideo.show(this, "");
                    return adShowing;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialogEvents is null when initPages skipped the clean-task branch. networkReceiver is
        // already null if finish ran first.
        if (dialogEvents != null) {
            dialogEvents.dispose();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerClickReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterClickReceiver();
    }

    private void registerClickReceiver() {
        // After onStop nulls the field, each onStart creates and registers a fresh receiver.
        if (clickReceiver == null) {
            clickReceiver = new ClickHomeKeyReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(clickReceiver, filter);
    }

    private void unregisterClickReceiver() {
        // The null check makes a second call a no-op, and nulling the field after unregistering
        // prevents a double unregister.
        if (clickReceiver == null) {
            return;
        }
        unregisterReceiver(clickReceiver);
        clickReceiver = null;
    }

    private void initAdsIfEnabled() {
        // AdManager is initialized unless the stored CLOUD_DISABLE_ALL_KEY flag is true; the flag
        // defaults to false.
        if (!PermissionUtils.getBoolean(this, "CLOUD_DISABLE_ALL_KEY", false)) {
            AdManager.getInstance(this).init();
        }
    }

    /**
     * Until "isAgree" is stored true, it shows the privacy dialog and holds off the clean page's
     * ad timer and ads (skipAd) while the dialog is up. Once agreed, it goes straight to the
     * permission request and consent submission.
     */
    private void showPrivacyDialog() {
        boolean isAgree = PermissionUtils.isTrue(CleanApplication.getInstance(), "isAgree");
        if (!isAgree) {
            if (cleanFragment != null) {
                cleanFragment.removeAdTimer();
                cleanFragment.skipAd = true;
            }
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(this);
            }

            // The dismiss listener runs for every way the dialog closes, including dismiss calls
            // from exitAfterAgree and the cancel callback.
            privacyDialog.setOnDismissListener(dialogInterface -> {
                dialogShowing = false;
                cleanFragment.skipAd = false;
                // A cancelled dialog stores false, so the dialog appears again on the next launch;
                // any other dismissal stores true.
                PermissionUtils.putBoolean(CleanApplication.getInstance(), "isAgree", !cancelled);
                requestLocationPermission();
                // Consent is submitted here only when none of the other paths set its flag.
                // Example: after onAgree sets agreed, this block is skipped.
                if (!finishAfterAd && !cancelled && !agreed) {
                    PrivacyConsent.submitGrantResult(CleanApplication.getInstance(), true);
                }
            });
            StatHelper.onEvent(CleanApplication.getInstance(), 100102);
            privacyDialog.setCallback(new PrivacyDialogCallback(this));
            dialogShowing = true;
            privacyDialog.show();
        } else {
            requestLocationPermission();
            PrivacyConsent.submitGrantResult(this, true);
        }
    }

    /**
     * PERMISSIONS entries 0, 2 and 4 feed the location, storage and phone flags respectively.
     */
    private void loadPermissionFlags() {
        locationPermissionGranted = PermissionUtil.hasPermission(this, PermissionConstants.PERMISSIONS[0]);
        storagePermissionGranted = PermissionUtil.hasPermission(this, PermissionConstants.PERMISSIONS[2]);
        phonePermissionGranted = PermissionUtil.hasPermission(this, PermissionConstants.PERMISSIONS[4]);
    }

    private void requestLocationPermission() {
        // The whole PERMISSIONS array is requested with code 10001, but only on API 23 and later
        // and only when hasPermissions returns false. The ad timer removed here is rescheduled in
        // onRequestPermissionsResult.
        if (!PermissionUtil.hasPermissions(this, PermissionConstants.PERMISSIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cleanFragment.removeAdTimer();
            loadPermissionFlags();
            requestPermissions(PermissionConstants.PERMISSIONS, 10001);
        }
    }

    private void exitAfterAgree() {
        PrivacyConsent.submitGrantResult(this, true);
        // finishAfterAd is set before dismiss so the dismiss listener, which runs from that call,
        // skips its own consent submission.
        finishAfterAd = true;
        privacyDialog.dismiss();
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        new ExitDialog(this, new ExitDialogListener(this)).show();
    }

    // 供同包的回调与监听类访问
    public static ConnectFragment getConnectFragment(HomeActivity activity) {
        return activity.connectFragment;
    }

    public static String setSsid(HomeActivity activity, String ssid) {
        activity.ssid = ssid;
        return ssid;
    }

    public static boolean setCancelled(HomeActivity activity, boolean cancelled) {
        activity.cancelled = cancelled;
        return cancelled;
    }

    public static boolean isAdShowing(HomeActivity activity) {
        return activity.adShowing;
    }

    public static boolean setAgreed(HomeActivity activity, boolean agreed) {
        activity.agreed = agreed;
        return agreed;
    }

    public static boolean showFullScreenAd(HomeActivity activity) {
        return activity.tryShowFullScreenAdNow();
    }

    public static String getSsid(HomeActivity activity) {
        return activity.ssid;
    }

    public static PrivacyDialog getPrivacyDialog(HomeActivity activity) {
        return activity.privacyDialog;
    }

    public static void finishAfterPrivacy(HomeActivity activity) {
        activity.exitAfterAgree();
    }

    public static HomeFragment getCleanFragment(HomeActivity activity) {
        return activity.cleanFragment;
    }

    public static NewsFragment getNewsFragment(HomeActivity activity) {
        return activity.newsFragment;
    }

    public static PersonalFragment getExtraFragment(HomeActivity activity) {
        return activity.extraFragment;
    }

    public static IAdElementFullScreenImg getFullScreenAd(HomeActivity activity) {
        return activity.fullScreenAd;
    }

    public static void showPrivacy(HomeActivity activity) {
        activity.showPrivacyDialog();
    }

    public static int getLoadCount(HomeActivity activity) {
        return activity.loadCount;
    }

    public static int incrementLoadCount(HomeActivity activity) {
        // Post-increment: returns the count before it is bumped, e.g. 0 on the first call, leaving
        // loadCount at 1.
        return activity.loadCount++;
    }

    public static int getMaxLoadCount(HomeActivity activity) {
        return activity.maxLoadCount;
    }

    public static void requestFullScreenAd(HomeActivity activity) {
        activity.loadFullScreenAd();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Called by the Wi-Fi tab on resume: its card is redrawn, e.g. after a visit to the system
     * Wi-Fi or permission settings.
     */
    public void onHomeResumed() {
        // Uses the same refresh as a location grant, with both flags false.
        if (connectFragment != null) {
            connectFragment.onWifiStateChanged(false, false);
        }
    }
}

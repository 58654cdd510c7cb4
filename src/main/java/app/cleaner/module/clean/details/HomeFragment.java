/*
 * Drives the cleaner home screen: a scan header with a rising size figure, three menu lists and a
 * repeating ad timer. onBindingCreated caches the binding's views, wires clicks, arms the first ad
 * message, subscribes to CleanEvent and then starts the scan flow, which either hands off to
 * CleanFileManager or shows a size rise and the result state. The ad timer is one Handler message:
 * scheduleAdTimer and removeAdTimer post and drop it, and loadAd guards loads with adRequesting.
 * Lifecycle, tab and event callbacks toggle homeVisible, adVisible and waitingAd, which decide
 * whether the timer is re-armed.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimuilibrary.preferences.SPManager;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;
import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

import com.toolbox.app.ui.menu.CleanItem;
import app.wifi.core.constant.PermissionConstants;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import com.app.core.stat.StatHelper;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import app.util.PermissionUtil;
import com.gyf.immersionbar.ImmersionBar;
import common.frame.base.binding.LayoutConfig;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentCleanHomeBinding, HomePresenter> {

    /**
     * Long arithmetic matters here: 2L * 1024 * 1024 * 1024 is 2147483648, while the same product
     * in int would overflow to -2147483648.
     */
    public static final long SIZE_2_GB = 2L * 1024 * 1024 * 1024;
    public static final long SIZE_4_GB = 4L * 1024 * 1024 * 1024;
    /**
     * Minimum gap between accepted taps on the repair animation; the check is strictly greater, so
     * a tap exactly 500 ms after the last is ignored.
     */
    public static final long CLICK_INTERVAL_MS = 500L;
    public static final int DEFAULT_FLAG = 1;

    /**
     * Used as the Handler message identifier for the ad timer, so posting and removing always
     * target the same message.
     */
    public final int MSG_AD_INTERVAL = 1000;
    public ImageView circleView, iconLeft, iconTop;
    public TextView actionText, hintText;
    public RiseNumberTextView riseNumberView;
    public RelativeLayout cleanLayout;
    public ImageView scanIcon;
    public ImageView resultIcon;
    public long lastSize = 0;
    public float lastFloatValue = 0.0f;
    /**
     * Resource id of the last animation started by playAnim; one field shared by every view it is
     * used on.
     */
    public int lastAnimId;
    public TextView sizeText, scanText;
    public List<CleanItem> cleanItems = new ArrayList<>();
    public MenuAdapter appAdapter;
    public RecyclerView appRecycler;
    public CoreMenuAdapter gridAdapter;
    public RecyclerView gridRecycler;
    public CleanListAdapter cleanAdapter;
    public RecyclerView cleanRecycler;
    public long lastClickTime = 0;
    public LottieAnimationView videoAnim, repairAnim;
    public boolean homeVisible = true;
    public boolean adVisible;
    public boolean skipAd;
    public boolean adRequesting = false;
    public int adCount = 0;
    public boolean adTimerCancelled = false;
    /**
     * Bound to the main Looper, so timer messages run on the UI thread where views and ad state
     * are touched.
     */
    public Handler adHandler = new HomeAdHandler(this, Looper.getMainLooper());
    public Animation scaleAnim;
    public boolean scanIdle = true;
    public boolean waitingAd;

    public long rubbishSize;
    /**
     * Held so the CleanEvent subscription can be disposed in onDestroyView.
     */
    private Disposable eventSubscription;

    /**
     * Static accessors that take the fragment instance; the setters return the value they
     * assigned.
     */
    public static boolean setAdVisible(HomeFragment fragment, boolean value) {
        fragment.adVisible = value;
        return value;
    }

    public static int getAdCount(HomeFragment fragment) {
        return fragment.adCount;
    }

    /**
     * Post-increment: returns the count before it is raised, e.g. 3 is returned and the field
     * becomes 4.
     */
    public static int incrementAdCount(HomeFragment fragment) {
        return fragment.adCount++;
    }

    public static boolean getHomeVisible(HomeFragment fragment) {
        return fragment.homeVisible;
    }

    public static boolean isAdRemoved(HomeFragment fragment) {
        return fragment.adTimerCancelled;
    }

    public static long getLastSize(HomeFragment fragment) {
        return fragment.lastSize;
    }

    public static boolean setAdRequesting(HomeFragment fragment, boolean value) {
        fragment.adRequesting = value;
        return value;
    }

    public static int setAdCount(HomeFragment fragment, int value) {
        fragment.adCount = value;
        return value;
    }

    public static void loadAdNow(HomeFragment fragment) {
        fragment.loadAd();
    }

    public static void runRiseNumber(HomeFragment fragment, long size, float targetValue, String unit,
            float startValue, boolean animateLottie) {
        fragment.animateRiseNumber(size, targetValue, unit, startValue, animateLottie);
    }

    /**
     * Switches between the scanning group and the result group, which are always shown inversely.
     * The circle animation is cleared first so a restart never stacks on a running one, and it
     * only runs while the scan group is shown.
     */
    private void setScanViewsVisible(boolean visible) {
        sizeText.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        iconTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        iconLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        scanIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        circleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        circleView.clearAnimation();
        if (visible) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_clean_circle);
            circleView.startAnimation(anim);
        }
        resultIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        actionText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindingCreated(@NonNull @org.jetbrains.annotations.NotNull FragmentCleanHomeBinding binding) {
        super.onBindingCreated(binding);
        repairAnim = binding.repairAnim;
        videoAnim = binding.videoAnim;
        initRepairAnim();
        initVideoAnim();
        scanText = binding.scanViews.scanText;
        scanIcon = binding.scanViews.resultViews.scanIcon;
        sizeText = binding.scanViews.resultViews.sizeText;
        cleanLayout = binding.scanViews.resultViews.cleanLayout;
        iconTop = binding.scanViews.resultViews.iconTop;
        iconLeft = binding.scanViews.resultViews.iconLeft;
        circleView = binding.scanViews.resultViews.circleView;
        resultIcon = binding.scanViews.resultViews.resultIcon;
        actionText = binding.scanViews.resultViews.actionText;
        hintText = binding.scanViews.resultViews.hintText;
        riseNumberView = binding.scanViews.resultViews.riseNumberView;
        gridRecycler = binding.gridRecycler;
        appRecycler = binding.appRecycler;
        cleanRecycler = binding.cleanRecycler;
        scanIcon.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing() && getPresenter() != null) {
                getPresenter().onScanClick(getActivity());
            }
        });
        scanText.setOnClickListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing() && getPresenter() != null) {
                getPresenter().onScanClick(getActivity());
            }
        });
        if (getPresenter() != null) {
            adHandler.sendEmptyMessageDelayed(MSG_AD_INTERVAL, getPresenter().getFirstAdDelay(getContext()));
        }
        subscribeEvents();
        initGridList();
        initAppList();
        initCleanList();
        startScanFlow();
    }

    private void subscribeEvents() {
        // Code 2001 cancels the ad timer; code 2002 re-arms it only while the home tab is visible,
        // so an event arriving on another tab does not start ads there. Other codes and null
        // events are ignored.
        eventSubscription = EventBus.getInstance().toObservable(CleanEvent.class).subscribe((Consumer<CleanEvent>) cleanEvent -> {
            if (cleanEvent == null) {
                return;
            }
            switch (cleanEvent.getCode()) {
                case 2001:
                    removeAdTimer();
                    break;
                case 2002:
                    if (homeVisible) {
                        scheduleAdTimer();
                    }
                    break;
                default:
            }
        });
    }

    /**
     * adRequesting blocks overlapping loads. It is cleared by removeAdTimer, and by onPause and
     * onTabSelected when no ad is visible.
     */
    private void loadAd() {
        // adRequesting is set before the load call so a second call, from the timer or elsewhere,
        // returns without loading while one is in flight. adTimerCancelled is passed through to
        // AdHelper.
        Log.e("Home", String.valueOf(adRequesting));
        if (!adRequesting && getActivity() != null && !getActivity().isFinishing() && getPresenter() != null) {
            adRequesting = true;
            prepareAdLoad();
            AdHelper.loadAd(getActivity(), getPresenter().getAdPosition(),
                    adTimerCancelled, new HomeAdCallback(this));
        }
    }

    /**
     * With clean permissions the file scan starts and reports to CleanScanListener; without them
     * the idle flag is cleared and the scan label shown. Both paths then show the scan views and
     * run the rise, the label pulse and the title animation.
     */
    private void startScanFlow() {
        playAnim(scanIcon, R.anim.rotate);
        sizeText.setText("");

        if (PermissionUtil.hasPermissions(getContext(), PermissionConstants.CLEAN_PERMISSIONS)) {
            CleanFileManager.getInstance().initCleanData(
                    CleanApplication.getInstance(), new CleanScanListener(this));
        } else {
            scanIdle = false;
            scanText.setText(R.string.home_label_scan_rubbish);
            setScanViewsVisible(true);
        }

        setScanViewsVisible(true);
        startScanAnim();
        initScaleAnim();
        startTitleAnim();
        onScanIdle();
    }

    private void onScanIdle() {
    }

    /**
     * Order matters: prepareScan empties sizeText, so refreshRubbishTotal always takes its
     * empty-text branch here and rises from 0.
     */
    public void startScanAnim() {
        prepareScan();
        refreshRubbishTotal(0, true);
    }

    /**
     * Disables the scan label until refreshRubbishTotal re-enables it, so a tap cannot start a
     * second scan mid-setup.
     */
    public void prepareScan() {
        scanIdle = false;
        riseNumberView.setText("");
        sizeText.setText("");
        hintText.setVisibility(View.INVISIBLE);
        scanText.setText(R.string.home_label_scan_now);
        scanText.setEnabled(false);
        LogUtil.i("startAnim ", " startScanPre ");
        playAnim(scanIcon, R.anim.fast_rotate);
    }

    /**
     * Takes the size from CleanAnimHelp, or shows the result state if the stored preference says
     * rubbish is already at its best. The start of the rise depends on the unit already on screen:
     * empty text starts from 0; the same unit starts from the last value, e.g. 350 MB then 420 MB
     * rises 350 to 420; a new unit, e.g. 420 MB then 1.2 GB, starts from 1.0.
     */
    private void refreshRubbishTotal(long size, boolean resetScanPackageSize) {
        rubbishSize = CleanAnimHelp.getInstance().getRubbishRandomNum();
        LogUtil.d("CleanManager", "refreshRubbishTotal......." + rubbishSize);
        scanText.setEnabled(true);

        if (SPManager.getInstance(getContext()).getCleanTimePreferences().isBestRubbish()) {
            resetScanView();
            return;
        }

        FormatUtil.FileSize fileSizeData = FormatUtil.formatFileSize(rubbishSize);
        float sizeValue = Float.valueOf(fileSizeData.mSize);
        String sizeString = fileSizeData.mUnit.mFullValue;

        sizeText.setVisibility(View.VISIBLE);

        float targetBaseValueForAnim = 0.0f;
        if (TextUtils.isEmpty(sizeText.getText().toString())) {
            sizeText.setText(sizeString);
        } else {
            if (sizeString.equals(sizeText.getText().toString())) {
                targetBaseValueForAnim = lastFloatValue;
            } else {
                targetBaseValueForAnim = 1.0f;
            }
        }
        // Saved after the start value is chosen, so the next call compares against this figure,
        // not the one before it.
        lastFloatValue = sizeValue; // Store the current parsed numeric value for next comparison
        animateRiseNumber(rubbishSize, sizeValue, sizeString, targetBaseValueForAnim, true);
    }

    /**
     * Puts the header into its finished state: result icon shown with zero margins, scan icon
     * stopped and hidden, scanIdle set so a later scan may start, and both labels reset.
     */
    private void resetScanView() {
        SPManager.getInstance(getContext()).getCleanTimePreferences().isPowerfulAcceleration();
        setScanViewsVisible(false);

        actionText.setText(R.string.clean_result_more_action);
        cleanLayout.setVisibility(View.GONE);
        scanText.clearAnimation();

        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) resultIcon.getLayoutParams();
        rp.setMargins(0, 0, 0, 0);
        resultIcon.setLayoutParams(rp);
        resultIcon.setImageResource(R.drawable.clean_result_icon);

        scanIcon.clearAnimation();
        scanIcon.setVisibility(View.GONE);
        scanIdle = true;
        scanText.setText(R.string.home_label_scan_rubbish);
        sizeText.setText("");
    }

    private void initGridList() {
        if (getActivity() == null || getActivity().isFinishing() || getPresenter() == null)
            return;
        // Two columns; items come from the presenter, which also receives this fragment.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridRecycler.setLayoutManager(gridLayoutManager);
        gridAdapter = new CoreMenuAdapter(
                getPresenter().getCoreMenuItems(getActivity(), this), getActivity());
        gridRecycler.setAdapter(gridAdapter);
    }

    private void initAppList() {
        if (getActivity() == null || getActivity().isFinishing() || getPresenter() == null)
            return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        appRecycler.setLayoutManager(linearLayoutManager);
        appRecycler.setItemAnimator(new DefaultItemAnimator());
        appAdapter = new MenuAdapter(getActivity());
        // Forwards the click type to the item's own action; items with no action do nothing.
        appAdapter.setListener((view, type, item) -> {
            if (item.getClickAction() != null) {
                item.getClickAction().onClick(type);
            }
        });
        appAdapter.setData(getPresenter().getMenuItems(getActivity(), this));
        appRecycler.setAdapter(appAdapter);
    }

    private void initCleanList() {
        if (getActivity() == null || getActivity().isFinishing() || getPresenter() == null)
            return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cleanRecycler.setLayoutManager(linearLayoutManager);
        cleanRecycler.setItemAnimator(new DefaultItemAnimator());
        cleanAdapter = new CleanListAdapter(
                getPresenter().getCleanItems(getActivity()),
                getActivity());
        cleanRecycler.setAdapter(cleanAdapter);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    public boolean isHomeVisible() {
        return homeVisible;
    }

    /**
     * An ad already on screen keeps adRequesting set, so returning to the tab cannot start a
     * second load over it; the timer is re-armed either way.
     */
    public void onTabSelected() {
        homeVisible = true;
        if (!adVisible) {
            adRequesting = false;
        }
        scheduleAdTimer();
    }

    public void onTabUnselected() {
        homeVisible = false;
        removeAdTimer();
    }

    /**
     * Sets the cancelled flag and clears adRequesting as well as dropping the pending message, so
     * a later scheduleAdTimer starts from a clean state.
     */
    public void removeAdTimer() {
        adTimerCancelled = true;
        adRequesting = false;
        Log.e("Home", "home ad removeHomeTimeingAd.....");
        adHandler.removeMessages(MSG_AD_INTERVAL);
    }

    /**
     * removeAdTimer runs first so at most one timer message is ever queued, and the cancelled flag
     * is reset only afterwards, because removeAdTimer sets it to true.
     */
    public void scheduleAdTimer() {
        if (getPresenter() == null)
            return;
        removeAdTimer(); // Clear before scheduling new
        adTimerCancelled = false;
        Log.e("Home", "home ad showHomeIntervalsAd.....");
        adHandler.sendEmptyMessageDelayed(MSG_AD_INTERVAL, getPresenter().getAdInterval(getContext()));
    }

    @Override
    public void configureOverlay(@org.jetbrains.annotations.NotNull ImmersionBar config) {
        super.configureOverlay(config);
        // Pads the layout for the system bars instead of drawing beneath them.
        config.fitsSystemWindows(true);
    }

    private void initVideoAnim() {
        // Hidden for one specific channel name; everywhere else the clip runs three times (initial
        // play plus two repeats) and a tap opens the video cleaner.
        if (!"huawei".equals(CleanApplication.getInstance().getChannelName())) {
            videoAnim.setAnimation("ic_video/data.json");
            videoAnim.setImageAssetsFolder("ic_video/images");
            videoAnim.setRepeatCount(2);
            videoAnim.playAnimation();
            videoAnim.setOnClickListener(v -> {
                if (getActivity() != null && !getActivity().isFinishing() && getPresenter() != null) {
                    getPresenter().openVideoClean((Activity) getActivity());
                }
            });
        } else {
            videoAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Same three-pass Lottie setup as the video clip. Taps are debounced: taps at 1000 ms and 1300
     * ms give one open, because 300 is not over 500; a tap at 1501 ms is accepted.
     */
    private void initRepairAnim() {
        repairAnim.setAnimation("ic_permission/data.json");
        repairAnim.setImageAssetsFolder("ic_permission/images");
        repairAnim.setRepeatCount(2);
        repairAnim.playAnimation();
        repairAnim.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = currentTime;
                StatHelper.onEvent(getContext(), 100701);
                openPermissionRepair();
            }
        });
    }

    private void openPermissionRepair() {
        // greenChannel skips ARouter interceptors for this route.
        ARouter.getInstance()
                .build("/clean/permission/repair/old")
                .greenChannel()
                .navigation();
    }

    /**
     * Hides and stops the repair prompt once every permission is granted; otherwise it is left as
     * it is.
     */
    private void hideRepairAnim() {
        if (PermissionUtil.hasAllPermissions(getContext())) {
            LottieAnimationView anim = repairAnim;
            if (anim != null) {
                anim.setVisibility(View.GONE);
                if (anim.isAnimating()) {
                    anim.cancelAnimation();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the CleanEvent stream so timer events no longer reach a destroyed view.
        eventSubscription.dispose();
    }

    @Override
    public void onStop() {
        // Stops both Lottie loops while hidden; onResume starts them again.
        super.onStop();
        if (repairAnim != null && repairAnim.isAnimating()) {
            repairAnim.cancelAnimation();
        }
        if (videoAnim != null && videoAnim.isAnimating()) {
            videoAnim.cancelAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always drops the timer message.
        removeAdTimer();
        if (!adVisible) {
            adRequesting = false;
        }
    }

    @Override
    public void onResume() {
        // Re-reads the best-rubbish preference and the grid items, since another screen may have
        // changed them. repairAnim is started before hideRepairAnim so it stops again once every
        // permission is granted.
        super.onResume();
        if (SPManager.getInstance(getContext()).getCleanTimePreferences().isBestRubbish()) {
            resetScanView();
        }
        if (gridAdapter != null && getPresenter() != null) {
            gridAdapter.setItems(getPresenter().getCoreMenuItems(getActivity(), this));
        }
        if (repairAnim != null) {
            repairAnim.playAnimation();
        }
        hideRepairAnim();
        if (videoAnim != null) {
            videoAnim.playAnimation();
        }
        boolean homePage = false;
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof HomeActivity) {
            homePage = ((HomeActivity) getActivity()).isBannerVisible();
        }
        // Re-arms the timer only when no ad is showing, the home tab is visible, the host
        // activity's banner is not shown and skipAd is false.
        if (!adVisible && isHomeVisible() && !homePage && !skipAd) {
            scheduleAdTimer();
        }
    }

    private void startTitleAnim() {
        if (scanText != null && scaleAnim != null) {
            scanText.startAnimation(scaleAnim);
        }
    }

    private void initScaleAnim() {
        // AnimationEndListener receives this fragment to react when the label pulse ends.
        scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.but_scale);
        scaleAnim.setAnimationListener(new AnimationEndListener(this));
    }

    private void animateRiseNumber(long currentRubbishSize, float targetSizeValue, String unit, float startSizeValue,
            boolean animateLottie) {
        hintText.setVisibility(View.INVISIBLE);
        setScanViewsVisible(true);

        if (riseNumberView == null || riseNumberView.isRunning()) {
            return;
        }
        // Skip an unchanged value unless it is zero
        if (lastSize == targetSizeValue && targetSizeValue != 0) {
            return;
        }

        riseNumberView.startRise(startSizeValue, targetSizeValue, 3000L,
                new NumberRiseListener(this, targetSizeValue, animateLottie, unit));
    }

    public void playAnim(View view, int animResId) {
        // Skips a repeat of the last id even when called on another view, e.g. rotate then
        // fast_rotate restarts, but fast_rotate twice runs once. A linear interpolator keeps
        // rotations at an even speed.
        LogUtil.i("startAnim 1 ", "animId:" + animResId + ",mLastAnimId:" + lastAnimId);
        if (lastAnimId == animResId) {
            return;
        }
        LogUtil.i("startAnim 2 ", "animId:" + animResId + ",mLastAnimId:" + lastAnimId);
        lastAnimId = animResId;
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), animResId);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    public void refreshGridList() {
        // Safe to call from the menu items' callbacks: does nothing before the grid exists or once
        // the activity is finishing.
        if (gridAdapter == null || getPresenter() == null || getActivity() == null || getActivity().isFinishing())
            return;
        gridAdapter.setItems(getPresenter().getCoreMenuItems(getActivity(), this));
    }

    @NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        // Binds the home layout; the second argument is passed as given to LayoutConfig.
        return new LayoutConfig(R.layout.fragment_clean_home, 4);
    }

    /** Drops a pending timer message, so it cannot start a second load while this one runs. */
    private void prepareAdLoad() {
        // Drops a pending timer message so it cannot trigger another load while this one is
        // running.
        adHandler.removeMessages(MSG_AD_INTERVAL);
    }

    /** The start-up video ad has played: the ad timer waits until that ad is closed. */
    public void onVideoAdFinish() {
        // removeAdTimer keeps the regular timer off until resumeAfterAd clears the flag.
        waitingAd = true;
        removeAdTimer();
    }

    public boolean isWaitingAd() {
        return waitingAd;
    }

    /**
     * Re-arms the timer only while the home tab is visible; otherwise the next onTabSelected does
     * it.
     */
    public void resumeAfterAd() {
        waitingAd = false;
        if (homeVisible) {
            scheduleAdTimer();
        }
    }

    public HomePresenter getPresenter() {
        // The base class's view model serves as the presenter.
        return getViewModel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty arrays when the permission request is interrupted, so there is
        // nothing to act on.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // When the clean permissions are still missing, the application's stopCount is raised; if
        // the app can run without them, the ad timer is dropped and the details page for the
        // request code opens in no-permission mode.
        if (!PermissionUtil.hasPermissions(getContext(), PermissionConstants.CLEAN_PERMISSIONS)) {
            CleanApplication.getInstance().stopCount++;
            if (PermissionUtil.canRunWithoutPermission()) {
                removeAdTimer();
                openDetailByCode(requestCode);
            }
        }
    }

    /**
     * Each known request code logs its own stat event and opens the shared details route with a
     * clean type, a title and extra_not_permission set to true; any other code does nothing.
     */
    private void openDetailByCode(int code) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        switch (code) {
            case 10006:
                StatHelper.onEvent(getActivity(), 100803);
                ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", "clean_wx")
                        .withString("extra_action_title", getResources().getString(R.string.clean_wx))
                        .withString("clean_type", "WeChat").withBoolean("extra_not_permission", true).navigation();
                break;

            case 10007:
                StatHelper.onEvent(getActivity(), 100809);
                ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", "clean_qq")
                        .withString("extra_action_title", getResources().getString(R.string.clean_qq))
                        .withString("clean_type", "qq").withBoolean("extra_not_permission", true).navigation();
                break;

            case 10008:
                StatHelper.onEvent(getActivity(), 100804);
                ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", "clean_short_video")
                        .withString("extra_action_title", getResources().getString(R.string.home_fun_video))
                        .withBoolean("extra_not_permission", true).navigation();
                break;

            case 10009:
                StatHelper.onEvent(getActivity(), 100808);
                ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", "clean_uninstall_residue")
                        .withString("extra_action_title", getResources().getString(R.string.home_fun_residual))
                        .withBoolean("extra_not_permission", true).navigation();
                break;

            default:
                break;
        }
    }
}

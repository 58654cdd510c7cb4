/*
 * Sets up the app as a whole: a static instance, a shared ViewModelStore, a main-thread message
 * handler, broadcast receivers, router and cleaning-animation setup, and activity lifecycle
 * tracking. initOtherSDK runs these steps in a fixed order and creates the handler before the
 * ActivityTracker that later clears it. The activity count, the home-shown flag and the
 * pending-finish count are plain fields. ActivityTracker reads and changes them through static
 * helpers that take the instance explicitly. The remaining overrides give the base class new
 * config objects and the stored privacy-consent flag.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bun.miitmdid.content.ContextKeeper;
import com.hopemobi.baseframe.UIKit;
import com.hopemobi.baseframe.lifecycle.AppLiveData;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.mobi.sdk.join.BaseApplication;
import com.mobi.sdk.join.i.IAdContentSDKConfig;
import com.mobi.sdk.join.i.IAdSDKConfig;
import com.mobi.sdk.join.i.IBatteryConfig;
import com.mobi.sdk.join.i.IInitConfig;
import com.mobi.sdk.join.i.ILockConfig;
import com.mobi.sdk.join.i.ILogConfig;
import com.mobi.sdk.join.i.IPushNewsConfig;
import com.mobi.sdk.join.i.IUnLockConfig;

import app.sdkconfig.AdContentConfig;
import app.sdkconfig.AdSdkConfig;
import app.sdkconfig.BatteryConfig;
import app.sdkconfig.InitConfig;
import app.sdkconfig.LockConfig;
import app.sdkconfig.LogConfig;
import app.sdkconfig.PushNewsConfig;
import app.sdkconfig.UnlockConfig;

import com.common.base.util.LogUtil;
import app.util.PermissionUtils;
import sdk.channel.ChannelReader;
import sdk.crash.CrashReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class CleanApplication extends BaseApplication implements ViewModelStoreOwner {
    /**
     * One store for the whole process, so ViewModels obtained with the application as owner
     * outlive any single activity.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public static final String TAG = "Application";

    /**
     * Number of activities started and not yet stopped; zero means the app is in the background.
     */
    public int activityCount = 0;
    public boolean specialActivityShown = false;
    /**
     * Starts of excluded activities minus their destructions, as counted by ActivityTracker.
     */
    public int pendingFinishCount = 0;

    /**
     * Set at the top of onCreate; the static getters return null before that.
     */
    public static CleanApplication instance;

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
    public BaseServiceReceiver screenReceiver;
    public Handler handler;
    public int stopCount;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that getInstance and getApp already return this for
        // any code that runs during the rest of startup.
        instance = this;
        UIKit.init(this);
        // Attaches an observer that ignores every value and is never removed in the shown code, so
        // the LiveData always counts one active observer.
        AppLiveData.getInstance().getLiveData().observeForever(s -> {
        });
        super.onCreate();
        Log.i(TAG, "CHANNEL: " + getChannelName());
    }

    @Override
    public void initNewProcessSDK() {

    }

    @Override
    public void initNewProcessSDKWhenAgreePrivacy() {

    }

    @Override
    public void initOtherSDK() {
        // The handler is created before the lifecycle callbacks are registered, so ActivityTracker
        // finds it set when it clears it. Activities started before registerLifecycleCallbacks
        // runs are not counted, because the framework only reports events after registration.
        initMessageHandler();
        CrashReporter.init(ContextKeeper.getAppContext(), "", false);
        initRouter();
        registerScreenReceiver();
        initCleanAnim();
        hideHiddenApiWarning();
        registerPermanentNotificationReceiver();
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    private void hideHiddenApiWarning() {
        // The field is only touched on Android 9 and later; on older versions the method returns
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        // Reflects on ActivityThread to get the current instance and set its hidden-API warning
        // flag to true; if any lookup or access fails, the stack trace is printed and startup
        // continues.
        try {
            // 1. 获取当前ActivityThread实例
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true); // 突破非公开API权限
            Object activityThread = currentActivityThreadMethod.invoke(null);

            // 2. 通过反射修改mHiddenApiWarningShown字段（隐藏API警告标记）
            Field mHiddenApiWarningShownField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShownField.setAccessible(true);
            mHiddenApiWarningShownField.setBoolean(activityThread, true); // 标记为已提示过警告

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerPermanentNotificationReceiver() {

        // Reuses the existing receiver object if one was already created, but registers it again
        // on every call.
        if (permanentNotificationReceiver == null) {
            permanentNotificationReceiver = new PermanentNotificationReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.goodhelper.wifi.ACTION_PERMANENT_NOTIFICATION");
        registerReceiver(permanentNotificationReceiver, filter);
    }

    public PermanentNotificationReceiver permanentNotificationReceiver;

    public static CleanApplication getInstance() {
        return instance;
    }

    /**
     * Same static instance as getInstance.
     */
    public static CleanApplication getApp() {
        return instance;
    }

    // 计数方法
    public static int incrementActivityCount(CleanApplication app) {
        // Post-increment, so the returned value is the count before the change; the callers in
        // ActivityTracker ignore it.
        return app.activityCount++;
    }

    public static int decrementActivityCount(CleanApplication app) {
        // Returns the count before the decrement, like the other counter helpers.
        return app.activityCount--;
    }

    // 渠道
    public String getChannelName() {
        String channel = ChannelReader.getChannel(this);
        // TextUtils.isEmpty is true for both null and "", so a missing channel is reported as
        // "default".
        if (TextUtils.isEmpty(channel)) return "default";
        return channel;
    }

    public static int getActivityCount(CleanApplication app) {
        return app.activityCount;
    }

    public boolean isInBackground() {
        // Also true before any activity has started.
        return activityCount == 0;
    }

    public static boolean isSpecialActivityShown(CleanApplication app) {
        return app.specialActivityShown;
    }


    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setSpecialActivityShown(CleanApplication app, boolean shown) {
        app.specialActivityShown = shown;
        return shown;
    }

    public static int incrementPendingFinishCount(CleanApplication app) {
        return app.pendingFinishCount++;
    }

    public static int decrementPendingFinishCount(CleanApplication app) {
        // Post-decrement: it returns the value before the change.
        return app.pendingFinishCount--;
    }

    public static int getPendingFinishCount(CleanApplication app) {
        return app.pendingFinishCount;
    }

    public static boolean checkExcludedActivity(CleanApplication app, Activity activity) {
        return app.isExcludedActivity(activity);
    }

    /**
     * Exactly three activity types are excluded; any other activity, including HomeActivity, is
     * not.
     */
    private boolean isExcludedActivity(Activity activity) {
        // 检查是否为需单独计数的页面
        return activity instanceof WeatherInfoActivity ||
                activity instanceof UpdateActivity ||
                activity instanceof RandomWindowActivity;
    }

    private void logMap(@NonNull Map<String, String> ads, String title) {
        LogUtil.log("***********************" + title + " BEGIN****************************");
        // Key and value are joined with no separator, one log line per entry, between BEGIN and
        // END banner lines.
        for (Map.Entry<String, String> entry : ads.entrySet()) {
            LogUtil.log("*****" + entry.getKey() + entry.getValue());
        }
        LogUtil.log("***********************" + title + " END******************************");
    }

    private void initCleanAnim() {
        // CleanInitializer hands the animation library its event tracker and its config.
        CleanAnimHelp.init(this, new CleanInitializer(this), this);
    }

    public void onBackgroundHook() {

    }

    public void initRouter() {
        // A short-lived background thread: the router task is posted, and quitSafely still lets
        // already-queued messages run, so initialisation runs once off the main thread and then
        // the thread's looper ends.
        HandlerThread arouter = new HandlerThread("arouter");
        arouter.start();
        Handler arouterHandler = new Handler(arouter.getLooper());
        arouterHandler.post(new RouterInitTask(this));
        arouter.quitSafely();
    }

    private void initMessageHandler() {
        // Bound to the main looper, so messages are handled on the UI thread.
        handler = new CleanMessageHandler(this, getMainLooper());
    }

    private void registerScreenReceiver() {
        // Any receiver registered earlier is unregistered first, so calling this again leaves only
        // one registration.
        if (screenReceiver != null) {
            unregisterScreenReceiver();
            screenReceiver = null;
        }
        screenReceiver = new BaseServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BASE_SERVICE_RUNNING");
        filter.addAction("BASE_USER_PRESENT");
        filter.addAction("BASE_DEV_SCREEN_ON");
        filter.addAction("BASE_DEV_PACKAGE_REMOVE");
        filter.addAction("BASE_DEV_PACKAGE_ADDED");
        filter.addAction("BASE_DEV_PACKAGE_REPLACED");
        filter.addAction("ACTION_CLOSE_LOCK_ACTIVITY");
        filter.addAction("BASE_SERVICE_RESURGENCE");
        // Mixes the app's own action names with the platform connectivity-change broadcast on the
        // same receiver.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("ACTION_CLOSE_UNLOCK_AD");
        registerReceiver(screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    @Override
    public void initOtherSDKWhenAgreePrivacy() {

    }

    @Override
    @NonNull
    public boolean oldUserAgreePrivacy() {
        // Reads the stored consent flag under the key "isAgree".
        return PermissionUtils.getBoolean(this, "isAgree");
    }

    @Override
    @NonNull
    public int bootMode() {
        return 0;
    }

    @Override
    @NonNull
    public IInitConfig getInitConfig() {
        // Each config getter builds a new object on every call; none is cached.
        return new InitConfig();
    }

    @Override
    @NonNull
    public IUnLockConfig getUnLockConfig() {
        return new UnlockConfig();
    }

    @Override
    @NonNull
    public IAdSDKConfig getAdConfig() {
        return new AdSdkConfig();
    }

    @Override
    @NonNull
    public ILockConfig getLockConfig() {
        return new LockConfig();
    }

    @Override
    @NonNull
    public IBatteryConfig getBatteryConfig() {
        return new BatteryConfig();
    }

    @Override
    @NonNull
    public ILogConfig getLogConfig() {
        return new LogConfig();
    }

    @Override
    @NonNull
    public IPushNewsConfig getPushNewsConfig() {
        return new PushNewsConfig();
    }

    @Override
    @NonNull
    public IAdContentSDKConfig getContentConfig() {
        return new AdContentConfig();
    }
}

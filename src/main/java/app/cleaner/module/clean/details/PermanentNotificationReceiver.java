/*
 * Handles clicks on the persistent notification. Each accepted click reports a stats event,
 * collapses the status bar and opens the home route with the clicked param. Clicks with no param,
 * or arriving within 500 ms of the last accepted click, are dropped. Local-push clicks report one
 * fixed event, and other clicks report an event chosen by param.
 */
package app.cleaner.module.clean.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import com.alibaba.android.arouter.launcher.ARouter;
import wifi.app.core.stats.StatsUtil;

/**
 * 常驻通知栏的点击广播接收器
 */
public class PermanentNotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_PERMANENT_NOTIFICATION = "com.goodhelper.wifi.ACTION_PERMANENT_NOTIFICATION";
    /**
     * Time of the last accepted click. It belongs to this receiver instance, so the debounce only
     * covers broadcasts delivered to the same instance.
     */
    public long mLastReceiveTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String param = intent.getStringExtra("param");
        String localPush = intent.getStringExtra("local_push");
        long curTime = System.currentTimeMillis();

        if (intent.getAction().equals(ACTION_PERMANENT_NOTIFICATION)) {
            if (!TextUtils.isEmpty(param)) {
                // Debounce check. After a click accepted at 1000 ms, a click at 1300 ms has a gap
                // of 300 ms and is dropped, while one at 1600 ms has a gap of 600 ms and passes.
                if (curTime - mLastReceiveTime > 500) {
                    mLastReceiveTime = curTime;
                    if ("local_push".equals(localPush)) {
                        showPushNotification(context);
                    } else {
                        reportNotificationClick(context, param);
                    }
                    collapseStatusBar(context);
                    showHomeWithParam(param);
                }
            }
        }
    }

    /**
     * 点击常驻通知栏后启动首页并传入param
     *
     * @param param 需要跳转的页面
     */
    private void showHomeWithParam(String param) {
        // Navigates through ARouter to the home path. NEW_TASK with CLEAR_TASK replaces the
        // running task, and the param extra tells the home screen which page to open.
        ARouter.getInstance().build("/wifi/main/home")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("param", param)
                .navigation();
    }

    private void showPushNotification(Context context) {
        StatsUtil.report(context, 300106);
    }

    /**
     * 上报常驻通知栏的点击事件
     */
    private void reportNotificationClick(Context context, String param) {
        // A param other than these three reports nothing, but it still collapses the status bar
        // and opens the home screen.
        switch (param) {
            case "wifi_details_boost":
                StatsUtil.report(context, 300103);
                break;
            case "clean_battery":
                StatsUtil.report(context, 300104);
                break;
            case "wifi_security_check":
                StatsUtil.report(context, 300102);
                break;
        }
    }

    /**
     * 收起状态栏
     */
    private void collapseStatusBar(Context context) {
        // The status bar service is not public API, so its collapse method is found by reflection:
        // collapse up to API 16 (Jelly Bean) and collapsePanels after that. Any failure, including
        // a missing method or a refused call, is only printed.
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Tracks four permission states and drives their granted/denied indicators and a denied counter
 * through observable fields. updateAutoStartState, first run from bindLifecycle, reads the live
 * states into permissionStates, logs a stat event for each of slots 0, 1 and 3 that changed since
 * the previous read, and refreshes the indicators. The request methods fill pendingTasks with a
 * Runnable per missing permission, but runNextTask starts only the head, so each later task runs
 * only when runNextTask is called again. Every request method sets userRequested, and the
 * float-window paths set permissionFlag.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;

import app.notification.NotificationReporter;
import com.app.core.stat.StatHelper;
import app.util.PermissionUtil;
import app.util.PermissionUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

public class PermissionViewModel extends BaseViewModel {

    public PermissionViewModel(@NotNull Application application) {
        super(application);
    }
    /**
     * These initial values hold only until the first updateAutoStartState, which bindLifecycle
     * triggers.
     */
    public ObservableInt firstGrantedVisible = new ObservableInt(View.VISIBLE);
    /**
     * Each permission has a granted/denied pair, and updateTabVisibility always sets one of the
     * pair VISIBLE and the other GONE.
     */
    public ObservableInt firstDeniedVisible = new ObservableInt(View.GONE);
    public ObservableInt secondGrantedVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt secondDeniedVisible = new ObservableInt(View.GONE);
    public ObservableInt thirdGrantedVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt thirdDeniedVisible = new ObservableInt(View.GONE);
    public ObservableInt fourthGrantedVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt fourthDeniedVisible = new ObservableInt(View.GONE);
    /**
     * Number of false slots in permissionStates, as text. It starts at "4" and is replaced on
     * every refresh.
     */
    public ObservableField<String> deniedCount = new ObservableField<>("4");
    /**
     * Slot 0 is usage access and auto-start combined, 1 the special permission, 2 the stored
     * USER_AUTO_ENABLE flag, 3 notifications enabled. It stays null until the first refresh.
     * requestFloatView, requestNotification and requestDeskFloatView treat null as not granted,
     * while startFastClean does nothing.
     */
    public boolean[] permissionStates = null;
    /**
     * Set by FloatWindowPermissionTask and openAutoStart, returned by shouldShowAutoDialog, and
     * overwritten by setShowAutoDialog.
     */
    public boolean permissionFlag = false;
    /**
     * As a LinkedList used as a Queue, tasks run first in, first out. Each runNextTask call
     * removes and runs one.
     */
    public Queue<Runnable> pendingTasks = new LinkedList<>(); // Used to request permissions in sequence
    public boolean userRequested = false;


    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

        // Performs the first state read, so the indicators show real states as soon as the
        // lifecycle is bound.
        updateAutoStartState();
    }


    /**
     * 申请第一组权限
     */
    public void requestFloatView(Activity activity) {
        userRequested = true;
        // 已经授权  直接return
        if (permissionStates != null && permissionStates.length > 0 && permissionStates[0]) {
            Toast.makeText(getApplication(), R.string.permission_done_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Drops tasks left over from an earlier request so they cannot run after this request's
        // tasks.
        pendingTasks.clear(); // 先清空队列
        // Both checks are done live rather than from slot 0, so only the missing part is queued.
        // For example, with usage access granted and auto-start not, only AutoStartPermissionTask
        // is queued.
        if (!PermissionUtil.isUsageAccessGranted(getApplication())) {
            pendingTasks.offer(new UsageAccessPermissionTask(this, activity));
        }
        if (!PermissionUtil.isAutoStartGranted(getApplication())) {
            pendingTasks.offer(new AutoStartPermissionTask(this, activity));
        }
        // Starts just the first queued task. When nothing was queued, poll returns null and
        // nothing runs.
        runNextTask();
    }

    /**
     * 执行授权队列中的下一个任务
     */
    public void runNextTask() {
        if (pendingTasks != null) {
            // poll removes the head, so a task never runs twice. An empty queue yields null, which
            // is skipped.
            Runnable task = pendingTasks.poll();
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * Queues a step for every false slot and starts the first one. When permissionStates is still
     * null, it only clears the queue and returns.
     */
    public void startFastClean(Activity activity) {
        userRequested = true;
        pendingTasks.clear(); // 先清空队列
        if (permissionStates != null) {
            boolean allGranted = true;
            // Slot 0 is split into its two live checks, which can queue PermissionCheckTask,
            // PermissionGrantTask, or both.
            if (!permissionStates[0]) {
                allGranted = false;
                if (!PermissionUtil.isUsageAccessGranted(getApplication())) {
                    pendingTasks.offer(new PermissionCheckTask(this, activity));
                }
                if (!PermissionUtil.isAutoStartGranted(getApplication())) {
                    pendingTasks.offer(new PermissionGrantTask(this, activity));
                }
            }

            if (!permissionStates[1]) {
                allGranted = false;
                pendingTasks.offer(new PermissionDelayTask(this, activity));
            }

            // The order of offers sets the request order: slot 0 steps, then slot 1, then slot 3's
            // OverlayPermissionTask, then slot 2's FloatWindowPermissionTask.
            if (!permissionStates[3]) {
                allGranted = false;
                pendingTasks.offer(new OverlayPermissionTask(this, activity));
            }

            if (!permissionStates[2]) {
                allGranted = false;
                pendingTasks.offer(new FloatWindowPermissionTask(this, activity));
            }

            // The toast appears only when all four slots were true. For example, states
            // {true,false,true,true} queue only PermissionDelayTask and run it right away.
            if (allGranted) {
                Toast.makeText(getApplication(), R.string.permission_done_all_tip, Toast.LENGTH_SHORT).show();
            } else {
                runNextTask();   //  逐一申请
            }
        }
    }

    /**
     * Refresh the states of the four permissions and update counters.
     */
    public void updateAutoStartState() {
        try {
            // Slot 0 needs both grants. The short-circuit skips the auto-start check when usage
            // access is missing.
            boolean first = PermissionUtil.isUsageAccessGranted(getApplication()) && PermissionUtil.isAutoStartGranted(getApplication());
            boolean second = PermissionUtil.isSpecialPermissionGranted(getApplication());
            // Slot 2 comes from a stored flag that defaults to false, not from a system query.
            boolean third = PermissionUtils.getBoolean(getApplication(), "USER_AUTO_ENABLE", false);
            boolean fourth = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled(); //  通知授权状态
            boolean[] currentPermissions = {first, second, third, fourth};

            // Stats fire only when a previous snapshot of the same length exists, so the first
            // read reports nothing, and slot 2 is never reported. For example, a previous slot 1
            // of false and a current one of true sends event 100704 with from=floatview_in_desk
            // and status=true.
            if (permissionStates != null && permissionStates.length == currentPermissions.length) {
                if (currentPermissions[0] != permissionStates[0]) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("from", "floatview");
                    map.put("status", String.valueOf(currentPermissions[0]));
                    StatHelper.onEvent(getApplication(), 100704, map);
                }

                if (currentPermissions[1] != permissionStates[1]) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("from", "floatview_in_desk");
                    map.put("status", String.valueOf(currentPermissions[1]));
                    StatHelper.onEvent(getApplication(), 100704, map);
                }

                if (currentPermissions[3] != permissionStates[3]) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("from", "notification");
                    map.put("status", String.valueOf(currentPermissions[3]));
                    StatHelper.onEvent(getApplication(), 100704, map);
                }
            }
            // Replaces the snapshot, so the next call compares against this read.
            permissionStates = currentPermissions;
            updateTabVisibility(permissionStates);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Run the notification reporter if notifications are enabled.
     */
    public void reportNotificationStatus() {
        try {
            // Reads the live setting rather than slot 3, so it does not depend on permissionStates
            // having been filled.
            boolean notificationEnabled = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled();
            if (notificationEnabled) {
                NotificationReporter.getInstance(getApplication()).report();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show/hide the granted/denied indicators based on state and update the
     * denied counter.
     */
    private void updateTabVisibility(boolean[] currentPermissions) {

        firstGrantedVisible.set(currentPermissions[0] ? View.VISIBLE : View.GONE);
        firstDeniedVisible.set(currentPermissions[0] ? View.GONE : View.VISIBLE);

        secondGrantedVisible.set(currentPermissions[1] ? View.VISIBLE : View.GONE);
        secondDeniedVisible.set(currentPermissions[1] ? View.GONE : View.VISIBLE);

        thirdGrantedVisible.set(currentPermissions[2] ? View.VISIBLE : View.GONE);
        thirdDeniedVisible.set(currentPermissions[2] ? View.GONE : View.VISIBLE);

        fourthGrantedVisible.set(currentPermissions[3] ? View.VISIBLE : View.GONE);
        fourthDeniedVisible.set(currentPermissions[3] ? View.GONE : View.VISIBLE);

        // Counts false slots; for example, {true,false,false,true} gives "2".
        int deniedCountNum = 0;
        for (boolean state : currentPermissions) {
            if (!state) deniedCountNum++;
        }
        deniedCount.set(String.valueOf(deniedCountNum));
    }

    /**
     * Request the fourth permission unless it is already granted.
     */
    public void requestNotification(Activity activity) {
        userRequested = true;
        // 已经授权  直接return
        if (permissionStates != null && permissionStates.length > 2 && permissionStates[3]) {
            Toast.makeText(activity, R.string.permission_done_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        PermissionUtil.requestOverlayPermission(activity, true);
    }

    /**
     * Uses the application context instead of an activity, and sets permissionFlag as soon as the
     * request call returns.
     */
    public void openAutoStart() {
        userRequested = true;
        PermissionUtil.requestFloatWindowPermission(getApplication(), true);
        permissionFlag = true;
    }



    /**
     * 请求特殊权限
     */
    public void requestDeskFloatView(Activity activity) {
        userRequested = true;
        // 已经授权  直接return
        if (permissionStates != null && permissionStates.length > 1 && permissionStates[1]) {
            Toast.makeText(getApplication(), R.string.permission_done_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        PermissionUtil.requestSpecialPermission(activity, 300);
    }

    /**
     * Lets callers clear or set the flag after acting on it; shouldShowAutoDialog returns it
     * unchanged.
     */
    public void setShowAutoDialog(boolean permissionFlag) {
        this.permissionFlag = permissionFlag;
    }

    public boolean shouldShowAutoDialog() {
        return permissionFlag;
    }

}

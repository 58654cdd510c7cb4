/*
 * Holds RandomWindowActivity's bound state: card texts, countdown text and the visibility of the
 * countdown and result panels. Each CountdownTask calls tickCountdown, which emits the counter
 * through countdownEvent and swaps the panels once the counter drops below zero. createExitItem
 * builds one of six feature cards from actionType. Each card's click starts HomeActivity in a new
 * task, with a param naming the feature.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.lifecycle.SingleLiveEvent;
import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;

import common.base.core.model.ExitItem;
import com.common.base.util.LogUtil;
import app.util.PermissionUtils;

import org.jetbrains.annotations.NotNull;

public class RandomWindowViewModel extends BaseViewModel {
    /**
     * Starts at 3 and drops by one per tick; it is never reset, so the countdown runs once per
     * view model.
     */
    private int countdown = 3;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();
    /**
     * The initial text matches the starting counter, "3".
     */
    public final ObservableField<String> countdownText = new ObservableField<>(String.valueOf(countdown));
    public final ObservableInt countdownVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt resultVisibility = new ObservableInt(View.GONE);
    /**
     * Carries the counter's value from before each decrement, and the activity schedules the next
     * tick from it.
     */
    public SingleLiveEvent<Integer> countdownEvent = new SingleLiveEvent<>();

    public RandomWindowViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner) {

    }

    public void tickCountdown() {
        LogUtil.log("RandomWindow", "countdown: " + countdown);
        // Post-decrement: the first tick emits 3 and leaves countdown at 2, so the text shows "2".
        countdownEvent.setValue(countdown--);
        // Trace: the text shows 3, 2, 1, 0. The tick that emits 0 leaves -1 and finishes. The one
        // further tick emits -1, leaves -2 and finishes again, which changes nothing.
        if (countdown >= 0) {
            countdownText.set(String.valueOf(countdown));
        } else {
            onCountdownFinished();
        }
    }

    private void onCountdownFinished() {
        LogUtil.log("RandomWindow", "countdown: " + countdown);
        countdownVisibility.set(View.GONE);
        // A VISIBLE result panel is what enables close and back in the activity.
        resultVisibility.set(View.VISIBLE);
    }

    public ExitItem createExitItem(Context context, int actionType) {
        // Any actionType outside 0 to 5, including the -1 used when the extra is missing, returns
        // null.
        switch (actionType) {
            case 0: {
                ExitItem res = new ExitItem();
                // The random number is captured once, so the title and the click extra carry the
                // same value.
                long memoryRamNum =
                        CleanAnimHelp.getInstance().getRubbishRandomNum();
                res.setIcon(R.drawable.ic_exit_clean);
                res.setName(context.getResources().getString(R.string.home_clean_rubbish));
                res.setTitle(context.getResources().getString(R.string.outside_recall_rubbish_title,
                        FormatUtil.formatFileSize(memoryRamNum).toFullString()));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_rubbish_subtitle));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_rubbish));
                res.setOnClick(v -> launchFeatureWithLong(context, "clean_rubbish", memoryRamNum));
                return res;
            }
            case 1: {
                ExitItem res = new ExitItem();
                // For example, if this is 42 the title reads "42%" and the click passes 42 on to
                // HomeActivity.
                int boostMemoryNum = CleanAnimHelp.getInstance().getSpeedRandomNum();
                res.setIcon(R.drawable.ic_exit_phone_speed);
                res.setName(context.getResources().getString(R.string.home_phone_speed));
                res.setTitle(context.getResources().getString(R.string.outside_recall_speed_phone_title,
                        boostMemoryNum + "%"));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_speed_phone_subtitle));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_speed_phone));
                res.setOnClick(v -> launchFeatureWithInt(context, "clean_speed", boostMemoryNum));
                return res;
            }
            case 2: {
                ExitItem res = new ExitItem();
                res.setIcon(R.drawable.ic_exit_super_battery);
                res.setName(context.getResources().getString(R.string.home_phone_battery));
                res.setTitle(context.getResources().getString(R.string.outside_recall_electricity_title));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_electricity_subtitle));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_electricity));
                // Cases 2 to 4 show no number and pass none on click.
                res.setOnClick(v -> onFeatureClicked(context, "clean_battery"));
                return res;
            }
            case 3: {
                ExitItem res = new ExitItem();
                res.setIcon(R.drawable.ic_exit_safety_check);
                res.setName(context.getResources().getString(R.string.home_network_safety));
                res.setTitle(context.getResources().getString(R.string.outside_recall_security_title));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_security_subtitle));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_security));
                res.setOnClick(v -> onFeatureClicked(context, "wifi_security_check"));
                return res;
            }
            case 4: {
                ExitItem res = new ExitItem();
                res.setIcon(R.drawable.ic_exit_other_net);
                res.setName(context.getResources().getString(R.string.home_other_connect));
                res.setTitle(context.getResources().getString(R.string.outside_recall_steal_net_title));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_steal_net_subtitle));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_steal_net));
                res.setOnClick(v -> onFeatureClicked(context, "wifi_spy_detection"));
                return res;
            }
            case 5: {
                // Defaults to 0, so the subtitle shows "0%" when nothing is stored; the click does
                // not pass this value on.
                int currentBoost =
                        PermissionUtils.getInt(getApplication(), "key_network_speed_num", 0);
                ExitItem res = new ExitItem();
                res.setIcon(R.drawable.ic_exit_wifi_speed);
                res.setName(context.getResources().getString(R.string.wifi_boost_title));
                res.setTitle(context.getResources().getString(R.string.outside_recall_speed_net_title));
                res.setSubtitle(context.getResources().getString(R.string.outside_recall_speed_net_subtitle,
                        currentBoost + "%"));
                res.setButtonText(context.getResources().getString(R.string.outside_recall_speed_net));
                res.setOnClick(v -> onFeatureClicked(context, "wifi_details_boost"));
                return res;
            }
            default:
                return null;
        }
    }

    private void launchFeatureWithLong(Context context, String param, long value) {
        // A long value goes in the long slot with the int slot set to 0, so only one extra is
        // added.
        launchFeature(context, param, value, 0);
    }

    private void launchFeatureWithInt(Context context, String param, int value) {
        launchFeature(context, param, 0, value);
    }

    private void onFeatureClicked(Context context, String param) {
        LogUtil.log("RandomWindow", "点击功能按钮");
        launchFeature(context, param, 0, 0);
    }

    private void launchFeature(Context context, String param, long longValue, int intValue) {
        LogUtil.log("RandomWindow", "点击功能按钮");
        Intent intent = new Intent(context, HomeActivity.class);
        // Restricts the intent to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("param", param);
        // A value of 0 counts as absent and adds no extra, so a random result of 0 reaches
        // HomeActivity without a number.
        if (longValue != 0) {
            intent.putExtra("", longValue);
        }
        if (intValue != 0) {
            intent.putExtra("", intValue);
        }
        intent.putExtra("where", "diaolg");
        // setFlags replaces any earlier flags; NEW_TASK lets the start work from a context that is
        // not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Merging an empty Bundle leaves the extras above unchanged.
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }
}

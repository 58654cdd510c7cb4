/*
 * Screen listing permission items (floating window, desktop floating window, notification,
 * auto-start) and a fast-clean action, sending each tap to the view model. When it opens, it wires
 * the click handlers and shows the fast-clean dialog. On each resume it reports notification
 * status and shows the auto-start dialog when the view model asks for it; otherwise it refreshes
 * the auto-start state. It then runs the next queued task. The dialog and back listeners reach the
 * view model through getRepairViewModel.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.stat.StatHelper;
import com.app.core.ui.dialog.AutoStartDialog;
import com.app.core.ui.dialog.FastCleanDialog;
import app.util.PermissionUtils;
import common.frame.base.binding.LayoutConfig;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/clean/permission/repair/old")
public class PermissionRepairActivity extends AdSplashBaseActivity<ViewDataBinding, PermissionViewModel> implements View.OnClickListener {

    /**
     * Package-level access for the listener classes, which cast the result to PermissionViewModel.
     * It can return null, so each caller checks first.
     */
    BaseViewModel getRepairViewModel() {
        return getViewModel();
    }

    @Override
    public void initData(@NonNull @NotNull ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        // Narrows the generic binding to this layout's generated binding, matching the
        // activity_permissionrepair layout given in getLayoutConfig.
        initData((ActivityPermissionrepairBinding) binding, savedInstanceState);
    }

    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_permissionrepair, 19);
    }

    @Override
    public void onClick(View v) {
        // Every branch needs the view model, so a tap made before it exists does nothing.
        if (null == getViewModel())
            return;
        switch (v.getId()) {
            case com.matisse.R.id.auto:
                HashMap<String, String> param = new HashMap<>();
                param.put("from", "start_in_background");
                StatHelper.onEvent(this, 100703, param);
                // After the user confirms the auto-start dialog this flag is true, so the auto
                // item only records the event.
                if (!PermissionUtils.getBoolean(this, "USER_AUTO_ENABLE", false)) {
                    getViewModel().openAutoStart();
                }
                break;
            // Fast clean is the only item here that records no stat event.
            case R.id.fast_clean:
                getViewModel().startFastClean(this);
                break;
            case R.id.floatview:
                HashMap<String, String> param2 = new HashMap<>();
                param2.put("from", "floatview");
                StatHelper.onEvent(this, 100703, param2);
                getViewModel().requestFloatView(this);
                break;
            case R.id.floatview_in_desk:
                HashMap<String, String> param3 = new HashMap<>();
                param3.put("from", "floatview_in_desk");
                StatHelper.onEvent(this, 100703, param3);
                getViewModel().requestDeskFloatView(this);
                break;
            case R.id.notification:
                HashMap<String, String> param4 = new HashMap<>();
                param4.put("from", "notification");
                StatHelper.onEvent(this, 100703, param4);
                getViewModel().requestNotification(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getViewModel() != null) {
            getViewModel().reportNotificationStatus();
            if (getViewModel().shouldShowAutoDialog()) {
                // The flag is cleared before the dialog is shown, so later resumes skip the dialog
                // until the view model sets the flag again.
                getViewModel().setShowAutoDialog(false);
                showAutoDialog();
            } else {
                getViewModel().updateAutoStartState();
            }
            // Back from a settings page: the queued requests go on one by one.
            getViewModel().runNextTask();
        }

    }

    public void initData(@NonNull @NotNull ActivityPermissionrepairBinding binding, @Nullable Bundle savedInstanceState) {
        binding.titleBar.setTitle(R.string.permission_title, new PermissionBackClickListener(this));
        binding.floatview.setOnClickListener(this);
        binding.floatviewInDesk.setOnClickListener(this);
        binding.notification.setOnClickListener(this);
        binding.auto.setOnClickListener(this);
        binding.fastClean.setOnClickListener(this);
        // The fast-clean dialog appears on each initData call, before the user taps any item.
        showPermissionDialog();
    }

    private void showAutoDialog() {
        AutoStartDialog dialog = new AutoStartDialog(this, new PermissionAutoEnableListener(this));
        dialog.show();
    }

    private void showPermissionDialog() {
        FastCleanDialog dialog = new FastCleanDialog(this, new PermissionConfirmListener(this));
        dialog.show();
    }
}

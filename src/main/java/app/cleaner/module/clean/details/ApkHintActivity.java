/*
 * Shows a two-button dialog after an app is installed or removed. initData reads the extras, fills
 * in the hint and confirm texts, and wires the buttons. Cancel always just finishes. Confirm
 * either deletes the installer package through ApkInfoViewModel or opens the uninstall-residue
 * clean page through ARouter, and then finishes.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;

import app.util.PermissionUtil;
import app.wifi.core.constant.PermissionConstants;
import common.frame.base.binding.LayoutConfig;

/**
 * The hint shown when an app was installed (extra "type" 1: offer to delete its installer package) or
 * removed (type 0: offer to clean what it left); extra "packageName" names the app.
 */
public class ApkHintActivity extends BaseActivity<ViewDataBinding, ApkInfoViewModel> {
    @NonNull
    @Override
    public LayoutConfig getLayoutConfig() {
        // DataBinderMapperImpl maps activity_apk_hint_dialog to PlainBinding, so initData finds
        // its views by ID instead of through binding fields.
        return new LayoutConfig(R.layout.activity_apk_hint_dialog, 19);
    }

    @Override
    public void initData(@NonNull ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        String packageName = getIntent().getStringExtra("packageName");
        // A missing type defaults to 0, so any value other than 1 takes the removal branch.
        boolean added = getIntent().getIntExtra("type", 0) == 1;
        View root = binding.getRoot();
        TextView hint = root.findViewById(R.id.apk_hint_text);
        TextView confirm = root.findViewById(R.id.apk_hint_confirm);
        root.findViewById(R.id.apk_hint_cancel).setOnClickListener(v -> finish());
        if (added) {
            hint.setText(getString(R.string.clean_apk_added, getViewModel().getAppLabel(packageName)));
            confirm.setText(R.string.clean_apk_delete);
            confirm.setOnClickListener(v -> {
                getViewModel().deleteApkByPackage(packageName);
                finish();
            });
        } else {
            // The removal hint shows the raw package name, while the install hint above shows the
            // label from getAppLabel.
            hint.setText(getString(R.string.clean_apk_removed, packageName));
            confirm.setText(R.string.clean_one_key);
            confirm.setOnClickListener(v -> {
                // The route carries the clean type, the page title, and extra_not_permission,
                // which is true when hasPermissions reports CLEAN_PERMISSIONS not all granted.
                // finish runs after navigation is requested.
                ARouter.getInstance().build("/wifi/clean/details")
                        .withString("extra_clean_type", "clean_uninstall_residue")
                        .withString("extra_action_title", getString(R.string.home_fun_residual))
                        .withBoolean("extra_not_permission",
                                !PermissionUtil.hasPermissions(this, PermissionConstants.CLEAN_PERMISSIONS))
                        .navigation();
                finish();
            });
        }
    }
}

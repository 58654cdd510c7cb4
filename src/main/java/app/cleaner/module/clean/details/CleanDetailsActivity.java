/*
 * Hosts one clean-function screen. initData reads the clean type and a missing-permission flag
 * from the launching intent, maps the type to a fragment and adds that fragment to the content
 * container. cleanFragment and detailFragment always point at the same instance.
 * showResultFragment hides that fragment, shows a result fragment in a second container and swaps
 * the visibility flags on CleanDetailsViewModel. Back presses go to the clean fragment first, and
 * finishWithReport records an event and may mark the type in CleanTaskManager before finishing.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;

import common.frame.base.binding.LayoutConfig;
import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import lib.wifi.app.ui.page.function.base.CleanFragment;
import com.app.core.stat.StatHelper;
import com.wifi.app.task.CleanTaskManager;
import app.wifi.core.util.AdHelper;
import app.util.PermissionUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 清理功能详情
 *
 */
@Route(path = "/wifi/clean/details")
public class CleanDetailsActivity extends BaseActivity<ActivityCleanFunctionDetailsBinding, CleanDetailsViewModel> {
    /**
     * Used as the key passed to AdHelper.record when a valid clean type opens the screen.
     */
    public static final String TAG = CleanDetailsActivity.class.getSimpleName();

    /**
     * Set together with detailFragment to the same instance. It stays null for an unrecognized
     * type, and back presses then fall to the default handling.
     */
    public CleanFragment cleanFragment;
    public Fragment detailFragment = null;
    /**
     * Created only on the first showResultFragment call. Later calls reuse it and ignore their
     * bundle.
     */
    public Fragment resultFragment;

    //不同功能进行分发
    public String cleanType;
    /**
     * 是否未授予权限
     */
    public boolean notPermission;

    /**
     * Fallback used when the intent flags missing permission: an AnimFragment fills both
     * cleanFragment and detailFragment, with the given extras as its arguments.
     */
    private void createDetailFragment(Bundle bundle) {
        AnimFragment fragment = new AnimFragment();
        cleanFragment = fragment;
        fragment.setArguments(bundle);
        detailFragment = fragment;
    }

    private void initCleanType() {
        cleanType = getIntent().getStringExtra("extra_clean_type");
        // With no clean type, nothing is registered, recorded or shown, and finishWithReport later
        // skips reporting.
        if (TextUtils.isEmpty(cleanType)) {
            return;
        }
        notPermission = getIntent().getBooleanExtra("extra_not_permission", false);
        // The type is registered with CleanTaskManager only while PermissionUtils reports the
        // permission as granted.
        if (PermissionUtils.hasPermission(this)) {
            CleanTaskManager.getInstance().register(cleanType);
        }
        AdHelper.record(TAG);
        showCleanFragment(cleanType, getIntent().getExtras());
    }

    public void showResultFragment(Bundle bundle) {
        if (getViewModel() == null) {
            return;
        }
        if (resultFragment == null) {
            resultFragment = new ResultFragment();
            resultFragment.setArguments(bundle);
        }
        getViewModel().contentVisibility.set(View.GONE);
        getViewModel().resultVisibility.set(View.VISIBLE);
        // Hides the detail fragment and adds or shows the result fragment. Hiding rather than
        // removing keeps the detail fragment attached.
        switchFragment(R.id.fl_clean_fun_result, detailFragment, resultFragment, "");
    }


    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_clean_function_details, 12);
    }

    @Override
    public void onBackPressed() {
        // When a clean fragment exists, it decides what happens: handleBack returning true
        // finishes through finishWithReport, and false leaves the screen open.
        if (cleanFragment != null) {
            if (cleanFragment.handleBack()) {
                finishWithReport();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void finishWithReport() {
        // With the main permission, the type is marked only if it is not yet marked and the extra
        // permission is held. Without it but with the extra permission, a CleanEvent is posted and
        // the type is marked. With neither permission, nothing is marked. finish runs in every
        // case.
        if (!TextUtils.isEmpty(cleanType)) {
            StatHelper.onEvent(this, 100402, cleanType);
            boolean hasPermission = PermissionUtils.hasPermission(this);
            boolean hasOther = PermissionUtils.hasExtraPermission(this);
            if (hasPermission) {
                if (!CleanTaskManager.getInstance().isMarked(cleanType) && hasOther) {
                    CleanTaskManager.getInstance().setMarked(true, cleanType);
                }
            } else {
                if (hasOther) {
                    EventBus.getInstance().post(
                            new CleanEvent(2003, cleanType));
                    CleanTaskManager.getInstance().setMarked(true, cleanType);
                }
            }
        }
        finish();
    }

    @Override
    public void initData(@NonNull @NotNull ActivityCleanFunctionDetailsBinding binding,
            @Nullable Bundle savedInstanceState) {
        initCleanType();
    }

    private void showCleanFragment(String cleanType, Bundle extras) {
        // Maps the type string to an index first. Unknown strings keep -1 and reach the default
        // branch, which leaves detailFragment null.
        int type = -1;
        switch (cleanType) {
            case "clean_short_video":
                type = 0;
                break;
            case "clean_virus_kill":
                type = 1;
                break;
            case "clean_wx":
                type = 2;
                break;
            case "clean_qq":
                type = 3;
                break;
            case "clean_uninstall_residue":
                type = 4;
                break;
        }
        switch (type) {
            //短视频
            case 0: {
                if (!notPermission) {
                    ShortVideoFragment fragment = new ShortVideoFragment();
                    cleanFragment = fragment;
                    fragment.setArguments(extras);
                    detailFragment = fragment;
                } else {
                    createDetailFragment(extras);
                }
                break;
            }
            // The virus-kill type always gets its own fragment, whatever notPermission says.
            case 1: {
                VirusKillFragment fragment = new VirusKillFragment();
                cleanFragment = fragment;
                fragment.setArguments(extras);
                detailFragment = fragment;
                break;
            }
            //微信
            case 2: {
                if (!notPermission) {
                    CleanDataHolder fragment = new CleanDataHolder();
                    cleanFragment = fragment;
                    fragment.setArguments(extras);
                    detailFragment = fragment;
                } else {
                    createDetailFragment(extras);
                }
                break;
            }
            //QQ
            case 3: {
                if (!notPermission) {
                    CleanDataHolder fragment = new CleanDataHolder();
                    cleanFragment = fragment;
                    fragment.setArguments(extras);
                    detailFragment = fragment;
                } else {
                    createDetailFragment(extras);
                }
                break;
            }
            //卸载残留
            case 4: {
                if (!notPermission) {
                    UninstallResidueFragment fragment = new UninstallResidueFragment();
                    cleanFragment = fragment;
                    fragment.setArguments(extras);
                    detailFragment = fragment;
                } else {
                    createDetailFragment(extras);
                }
                break;
            }
            default:
                break;
        }
        // Only a recognized type puts a fragment into the content container.
        if (detailFragment != null) {
            switchFragment(R.id.fl_clean_fun_content, null, detailFragment, "");
        }
    }

    /**
     * Hides the optional fragment, then adds the target on first use or shows it if it is already
     * added, and records a back stack entry under the tag. It commits with
     * commitAllowingStateLoss, so the call does not throw after state is saved, though the change
     * can then be lost on restore.
     */
    public void switchFragment(int container, Fragment hidden,
        Fragment to, String tag) {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        if (null != hidden) {
            transaction.hide(hidden);
        }
        if (!to.isAdded()) {
            transaction.add(container, to, tag);
        } else {
            transaction.show(to);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }
}

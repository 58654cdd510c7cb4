/*
 * Shows one Wi-Fi tool fragment at a time in fl_content and later swaps in its result page. On
 * first creation it picks the tool from the intent's type extra, falls back to the detection
 * fragment for any other or missing value, and passes the whole extras bundle on as arguments.
 * After recreation it only looks up the fragment the manager restored. The current field tracks
 * whichever fragment show placed last, so back presses can be sent to it.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;

import common.frame.base.binding.LayoutConfig;
import lib.wifi.app.ui.page.function.base.CleanFragment;

/**
 * Host of the Wi-Fi tools (route /wifi/main/details): shows the tool named by the extra
 * "wifi_function_type" with the intent's extras as arguments, then the result page of the tools
 * that call showResult (the detection run ends on its own loading view).
 */
@Route(path = "/wifi/main/details")
public class HostActivity extends BaseActivity<ViewDataBinding, DetailsViewModel> {
    public Fragment current;

    @NonNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_wifi_function_details, 17);
    }

    @Override
    public void initData(@NonNull ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the page, so creating a page
        // here would replace the restored tool with a fresh one; only current is refreshed.
        if (savedInstanceState != null) {
            current = getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return;
        }
        String type = getIntent().getStringExtra("wifi_function_type");
        Fragment page;
        // The constant is compared first, so a null extra falls through to the default branch
        // without throwing.
        if ("wifi_network_test".equals(type)) {
            page = new NetworkTestFragment();
        } else if ("wifi_security_check".equals(type)) {
            page = new CheckStepsFragment();
        } else if ("wifi_auto_optimize".equals(type)) {
            page = new WifiDetectionFragment();
        } else if ("wifi_details_boost".equals(type)) {
            page = new WifiBoostFragment();
        } else {
            // "wifi_details_detection": the Wi-Fi detection run.
            page = new app.wifi.ui.tools.network.WifiDetectionFragment();
        }
        // getExtras can be null when the intent carries no extras; the fragment then simply has no
        // arguments.
        page.setArguments(getIntent().getExtras());
        show(page);
    }

    private void show(Fragment page) {
        // current is set before the commit, so onBackPressed sees the new page at once.
        current = page;
        // commitAllowingStateLoss lets the swap happen even after onSaveInstanceState, for example
        // when a tool finishes in the background, at the cost that such a change may be lost on
        // recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitAllowingStateLoss();
    }

    /**
     * The tool is done: its result page replaces it (the bundle carries the tool's extras and
     * result text).
     */
    public void showResult(Bundle bundle) {
        FunctionResultFragment result = new FunctionResultFragment();
        result.setArguments(bundle);
        show(result);
    }

    public void navigateBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // A CleanFragment that answers false consumes the press and the activity stays open; any
        // other page, or a CleanFragment that answers true, gets the default back handling.
        if (current instanceof CleanFragment && !((CleanFragment) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Runs the Wi-Fi boost page. It reads the title and percentage from the fragment arguments and
 * plays the Lottie animation from assets once. When the animation ends, it records the boost in
 * preferences and passes a result bundle to HostActivity. The finished flag links the two halves:
 * it blocks the title-bar and back exits until the animation has ended.
 */
package app.cleaner.module.clean.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;

import app.util.PermissionUtils;
import common.frame.base.binding.LayoutConfig;
import lib.wifi.app.ui.page.function.base.CleanFragment;

/**
 * Wi-Fi boost (fragment_wifi_boost): plays the optimisation animation once with the promised
 * percentage (extra "wifi_boost_num"), marks the boost as done (the Wi-Fi tab then shows "speeded
 * up N%") and hands the result to the host.
 */
public class WifiBoostFragment extends BaseFragment<FragmentWifiBoostBinding, PlaceholderViewModel>
        implements CleanFragment {
    public int boostNum;
    public boolean finished;

    @NonNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_wifi_boost, 19);
    }

    @Override
    public void onBindingCreated(@NonNull FragmentWifiBoostBinding binding) {
        super.onBindingCreated(binding);
        Bundle args = getArguments();
        int titleRes = args == null ? 0 : args.getInt("wifi_function_title_res_id");
        // Missing arguments give a title resource of 0 and a percentage of 0.
        boostNum = args == null ? 0 : args.getInt("wifi_boost_num");
        binding.titleBar.setTitle(titleRes, v -> {
            // The title-bar arrow leaves only once onBackPressed allows it, so during the
            // animation it shows the wait toast instead.
            if (onBackPressed() && getActivity() instanceof HostActivity) {
                ((HostActivity) getActivity()).navigateBack();
            }
        });
        binding.boostText.setText(getString(R.string.home_accelerate_tip, boostNum));
        binding.lottieView.setAnimation("wifi_optimization/data.json");
        binding.lottieView.setImageAssetsFolder("wifi_optimization/images");
        binding.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishBoost();
            }
        });
        binding.lottieView.playAnimation();
    }

    private void finishBoost() {
        // Set before the activity check, so back is released even when the host is gone or
        // finishing and no result is shown.
        finished = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionUtils.putBoolean(getContext(), "wifi_details_boost", true);
        Bundle extras = getActivity().getIntent().getExtras();
        // The result travels in the activity's own extras, so keys from the starting intent reach
        // the result page along with the text. For example, a boostNum of 20 fills the result
        // string with 20.
        Bundle data = extras == null ? new Bundle() : extras;
        data.putString("wifi_boost_result_content", getString(R.string.home_accelerate_tip_result, boostNum));
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).showResult(data);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (!finished) {
            ToastUtils.showShort(getString(R.string.wifi_back_hint));
        }
        return finished;
    }
}

/*
 * Runs the Wi-Fi security check page. onBindingCreated builds one icon-and-text row per checklist
 * entry, keeps the icons in stepViews, and starts a looping Lottie animation whose
 * CheckStepsCallback sends the first message to stepHandler. The static accessors at the end
 * expose the index, icons, handler, animation view and finish step. finishSteps marks the check
 * finished, records it, and passes the activity extras plus a result text to
 * HostActivity.showResult. Until then, back is refused with a toast.
 */
package app.cleaner.module.clean.details;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.core.ui.page.clean.callback.ImageAnimCallback;
import app.util.PermissionUtils;
import common.frame.base.binding.LayoutConfig;
import lib.wifi.app.ui.page.function.base.CleanFragment;
import lib.wifi.app.util.ViewAnimUtils;

/**
 * Wi-Fi security check: a scan animation while the checklist (R.array.wifi_detection_list) is
 * ticked off one step at a time by AnimHandler; the last step hands the result to the host.
 */
public class CheckStepsFragment extends BaseFragment<FragmentSecurityCheckBinding, CheckStepsViewModel>
        implements CleanFragment {
    /**
     * The icons are kept in checklist order, so position i matches the i-th entry of
     * wifi_detection_list.
     */
    public final List<ImageView> stepViews = new ArrayList<>();
    // AnimHandler moves the index before reading it, so -1 makes the first message tick step 0.
    public int stepIndex = -1;
    /**
     * The handler is bound to the main looper, so its messages run on the UI thread and may touch
     * views.
     */
    public final Handler stepHandler = new AnimHandler(this, Looper.getMainLooper());
    public LottieAnimationView animationView;
    /**
     * Only finishSteps sets this field. onBackPressed, and through it the title-bar back button,
     * use it to allow leaving.
     */
    public boolean finished;

    @NonNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_security_check, 9);
    }

    @Override
    public void onBindingCreated(@NonNull FragmentSecurityCheckBinding binding) {
        super.onBindingCreated(binding);
        int titleRes = getArguments() == null ? 0 : getArguments().getInt("wifi_function_title_res_id");
        binding.titleBar.setTitle(titleRes, v -> {
            // Back from the title bar navigates only after the check has finished; before that,
            // onBackPressed just shows the hint toast.
            if (onBackPressed() && getActivity() instanceof HostActivity) {
                ((HostActivity) getActivity()).navigateBack();
            }
        });
        // One row (state icon + name) per checked item.
        float dp = getResources().getDisplayMetrics().density;
        for (String step : getResources().getStringArray(R.array.wifi_detection_list)) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(0, (int) (6 * dp), 0, (int) (6 * dp));
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(android.R.drawable.ic_popup_sync);
            row.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
            TextView text = new TextView(getContext());
            text.setText(step);
            text.setTextColor(0xFFFFFFFF);
            text.setPadding((int) (12 * dp), 0, 0, 0);
            row.addView(text);
            binding.stepsLayout.addView(row);
            stepViews.add(icon);
        }
        animationView = binding.animationView;
        animationView.setAnimation("wifi_detection/data.json");
        animationView.setImageAssetsFolder("wifi_detection/images");
        // With INFINITE repeats the animation never ends on its own. The listener acts only on its
        // start.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.addAnimatorListener(new CheckStepsCallback(this));
        animationView.playAnimation();
    }

    @Override
    public boolean onBackPressed() {
        if (!finished) {
            ToastUtils.showShort(getString(R.string.wifi_back_hint));
        }
        return finished;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message and callback keeps queued step work from running against
        // a destroyed view.
        stepHandler.removeCallbacksAndMessages(null);
    }

    private void finishSteps(Bundle data) {
        // finished is set before the activity check, so back is allowed even when the result
        // cannot be shown.
        finished = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // WifiDetectionFragment (auto-optimize) reads this record; the result page shows the text.
        PermissionUtils.saveRecord(getContext(), "wifi_security_check");
        data.putString("wifi_security_check_content", getString(R.string.wifi_security_check_result));
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).showResult(data);
        }
    }

    // Accessors of AnimHandler and ShowFieldRunnable.
    public static int increaseStepIndex(CheckStepsFragment owner) {
        // This is a pre-increment, so starting from -1 the first call returns 0.
        return ++owner.stepIndex;
    }

    public static List<ImageView> getStepViews(CheckStepsFragment owner) {
        return owner.stepViews;
    }

    public static int getStepIndex(CheckStepsFragment owner) {
        return owner.stepIndex;
    }

    public static void animateStep(CheckStepsFragment owner, ImageView view, ImageAnimCallback callback) {
        // owner is unused. The icon runs a 1000 ms animation with the given callback.
        ViewAnimUtils.animate(view, 1000L, callback);
    }

    public static Handler getStepHandler(CheckStepsFragment owner) {
        return owner.stepHandler;
    }

    public static LottieAnimationView getAnimationView(CheckStepsFragment owner) {
        return owner.animationView;
    }

    public static Bundle getFinishData(CheckStepsFragment owner) {
        // Returns the activity's intent extras, or an empty Bundle when there is no activity or no
        // extras, so finishSteps always gets a non-null Bundle to add to.
        Bundle extras = owner.getActivity() == null ? null : owner.getActivity().getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    public static void finishSteps(CheckStepsFragment owner, Bundle data) {
        owner.finishSteps(data);
    }
}

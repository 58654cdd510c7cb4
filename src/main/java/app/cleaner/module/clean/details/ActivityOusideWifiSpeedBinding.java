/*
 * Holds the views of the Wi-Fi speed pop-up as public final fields set once in the constructor.
 * They are the close button, the Lottie animation, the ad container and ad layout, the status
 * text, the progress bar and the result view.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of activity_ouside_wifi_speed (WifiBoostActivity, the "Wi-Fi connected" speed-up pop-up).
 */
public abstract class ActivityOusideWifiSpeedBinding extends ViewDataBinding {
    public final View btnClose;
    public final LottieAnimationView lottieView;
    public final ViewGroup adContainer;
    public final View adLayout;
    /**
     * ActivityOusideWifiSpeedBindingImpl passes the root view itself here, so this is the same
     * view as getRoot().
     */
    public final View layoutRoot;
    public final TextView tvStatus;
    public final ProgressBar progressBar;
    /**
     * This field is typed as a plain View, so callers that need its text must cast it.
     */
    public final View tvResult;

    protected ActivityOusideWifiSpeedBinding(Object component, View root, int localFieldCount, View btnClose,
                                             LottieAnimationView lottieView, ViewGroup adContainer, View adLayout,
                                             View layoutRoot, TextView tvStatus, ProgressBar progressBar,
                                             View tvResult) {
        super(component, root, localFieldCount);
        this.btnClose = btnClose;
        this.lottieView = lottieView;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.layoutRoot = layoutRoot;
        this.tvStatus = tvStatus;
        this.progressBar = progressBar;
        this.tvResult = tvResult;
    }
}

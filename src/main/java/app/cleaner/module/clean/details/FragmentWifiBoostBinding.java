/*
 * Holds the Wi-Fi boost page's title bar, its Lottie animation and the boost text, found by
 * FragmentWifiBoostBindingImpl. No view model field is bound to them, so any change to the text or
 * animation goes through these fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.widget.WifiHeaderView;

/**
 * Binding of fragment_wifi_boost (WifiBoostFragment).
 */
public abstract class FragmentWifiBoostBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final LottieAnimationView lottieView;
    public final TextView boostText;

    protected FragmentWifiBoostBinding(Object component, View root, int localFieldCount, WifiHeaderView titleBar,
                                       LottieAnimationView lottieView, TextView boostText) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.lottieView = lottieView;
        this.boostText = boostText;
    }
}

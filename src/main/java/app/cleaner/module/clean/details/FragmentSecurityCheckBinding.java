/*
 * Holds the security check page's title bar, its Lottie animation and the layout for the check
 * steps, all found by FragmentSecurityCheckBindingImpl. The tip and result texts are not kept
 * here; the subclass finds them in the root when a view model is set.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.widget.WifiHeaderView;

/**
 * Binding of fragment_security_check (CheckStepsFragment).
 */
public abstract class FragmentSecurityCheckBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final LottieAnimationView animationView;
    public final LinearLayout stepsLayout;

    protected FragmentSecurityCheckBinding(Object component, View root, int localFieldCount, WifiHeaderView titleBar,
                                           LottieAnimationView animationView, LinearLayout stepsLayout) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.animationView = animationView;
        this.stepsLayout = stepsLayout;
    }
}

/*
 * Holds the random popup's eight views as final fields for RandomWindowBindingImpl, which finds
 * them by id and binds view-model fields to the texts, the countdown and the close button.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.activity_random_window: the random popup. */
public abstract class RandomWindowBinding extends ViewDataBinding {
    public final View closeButton;
    public final FrameLayout adContainer;
    public final View adContent;
    public final ImageView iconView;
    public final TextView actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countdownText;

    /**
     * The views arrive in field order; several share the TextView type, so a swapped argument
     * would still compile but bind the wrong view.
     */
    protected RandomWindowBinding(Object component, View root, int localFieldCount,
            View closeButton, FrameLayout adContainer, View adContent, ImageView iconView,
            TextView actionButton, TextView titleText, TextView subtitleText, TextView countdownText) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.adContent = adContent;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countdownText = countdownText;
    }
}

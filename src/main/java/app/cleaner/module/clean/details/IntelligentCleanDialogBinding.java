/*
 * Holds the popup's close view, its rising-number text and its animation view as final fields, set
 * once by the subclass constructor from the inflated root.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

/** Binding of R.layout.activity_intelligent_clean_dialog: the intelligent-clean popup. */
public abstract class IntelligentCleanDialogBinding extends ViewDataBinding {
    public final View closeView;
    public final RiseNumberTextView numberView;
    public final LottieAnimationView lottieView;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable
     * field is tracked.
     */
    protected IntelligentCleanDialogBinding(Object component, View root, int localFieldCount,
            View closeView, RiseNumberTextView numberView, LottieAnimationView lottieView) {
        super(component, root, localFieldCount);
        this.closeView = closeView;
        this.numberView = numberView;
        this.lottieView = lottieView;
    }
}

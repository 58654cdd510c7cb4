/*
 * Holds the Lottie animation view and the full-screen image ad element of the animation-only
 * fragment, both set once in the constructor.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

/** Binding of R.layout.fragment_only_anim. */
public abstract class AnimBinding extends ViewDataBinding {
    public final LottieAnimationView animView;
    public final IAdElementFullScreenImg adView;

    protected AnimBinding(Object component, View root, int localFieldCount,
            LottieAnimationView animView, IAdElementFullScreenImg adView) {
        // Both fields are public final, so callers can read them but never replace them.
        super(component, root, localFieldCount);
        this.animView = animView;
        this.adView = adView;
    }
}

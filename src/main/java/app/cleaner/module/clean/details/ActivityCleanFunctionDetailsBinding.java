/*
 * Holds the two frames of the clean function page, the content area and the result area.
 * ActivityCleanFunctionDetailsBindingImpl drives their visibility from a view model.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.activity_clean_function_details: the clean function page of CleanDetailsActivity. */
public abstract class ActivityCleanFunctionDetailsBinding extends ViewDataBinding {
    public final FrameLayout flCleanFunContent;
    public final FrameLayout flCleanFunResult;

    protected ActivityCleanFunctionDetailsBinding(Object component, View root, int localFieldCount,
            FrameLayout flCleanFunContent, FrameLayout flCleanFunResult) {
        // The frames are stored as given. A null means the root had no view with that ID.
        super(component, root, localFieldCount);
        this.flCleanFunContent = flCleanFunContent;
        this.flCleanFunResult = flCleanFunResult;
    }
}

/*
 * Holds the preview layout's ViewPager as a final field, set once by the subclass from the
 * inflated root.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding of R.layout.fragment_preview. */
public abstract class PreviewBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected PreviewBinding(Object component, View root, int localFieldCount,
            ViewPager viewPager) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
    }
}

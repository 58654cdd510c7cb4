/*
 * Holds the news tab's only view, a FrameLayout found by FragmentNewsBindingImpl; component, root
 * and localFieldCount pass straight to ViewDataBinding.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.fragment_news: the news tab. */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;

    protected FragmentNewsBinding(Object component, View root, int localFieldCount,
            FrameLayout fragmentContainer) {
        super(component, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}

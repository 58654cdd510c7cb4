/*
 * Wraps a root view in a ViewDataBinding that tracks no fields and accepts every variable.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of a layout whose page only needs its root (no view-model field drives a view in it). */
public class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object component, View root) {
        super(component, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always true, so every variable id is reported as set while nothing is applied.
        return true;
    }
}

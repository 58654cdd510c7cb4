// Stand-in for the baseframe's binding config (outside code that can't be had): the layout a page inflates,
// the binding variable that receives its view model, and extra binding variables.
package common.frame.base.binding;

import android.util.SparseArray;

public class LayoutConfig {
    public final int layoutId;
    public final int variableId;
    public final SparseArray<Object> bindingParams = new SparseArray<>();

    public LayoutConfig(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public LayoutConfig addBindingParam(int variableId, Object value) {
        bindingParams.put(variableId, value);
        return this;
    }
}

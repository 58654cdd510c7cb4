// Stand-in for the androidx.databinding runtime: the layout -> binding table. The project's
// androidx.databinding.DataBinderMapperImpl extends it (loaded by DataBindingUtil).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * The library's mapper also declares a View-array getDataBinder, getLayoutId and
     * convertBrIdToString; only the single-view lookup exists here.
     */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}

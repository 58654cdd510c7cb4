/*
 * Builds the devices binding by finding each view by id in the root, in the order the base
 * constructor expects, and tracks no fields.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;

public class OtherConnectBindingImpl extends OtherConnectBinding {
    public OtherConnectBindingImpl(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.title_bar), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.lottie_view), root.findViewById(R.id.full_screen_ad),
                root.findViewById(R.id.count_text), root.findViewById(R.id.scan_hint_view),
                root.findViewById(R.id.loading_view), root.findViewById(R.id.result_view));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims id 19 as handled but stores nothing; any other id returns false.
        return variableId == 19;
    }
}

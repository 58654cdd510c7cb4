/*
 * Holds the views of the channel page: a header, a confirm button, a password field, the input
 * area around it and a channel text. All are public final and set once in the constructor.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** Binding of R.layout.activity_backdoor: the hidden channel page. */
public abstract class BackdoorBinding extends ViewDataBinding {
    public final WifiHeaderView titleBar;
    public final View btnConfirm;
    /**
     * Because this is an EditText, callers read the typed text from it directly.
     */
    public final EditText etPassword;
    public final View layoutInput;
    public final TextView tvChannel;

    protected BackdoorBinding(Object component, View root, int localFieldCount,
            WifiHeaderView titleBar, View btnConfirm, EditText etPassword, View layoutInput,
            TextView tvChannel) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.btnConfirm = btnConfirm;
        this.etPassword = etPassword;
        this.layoutInput = layoutInput;
        this.tvChannel = tvChannel;
    }
}

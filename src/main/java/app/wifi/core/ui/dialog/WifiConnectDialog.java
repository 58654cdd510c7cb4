/*
 * Dialog that holds one network's SSID, security and open flag, taken in one of two constructors,
 * shows them, and on the connect button hands them with the typed password to WifiHelper. Only a
 * successful start saves the network as JSON through PermissionUtils and notifies the DialogHost;
 * a failure shows a toast instead. The dialog closes after any connect attempt, but stays open
 * while a required password is empty.
 */
package app.wifi.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.goodhelper.wifi.R;
import com.google.gson.Gson;
import com.toast.util.ToastUtil;
import com.wifi.app.network.WifiHelper;

import app.util.PermissionUtils;
import app.wifi.core.model.SavedWifiInfo;
import app.wifi.core.model.WifiItem;
import app.wifi.core.ui.dialog.listener.DialogHost;

/**
 * Connects to a Wi-Fi network: asks for the password unless the network is open or saved, starts
 * the connection, keeps the network under "SAVE_WIFI_DATA" and tells the host. Opened from the
 * list, or again after a wrong password.
 */
public class WifiConnectDialog extends Dialog {
    private final String ssid;
    private final String security;
    private final boolean open;
    private final boolean askPassword;
    private final String info;
    private final DialogHost host;

    public WifiConnectDialog(Context context, WifiItem wifi, DialogHost host) {
        super(context);
        this.ssid = wifi.getName();
        this.security = wifi.getSecurity();
        this.open = wifi.isOpen();
        // A saved network is connected without a password, as an open one is; for example, a saved
        // and secured network shows no password field.
        this.askPassword = !wifi.isOpen() && !wifi.isSaved();
        // A null security becomes an empty string so the formatted text never shows "null".
        this.info = context.getString(R.string.core_wifi_info, wifi.getSignal(), security == null ? "" : security);
        this.host = host;
    }

    public WifiConnectDialog(Context context, SavedWifiInfo saved, boolean wrongPassword, DialogHost host) {
        super(context);
        this.ssid = saved.getSsid();
        this.security = saved.getSecurity();
        this.open = saved.isOpen();
        // After a wrong password every secured network asks again, even one that was saved.
        this.askPassword = !saved.isOpen();
        this.info = wrongPassword ? context.getString(R.string.core_wifi_password_wrong) : "";
        this.host = host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi_connect);
        ((TextView) findViewById(R.id.wifi_name)).setText(ssid);
        ((TextView) findViewById(R.id.wifi_info)).setText(info);
        EditText password = findViewById(R.id.wifi_password);
        password.setVisibility(askPassword ? View.VISIBLE : View.GONE);
        findViewById(R.id.wifi_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.wifi_connect).setOnClickListener(v -> {
            if (askPassword && TextUtils.isEmpty(password.getText())) {
                // An empty required password leaves the dialog open with no feedback.
                return;
            }
            connect(password.getText().toString());
            dismiss();
        });
    }

    private void connect(String password) {
        SavedWifiInfo saved = new SavedWifiInfo(ssid, security, open);
        // When no password was asked for, null is passed instead of the field's text.
        if (WifiHelper.getInstance(getContext()).connect(ssid, askPassword ? password : null, security, open)) {
            // A failed start leaves whatever was saved earlier under this key untouched.
            PermissionUtils.put(getContext(), "SAVE_WIFI_DATA", new Gson().toJson(saved));
            if (host != null) {
                host.onConnect(saved);
            }
        } else {
            ToastUtil.show(R.string.wifi_connection_failed);
        }
    }
}

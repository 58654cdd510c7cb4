/*
 * Tests the home screen's Wi-Fi tab against faked system state. The shadow WifiManager supplies
 * scan results and the connection, the shadow ConnectivityManager reports an active Wi-Fi network,
 * and location permission is granted or withheld on the application shadow. Each test sets that
 * state first, then opens the home activity and waits for the list, because the tab reads the
 * state as it loads. Connection outcomes are driven by system broadcasts and by advancing the main
 * looper clock past 30 s.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.os.Parcelable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.wifi.app.network.WifiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util.PermissionUtils;
import app.wifi.core.constant.PermissionConstants;

@RunWith(RobolectricTestRunner.class)
public class WifiTabJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow holds the enabled flag, scan results and connection info that the helpers set.
     */
    private final WifiManager wifi = app.getSystemService(WifiManager.class);

    @Before
    public void setUp() {
        PermissionUtils.putBoolean(app, "isAgree", true);
    }

    /**
     * Builds a scan result from SSID, capabilities and signal level; the test expects "[ESS]" rows
     * marked public and WPA2 rows to ask for a password.
     */
    static ScanResult ap(String ssid, String caps, int rssi) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = caps;
        r.level = rssi;
        return r;
    }

    /**
     * Sets both the connection info and an active connected Wi-Fi network, so the tab sees a live
     * connection to ssid.
     */
    private void connectedTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Each step advances the virtual clock 100 ms and sleeps 20 ms of real time, so worker threads
     * can post results that the next step runs.
     */
    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /**
     * Set by openWifiTab; the permission test reads its permission requests and sends it the
     * permission result.
     */
    private HomeActivity home;

    /**
     * Builds the home and moves the pager to tab 0. The loop stops once the adapter has items or
     * the unavailable view shows, capped at 300 steps, and two more steps let the views settle.
     */
    private ConnectFragment openWifiTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeBinding) home.getBinding()).viewPager.setCurrentItem(0);
        WifiListFragment list = home.connectFragment.wifiListFragment;
        // The scan runs on a worker thread: wait (bounded) until the list or its "unavailable" view shows.
        for (int i = 0; i < 300 && list.adapter.getItemCount() == 0
                && list.getBinding().unavailableView.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        idle(2);
        return home.connectFragment;
    }

    /**
     * Searches only attached rows by their name text and returns null when no row shows ssid,
     * which the first test uses to show the connected network is left out.
     */
    private static View row(ConnectFragment tab, String ssid) {
        RecyclerView list = tab.wifiListFragment.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.tv_wifi_name)).getText().toString())) return row;
        }
        return null;
    }

    /**
     * Fills the password in the latest dialog, taps connect, then idles 500 ms of virtual time.
     */
    private static void enterPassword(String password) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.wifi_password)).setText(password);
        d.findViewById(R.id.wifi_connect).performClick();
        idle(5);
    }

    /**
     * A saved WifiHelper configuration is taken as proof that the network is remembered.
     */
    private boolean saved(String ssid) {
        return WifiHelper.getInstance(app).getConfiguration(ssid) != null;
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Three networks: HomeNet secured and strongest, Cafe open, Office secured and weakest.
     */
    private void nearby() {
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(ap("HomeNet", "[WPA2-PSK-CCMP]", -40),
                ap("Cafe", "[ESS]", -60), ap("Office", "[WPA2-PSK-CCMP]", -70)));
    }

    @Test
    public void connectedWifiShowsNameAndNearbyListConnectsAndForgetsOnTimeout() {
        grantLocation();
        nearby();
        connectedTo("HomeNet");
        ConnectFragment tab = openWifiTab();
        assertEquals("HomeNet", tab.binding.wifiNameText.getText().toString());
        assertEquals(app.getString(R.string.home_wifi_state_connect), tab.binding.wifiStateText.getText().toString());
        // The connected network is left out of the nearby list; an open one is marked.
        assertEquals(2, tab.wifiListFragment.getBinding().recyclerView.getAdapter().getItemCount());
        assertNull(row(tab, "HomeNet"));
        assertEquals(app.getString(R.string.wifi_list_public),
                ((TextView) row(tab, "Cafe").findViewById(R.id.tv_hint)).getText().toString());

        // Tapping the secured Office row opens the password dialog; entering a password saves the
        // network, shows the connecting toast and keeps the loading dialog up.
        row(tab, "Office").performClick();
        idle(2);
        enterPassword("secret12");
        assertTrue(saved("Office"));
        assertEquals(app.getString(R.string.wifi_connection_now_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(tab.loadingDialog.isShowing());

        // No connection within 30 s: the network is forgotten and the user told.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertFalse(saved("Office"));
        assertFalse(tab.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.wifi_connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOffShowsTurnOnLayoutUntilEnabledBroadcast() {
        // Wi-Fi is off before the tab opens, so it shows the off state, the turn-on action and the
        // unavailable list.
        grantLocation();
        wifi.setWifiEnabled(false);
        ConnectFragment tab = openWifiTab();
        assertEquals(app.getString(R.string.home_wifi_state_off), tab.binding.wifiStateText.getText().toString());
        assertEquals(app.getString(R.string.home_wifi_open), tab.binding.actionText.getText().toString());
        assertEquals(View.VISIBLE, tab.wifiListFragment.getBinding().unavailableView.getVisibility());

        // Besides flipping the flag, the state-changed broadcast is sent, and 6 s of idle time let
        // the tab refresh to not-connected with the action hidden.
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.home_wifi_state_not_connect), tab.binding.wifiStateText.getText().toString());
        assertEquals(View.GONE, tab.binding.actionText.getVisibility());
    }

    @Test
    public void missingLocationPermissionPromptsAndGrantShowsName() {
        // No permission is granted here, so the tab shows the prompt and no name even though a
        // network is connected.
        nearby();
        connectedTo("HomeNet");
        ConnectFragment tab = openWifiTab();
        assertEquals(View.VISIBLE, tab.binding.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.permissionTip.getVisibility());
        assertEquals("", tab.binding.wifiNameText.getText().toString());

        // Tapping the prompt makes the home activity request the location permissions with code
        // 10003.
        tab.binding.permissionLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10003, request.requestCode);
        assertArrayEquals(PermissionConstants.LOCATION_PERMISSIONS, request.requestedPermissions);

        // A network tool tapped without the permission asks through a dialog too.
        tab.wifiList.getChildAt(0).findViewById(R.id.ll_container).performClick();
        idle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // A new request object proves the dialog's confirm asked again rather than reusing the
        // first request.
        assertNotSame(request, shadowOf(home).getLastRequestedPermission());

        grantLocation();
        // The result is delivered by hand after granting on the shadow; the prompt then hides and
        // the connected name appears.
        home.onRequestPermissionsResult(10003, PermissionConstants.LOCATION_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, tab.binding.permissionLayout.getVisibility());
        assertEquals("HomeNet", tab.binding.wifiNameText.getText().toString());
    }

    @Test
    public void wrongPasswordForgetsAndAsksAgainThenConnectionSucceeds() {
        grantLocation();
        nearby();
        connectedTo("HomeNet");
        ConnectFragment tab = openWifiTab();
        row(tab, "Office").performClick();
        idle(2);
        enterPassword("wrong123");

        // A disconnected supplicant state with an authentication error makes the tab forget Office
        // and reopen the dialog with the wrong-password message.
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        idle(3);
        assertFalse(saved("Office"));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.core_wifi_password_wrong),
                ((TextView) again.findViewById(R.id.wifi_info)).getText().toString());

        // The connection info switches to Office before the connectivity broadcast, so the tab
        // sees the target network live and shows the success toast.
        enterPassword("right123");
        connectedTo("Office");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(3);
        assertEquals(app.getString(R.string.wifi_connection_success_hint), ShadowToast.getTextOfLatestToast());
        // Idling past the 30 s timeout after success neither forgets the network nor replaces the
        // success toast.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(saved("Office"));
        assertEquals(app.getString(R.string.wifi_connection_success_hint), ShadowToast.getTextOfLatestToast());
    }
}

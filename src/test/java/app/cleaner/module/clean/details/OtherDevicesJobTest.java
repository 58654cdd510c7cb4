/*
 * Exercises the other-devices page. Shadows fake a Wi-Fi connection with the phone on the loopback
 * address and the gateway one above it. The page is opened through its route, and its list must
 * show the phone, the router and the hosts the sweep finds. A second test hands ShowDevicesTask a
 * fixed list to check that rows merge by address and entries with an empty address are dropped.
 * Back is refused while the scan runs and accepted once results show.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.wifi.app.model.DeviceInfo;
import com.wifi.app.ui.main.home.other.ShowDevicesTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OtherDevicesJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ARouter.init(app);
    }

    private OtherConnectActivity open() {
        // The route's start is recorded on the application shadow and replayed into a built
        // OtherConnectActivity.
        ARouter.getInstance().build("/wifi/main/home/other/connection").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(OtherConnectActivity.class, intent).setup().get();
    }

    private static void back(OtherConnectActivity a) {
        // A down and up pair, as a real key press sends.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String neighbour(InetAddress self, int step) throws Exception {
        byte[] a = self.getAddress().clone();
        a[3] += step;
        return InetAddress.getByAddress(a).getHostAddress();
    }

    private static Set<String> ips(OtherConnectActivity a) {
        // A set drops repeats, so comparing its size with the item count checks that no address
        // appears twice.
        Set<String> ips = new HashSet<>();
        for (DeviceInfo d : a.adapter.devices) ips.add(d.getIp());
        return ips;
    }

    private static int ip(byte[] a) {
        return (a[0] & 0xff) | (a[1] & 0xff) << 8 | (a[2] & 0xff) << 16 | (a[3] & 0xff) << 24;
    }

    @Test
    public void scanShowsPhoneRouterAndOtherDevicesOfTheNetwork() throws Exception {
        // The phone sits on this machine's loopback /24, so the ping sweep stays on this machine.
        InetAddress self = InetAddress.getLoopbackAddress();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(self);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = ip(self.getAddress()) + (1 << 24);
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        OtherConnectActivity a = open();
        OtherConnectBinding b = (OtherConnectBinding) a.getBinding();
        // Scanning: back is refused.
        back(a);
        assertFalse(a.isFinishing());

        // Six seconds of looper time let the scan finish and show its results.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, b.resultView.getVisibility());
        // Row 0 is the phone itself and row 1 the gateway, named after the SSID.
        assertEquals(self.getHostAddress(), a.adapter.devices.get(0).getIp());
        assertEquals(app.getString(R.string.core_device_type_self), a.adapter.devices.get(0).getType());
        assertEquals(neighbour(self, 1), a.adapter.devices.get(1).getIp());
        assertEquals("HomeNet", a.adapter.devices.get(1).getName());

        // The ping sweep adds the other hosts that answer.
        for (int i = 0; i < 300 && !ips(a).contains(neighbour(self, 2)); i++) {
            // Waits up to 300 × 100 ms = 30 s of real time for the third loopback host. Sweep
            // results are posted to the main thread, so each pass idles the looper.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ips(a).contains(neighbour(self, 2)));
        assertEquals(app.getString(R.string.wifi_other_connect_find, a.adapter.getItemCount()), b.countText.getText().toString());
        assertEquals(a.adapter.getItemCount(), ips(a).size());

        // With the scan over, back now finishes the page.
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void listKeepsOneRowPerAddressAndSkipsDevicesWithoutOne() {
        OtherConnectActivity a = open();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // A and B share tv.local and C has an empty address, so only tv.local and pc.local remain:
        // two rows, with D second.
        new ShowDevicesTask(a, Arrays.asList(new DeviceInfo("A", "tv.local", "aa:bb", "x"),
                new DeviceInfo("B", "tv.local", null, "x"), new DeviceInfo("C", "", null, "x"),
                new DeviceInfo("D", "pc.local", null, "x"))).run();
        OtherConnectBinding b = (OtherConnectBinding) a.getBinding();
        assertEquals(app.getString(R.string.wifi_other_connect_find, 2), b.countText.getText().toString());
        // Measuring and laying out the list makes it attach children, which getChildAt needs. D
        // has no MAC, so its MAC view is invisible.
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1000, 2000);
        View second = b.recyclerView.getChildAt(1);
        assertEquals("D", ((TextView) second.findViewById(R.id.tv_dev_name)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_dev_mac).getVisibility());
    }
}

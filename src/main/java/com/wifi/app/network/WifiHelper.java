/*
 * Wraps the system Wi-Fi and connectivity services behind a singleton tied to the application
 * context. Saved networks are matched by their quoted SSID in getConfiguration, which connect and
 * forgetNetwork both use. All network-type queries funnel into getNetworkType's 0-3 code. The
 * delay probe and the device scan run on their own threads: the delay is posted back to the main
 * thread, while the device list is delivered on the scan thread. IPv4 addresses are handled as the
 * low-byte-first ints WifiManager returns, converted by toBytes and ipText.
 */
package com.wifi.app.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.goodhelper.wifi.R;
import com.wifi.app.model.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi and network state through WifiManager / ConnectivityManager: scan results, the connected
 * network, connect and forget, the gateway delay and the devices on the local /24 network.
 * Network types: 0 none, 1 Wi-Fi, 2 mobile, 3 other.
 */
public class WifiHelper {
    public interface DelayListener {
        void onDelay(long elapsedTime);
    }

    public interface DeviceCallback {
        void onDevices(List<DeviceInfo> devices);
    }

    /**
     * Replaced whenever a call passes a context whose application context is a different object,
     * so later calls use the new one.
     */
    private static WifiHelper instance;
    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The notice toast now shown, kept so the next notice or dismissNotice can cancel it; null
     * when none.
     */
    private Toast notice;

    private WifiHelper(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WifiHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Latest scan results (a new scan is requested too); null while Wi-Fi is off. */
    public List<ScanResult> getScanResults() {
        if (!wifiManager.isWifiEnabled()) {
            return null;
        }
        // Only requests a scan; the list returned right after is whatever the system last had, not
        // this request's result.
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    /** Asked while the state is enabling or unknown: only an enabling radio is worth the request. */
    public boolean shouldRequestPermission() {
        return getWifiState() == WifiManager.WIFI_STATE_ENABLING;
    }

    /** SSID of the connected network without quotes, "" if none or hidden. */
    public String getConnectedSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Hidden or unknown SSIDs come back as the platform's unknown-SSID marker and are treated
        // like no connection.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    public String getSsid() {
        return getConnectedSsid();
    }

    public int getSignalPercent(int rssi) {
        // Linear map of RSSI in dBm onto 0-100: -100 dBm or lower gives 0, -50 or higher gives
        // 100, e.g. -70 gives 2*30 = 60.
        return Math.max(0, Math.min(100, 2 * (rssi + 100)));
    }

    public boolean isOpenNetwork(String capabilities) {
        // A null capability string counts as open; any WEP, PSK, EAP or SAE marker makes the
        // network secured.
        return capabilities == null || !(capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("EAP") || capabilities.contains("SAE"));
    }

    /** The saved configuration of this SSID, or null if it is not saved. */
    public WifiConfiguration getConfiguration(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Saved SSIDs are stored inside quotes, so the plain SSID is wrapped before
                // comparing; the first match wins.
                if (config.SSID != null && config.SSID.equals("\"" + ssid + "\"")) {
                    return config;
                }
            }
        }
        return null;
    }

    /** Joins the network: a saved one as saved when no password is given, else a new configuration. */
    public boolean connect(String ssid, String password, String security, boolean open) {
        WifiConfiguration saved = getConfiguration(ssid);
        int netId;
        // A saved network with a null or empty password is reused as saved; with a password the
        // old entry is removed and rebuilt, so a changed password takes effect.
        if (saved != null && TextUtils.isEmpty(password)) {
            netId = saved.networkId;
        } else {
            if (saved != null) {
                wifiManager.removeNetwork(saved.networkId);
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            if (open) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else if (security != null && security.contains("WEP")) {
                // WEP still uses key management NONE with the key in slot 0; anything neither open
                // nor WEP is treated as a pre-shared key.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepKeys[0] = "\"" + password + "\"";
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            netId = wifiManager.addNetwork(config);
        }
        // addNetwork gives -1 on failure, which skips enableNetwork; passing true asks the system
        // to disable the other networks so this one is tried.
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }

    public void forgetNetwork(String ssid) {
        WifiConfiguration config = getConfiguration(ssid);
        if (config != null) {
            wifiManager.removeNetwork(config.networkId);
            // Persists the removal in the saved network list.
            wifiManager.saveConfiguration();
        }
    }

    public int getNetworkType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * The context overloads ignore their argument and use the services captured when the instance
     * was built.
     */
    public int getNetworkType(Context context) {
        return getNetworkType();
    }

    public int getNetworkState(Context context) {
        return getNetworkType();
    }

    public boolean isWifiConnected(Context context) {
        return getNetworkType() == 1;
    }

    /**
     * Only Wi-Fi counts as connected here; mobile data gives false.
     */
    public boolean isConnected(Context context) {
        return isWifiConnected(context);
    }

    public boolean isNetworkAvailable(Context context) {
        return getNetworkType() != 0;
    }

    /** On another network than Wi-Fi: a notice asks for Wi-Fi; dismissNotice takes it away. */
    public void handleNonWifiNetwork() {
        // Cancels any earlier notice first so repeated calls don't stack toasts; no activity is
        // needed for that.
        dismissNotice(null, null);
        notice = Toast.makeText(context, R.string.core_notice_use_wifi, Toast.LENGTH_LONG);
        notice.show();
    }

    /**
     * Cancels and clears the current notice if there is one, then runs afterDismiss either way, on
     * the calling thread; the activity argument is not read.
     */
    public void dismissNotice(Activity activity, Runnable afterDismiss) {
        if (notice != null) {
            notice.cancel();
            notice = null;
        }
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /** Measures once the delay to the gateway and reports it on the main thread. */
    public void addListener(DelayListener listener) {
        // Each call starts one thread and reports once; the listener is not kept afterwards.
        new Thread(() -> {
            long start = System.currentTimeMillis();
            try {
                // The gateway int is turned into bytes low byte first; an unreachable host or any
                // exception still reports the time spent, bounded by about the 1000 ms timeout.
                InetAddress.getByAddress(toBytes(wifiManager.getDhcpInfo().gateway)).isReachable(1000);
            } catch (Exception ignored) {
            }
            long elapsed = System.currentTimeMillis() - start;
            mainHandler.post(() -> listener.onDelay(elapsed));
        }, "wifi-delay").start();
    }

    /**
     * Returns the devices known now (this phone, the gateway, the ARP table) and, after pinging the
     * 254 other addresses of the local /24 network, the full list through the callback (from a
     * background thread).
     */
    public List<DeviceInfo> scanDevices(Context context, DeviceCallback callback) {
        new Thread(() -> {
            // With no Wi-Fi address (0) no pings run, and only the known devices, here none, are
            // reported.
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // Synchronized because up to 16 pool threads add to it; insertion order is kept for
            // the report.
            Set<String> reachable = Collections.synchronizedSet(new LinkedHashSet<>());
            if (ip != 0) {
                ExecutorService pool = Executors.newFixedThreadPool(16);
                for (int host = 1; host <= 254; host++) {
                    int address = (ip & 0x00ffffff) | (host << 24);
                    pool.execute(() -> {
                        try {
                            InetAddress inet = InetAddress.getByAddress(toBytes(address));
                            if (inet.isReachable(300)) {
                                reachable.add(inet.getHostAddress());
                            }
                        } catch (Exception ignored) {
                        }
                    });
                }
                pool.shutdown();
                try {
                    // Waits at most 30 s; after that the addresses found so far are used.
                    pool.awaitTermination(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            // Known devices are read again after the pings, and their addresses are removed from
            // the ping set so each IP appears once, keeping the known entry with its name and MAC.
            List<DeviceInfo> devices = knownDevices();
            for (DeviceInfo device : devices) {
                reachable.remove(device.getIp());
            }
            for (String address : reachable) {
                devices.add(otherDevice(address, null));
            }
            // Called on the scan thread, not the main thread, so any UI work must be posted by the
            // callback.
            callback.onDevices(devices);
        }, "wifi-devices").start();
        // Returned at once, before any ping finishes, as a first list; it is built separately from
        // the one the callback gets.
        return knownDevices();
    }

    private List<DeviceInfo> knownDevices() {
        List<DeviceInfo> devices = new ArrayList<>();
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // No Wi-Fi address means an empty list.
        if (ip == 0) {
            return devices;
        }
        String self = ipText(ip);
        String gateway = ipText(wifiManager.getDhcpInfo().gateway);
        Map<String, String> arp = arpTable();
        devices.add(new DeviceInfo(Build.MODEL, self, null, context.getString(R.string.core_device_type_self)));
        if (!"0.0.0.0".equals(gateway)) {
            devices.add(new DeviceInfo(getConnectedSsid(), gateway, arp.get(gateway),
                    context.getString(R.string.core_device_type_router)));
        }
        for (Map.Entry<String, String> entry : arp.entrySet()) {
            // ARP entries for this phone and the gateway are skipped because both are already
            // listed.
            if (!entry.getKey().equals(self) && !entry.getKey().equals(gateway)) {
                devices.add(otherDevice(entry.getKey(), entry.getValue()));
            }
        }
        return devices;
    }

    private DeviceInfo otherDevice(String address, String mac) {
        String last = address.substring(address.lastIndexOf('.') + 1);
        return new DeviceInfo(context.getString(R.string.core_device_name, last), address, mac,
                context.getString(R.string.core_device_type_other));
    }

    /** IP to MAC of the complete entries of /proc/net/arp (not readable on newer Android). */
    private Map<String, String> arpTable() {
        Map<String, String> table = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // Skips the header line.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // Columns are IP, hardware type, flags and hardware address; flags 0x0 or an
                // all-zero MAC mark incomplete entries, which are dropped. Any read failure leaves
                // an empty or partial table.
                if (parts.length >= 4 && !"0x0".equals(parts[2]) && !"00:00:00:00:00:00".equals(parts[3])) {
                    table.put(parts[0], parts[3]);
                }
            }
        } catch (Exception ignored) {
        }
        return table;
    }

    private static byte[] toBytes(int ip) {
        // Lowest byte first, matching WifiManager's int layout, so 0x0101A8C0 becomes 192, 168, 1,
        // 1.
        return new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
    }

    private static String ipText(int ip) {
        // Same byte order as toBytes, e.g. 0x0101A8C0 prints 192.168.1.1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}

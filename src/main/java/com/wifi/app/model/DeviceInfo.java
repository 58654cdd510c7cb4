/*
 * Immutable record of one network device: name, IP text, MAC and a type label. WifiHelper fills
 * it, and mac may be null when no ARP entry is known.
 */
package com.wifi.app.model;

/**
 * A device seen on the local network.
 */
public class DeviceInfo {
    public final String name;
    public final String ip;
    public final String mac;
    public final String type;

    public DeviceInfo(String name, String ip, String mac, String type) {
        this.name = name;
        this.ip = ip;
        this.mac = mac;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getType() {
        return type;
    }
}

/*
 * Runnable that carries an activity and a device list so a scan result from a background thread
 * can be handed to the activity's UI thread; run only passes both to the activity's static
 * updateDevices.
 */
package com.wifi.app.ui.main.home.other;

import com.wifi.app.model.DeviceInfo;

import java.util.List;

import app.cleaner.module.clean.details.OtherConnectActivity;

/**
 * Shows a device scan result on the "other devices" screen (run on its UI thread).
 */
public class ShowDevicesTask implements Runnable {
    public final OtherConnectActivity activity;
    public final List<DeviceInfo> devices;

    public ShowDevicesTask(OtherConnectActivity activity, List<DeviceInfo> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void run() {
        OtherConnectActivity.updateDevices(activity, devices);
    }
}

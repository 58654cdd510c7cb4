/*
 * Toggles the speed test from the UI thread. With running true it restores the start button style
 * and resets the test. With running false it switches to the cancel style and starts the test.
 * Both paths set adShown to the opposite of running.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import com.goodhelper.wifi.R;

/**
 * 点击开始/取消按钮
 */
public class SpeedTestToggleRunnable implements Runnable {

    public final NetworkTestFragment fragment;
    public final boolean running;

    public SpeedTestToggleRunnable(NetworkTestFragment fragment, boolean running) {
        this.fragment = fragment;
        this.running = running;
    }

    @Override
    public void run() {
        if (fragment.getViewModel() == null) {
            return;
        }
        fragment.adShown = !running;
        if (running) {
            //当前好测试  更改按键状态
            fragment.getBinding().testButton.setBackgroundResource(R.drawable.net_test_btn_bg);
            fragment.getBinding().testButton.setTextColor(fragment.getResources().getColor(R.color.common_white));
            fragment.getViewModel().buttonText.set(fragment.getResources().getString(R.string.wifi_start_speed_test));
            fragment.resetAfterTest();
        } else {
            //当前未开启测试  更改btn
            fragment.getBinding().testButton.setBackgroundResource(R.drawable.cancel_btn_bg);
            fragment.getBinding().testButton.setTextColor(fragment.getResources().getColor(R.color.splash_protocol_url));
            fragment.getViewModel().buttonText.set(fragment.getResources().getString(R.string.wifi_cancel_speed_test));
            fragment.startSpeedTest();
        }
    }
}

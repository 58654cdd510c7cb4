/*
 * Animates NetworkTestFragment's speed gauge from samples that the view model already holds.
 * Download and upload each run as a loop: every tick shows one sample and re-sends its own message
 * after the update interval. When the download samples run out, the handler zeroes the gauge and
 * starts the upload loop. When the upload samples run out, it shows the ping, records a stat event
 * and shows the result ad. All progress is kept in the fragment: the sample and upload indexes,
 * elapsedTime and mCanFinishPage.
 */
package app.wifi.ui.tools.network;

import app.cleaner.module.clean.details.NetworkTestFragment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;

import com.app.core.stat.StatHelper;
import app.wifi.core.util.AdHelper;

/**
 * Runs on the main looper and drives the gauge. MSG_DOWNLOAD steps through the download samples,
 * MSG_UPLOAD through the upload samples, and MSG_RESULT shows a ping value.
 */
public class SpeedTestHandler extends Handler {

    public final NetworkTestFragment fragment;

    public SpeedTestHandler(NetworkTestFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Every message is dropped once the activity is finishing, which also ends the
        // self-rescheduling MSG_DOWNLOAD and MSG_UPLOAD loops.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getViewModel() == null) {
            return;
        }
        switch (msg.what) {
            case NetworkTestFragment.MSG_DOWNLOAD:
                // The index is advanced before the bounds check. Sample positions 0 to size - 1
                // drive the gauge, and the tick that moves past size - 1 ends the phase.
                fragment.nextSampleIndex();
                // With an empty download list the bound is -1, so the first tick with a
                // non-negative index goes straight to upload.
                if (fragment.getSampleIndex() > fragment.getViewModel().downloadSamples.size() - 1) {
                    //下载完毕，进入上传阶段
                    fragment.getDashboardView().setSpeed(0, 0);
                    fragment.getViewModel().showCurrentSpeed(0);
                    fragment.getViewModel().statusText.set(fragment.getResources().getString(R.string.wifi_being_upload_speed_test));
                    // This is the only hand-off between the loops; the download loop ends because
                    // no further MSG_DOWNLOAD is sent.
                    fragment.uiHandler.sendEmptyMessageDelayed(NetworkTestFragment.MSG_UPLOAD, fragment.getUpdateIntervalMs());
                } else {
                    // Each sample animates over one interval, the same delay as the next tick, so
                    // the gauge moves without pauses.
                    fragment.getDashboardView().setSpeed(fragment.getViewModel().getDownloadSampleSpeed(fragment.getSampleIndex()), fragment.getUpdateIntervalMs());
                    fragment.uiHandler.sendEmptyMessageDelayed(NetworkTestFragment.MSG_DOWNLOAD, fragment.getUpdateIntervalMs());
                }
                break;
            case NetworkTestFragment.MSG_UPLOAD:
                fragment.nextUploadIndex();
                if (fragment.getUploadIndex() > fragment.getViewModel().uploadSamples.size() - 1) {
                    // The upload loop ends here, since no further MSG_UPLOAD is sent from this
                    // branch.
                    fragment.mCanFinishPage = true;
                    // An elapsedTime of exactly 0 or 1000 is replaced by the view model's
                    // currentStep before it is shown.
                    if (fragment.getElapsedTime() == 0 || fragment.getElapsedTime() == 1000) {
                        fragment.elapsedTime = fragment.getViewModel().currentStep;
                    }
                    StatHelper.onEvent(fragment.getContext(), 100401, "wifi_network_test");
                    // The ping value becomes the final reading, titled with the delay unit.
                    fragment.getViewModel().speedValue.set(String.valueOf(fragment.getElapsedTime()));
                    fragment.getViewModel().titleText.set(fragment.getResources().getString(R.string.wifi_net_delay_unit));
                    AdHelper.showResult(fragment, "wifi_network_test");
                } else {
                    //上传数据没有完毕
                    fragment.getDashboardView().setSpeed(fragment.getViewModel().getUploadSampleSpeed(fragment.getUploadIndex()), fragment.getUpdateIntervalMs());
                    fragment.uiHandler.sendEmptyMessageDelayed(NetworkTestFragment.MSG_UPLOAD, fragment.getUpdateIntervalMs());
                }
                break;
            case NetworkTestFragment.MSG_RESULT:
                // The ping arrives in msg.obj; String.valueOf turns a null obj into the text
                // "null".
                fragment.getViewModel().speedValue.set(String.valueOf(msg.obj));
                fragment.getViewModel().titleText.set(fragment.getResources().getString(R.string.wifi_net_delay_unit));
                break;
        }
    }
}

/*
 * Holds the speed test page's observable texts and visibilities and produces its figures.
 * bindLifecycle sets the starting texts and generates random download and upload byte counts. The
 * fragment's step helpers then ask for one sample by index, which updates the shown speeds and
 * returns a dashboard percent. Button clicks are forwarded through clickEvent, and startTest swaps
 * the two progress visibilities.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.NotNullObservableField;
import com.hopemobi.baseframe.lifecycle.SingleLiveEvent;
import com.hopemobi.cleananimlibrary.utils.StringUtil;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;

import com.wifi.app.network.WifiHelper;
import app.util.PermissionUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NetworkTestViewModel extends BaseViewModel {
    /**
     * These two start as opposites; startTest sets them to GONE and VISIBLE.
     */
    public ObservableInt visibleProgress = new ObservableInt(View.VISIBLE);
    public ObservableInt hiddenProgress = new ObservableInt(View.GONE);
    public NotNullObservableField<String> speedValue = new NotNullObservableField<>("- -");
    public NotNullObservableField<String> titleText = new NotNullObservableField<>("");

    public NotNullObservableField<String> currentSpeedText = new NotNullObservableField<>("0");
    public NotNullObservableField<String> currentUnitText = new NotNullObservableField<>("MB/s");
    public NotNullObservableField<String> uploadSpeedText = new NotNullObservableField<>("- -");
    public NotNullObservableField<String> uploadUnitText = new NotNullObservableField<>("");
    public NotNullObservableField<String> downloadSpeedText = new NotNullObservableField<>("- -");
    public NotNullObservableField<String> downloadUnitText = new NotNullObservableField<>("");
    public NotNullObservableField<String> resultText = new NotNullObservableField<>("");
    public NotNullObservableField<String> buttonText = new NotNullObservableField<>("");
    public NotNullObservableField<String> statusText = new NotNullObservableField<>("");
    public SingleLiveEvent<Boolean> clickEvent = new SingleLiveEvent<>();
    public boolean clickToggled;
    /**
     * Samples fall between 102,400 and 5,242,880 bytes, and toProgressPercent maps this range onto
     * 0 to 100.
     */
    public final long minSampleBytes = 100 * 1024;
    public final long maxSampleBytes = 5 * 1024 * 1024;
    /**
     * Both lists get this many samples and both averages divide by it, so it must stay above zero.
     */
    public int sampleCount = 10;
    public int currentStep;
    public ArrayList<Long> downloadSamples;
    public ArrayList<Long> uploadSamples;
    public long downloadAverage;
    public long uploadAverage;

    // 按钮点击事件，每次点击交替发送 true / false
    public View.OnClickListener clickListener = v -> {
        // Sends the current value before flipping it, so the first click sends false, the second
        // true, and so on.
        clickEvent.setValue(clickToggled);
        clickToggled = !clickToggled;
    };

    public NetworkTestViewModel(@NotNull Application application) {
        super(application);
    }

    private void generateSamples() {
        currentStep = StringUtil.getRandom(4, 9);

        downloadSamples = new ArrayList<>();
        uploadSamples = new ArrayList<>();
        long downloadSample, uploadSample;
        // Ten samples of at most 5,242,880 bytes total about 52 MB, far from overflowing a long;
        // each average is truncated by integer division.
        long downloadTotalSamples = 0;
        long downloadAverageSample;
        for (int i = 0; i < sampleCount; i++) {
            downloadSample = StringUtil.getRandomLong(minSampleBytes, maxSampleBytes);
            downloadTotalSamples += downloadSample;
            downloadSamples.add(downloadSample);
        }
        downloadAverageSample = downloadTotalSamples / sampleCount;
        downloadAverage = downloadAverageSample;
        long uploadTotalSamples = 0;
        long uploadAverageSample;
        for (int i = 0; i < sampleCount; i++) {
            uploadSample = StringUtil.getRandomLong(minSampleBytes, maxSampleBytes);
            uploadTotalSamples += uploadSample;
            uploadSamples.add(uploadSample);
        }
        uploadAverageSample = uploadTotalSamples / sampleCount;
        uploadAverage = uploadAverageSample;
    }

    public int getDownloadSampleSpeed(int index) {
        long speed = 0;
        try {
            // If the list is not built yet or the index is past its end, the exception is
            // swallowed, the texts stay unchanged and speed stays 0, which toProgressPercent turns
            // into -1.
            speed = downloadSamples.get(index);
            showCurrentSpeed(speed);
            showDownloadSpeed(speed);
        } catch (Exception e) {

        }
        return toProgressPercent(speed);
    }

    public int getUploadSampleSpeed(int index) {
        long bytesPerSecond = 0;
        try {
            bytesPerSecond = uploadSamples.get(index);
            showCurrentSpeed(bytesPerSecond);
            showUploadSpeed(bytesPerSecond);
        } catch (Exception e) {

        }
        return toProgressPercent(bytesPerSecond);
    }

    /**
     * 将字节数转为进度
     */
    public int toProgressPercent(long bytesPerSecond) {
        // Each percent step is (5,242,880 − 102,400) / 100 = 51,404 bytes. For example, 2,672,640
        // bytes gives 2,570,240 / 51,404 = 50, the minimum gives 0 and the maximum gives 100.
        return (int) ((bytesPerSecond - minSampleBytes) / ((maxSampleBytes - minSampleBytes) / 100));

    }

    public void showCurrentSpeed(long bytesPerSecond) {
        // 格式化为大小和单位
        FormatUtil.FileSize format = FormatUtil.formatSize(bytesPerSecond);
        currentSpeedText.set(format.mSize);
        // FormatUtil.formatSize picks the size and unit, and "/s" turns the unit into a rate; the
        // upload and download versions below do the same for their own fields.
        currentUnitText.set(format.mUnit + "/s");
    }

    public void showUploadSpeed(long bytesPerSecond) {
        // 格式化为大小和单位
        FormatUtil.FileSize format = FormatUtil.formatSize(bytesPerSecond);
        uploadSpeedText.set(format.mSize);
        uploadUnitText.set(format.mUnit + "/s");
    }

    public void showDownloadSpeed(long bytesPerSecond) {
        // 格式化为大小和单位
        FormatUtil.FileSize format = FormatUtil.formatSize(bytesPerSecond);
        downloadSpeedText.set(format.mSize);
        downloadUnitText.set(format.mUnit + "/s");
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {
        // The result line takes a random whole number from StringUtil.getRandom(55, 70). The
        // samples are generated here, so a sample lookup before binding takes the
        // swallowed-exception path.
        int netStart = StringUtil.getRandom(55, 70);
        resultText.set(getApplication().getString(R.string.wifi_network_test_result, netStart));
        statusText.set(getApplication().getString(R.string.wifi_download_speed));
        buttonText.set(getApplication().getString(R.string.wifi_start_speed_test));
        generateSamples();
    }

    public void startTest() {
        // Records the feature use, then hides the first progress view and shows the second.
        PermissionUtils.recordFeature(getApplication(), "wifi_network_test");
        visibleProgress.set(View.GONE);
        hiddenProgress.set(View.VISIBLE);
    }

    /**
     * 添加结果监听者
     */
    public void addResultListener(WifiHelper.DelayListener listener) {
        // The listener is added to the WifiHelper instance obtained for the application, not kept
        // by this view model.
        WifiHelper.getInstance(getApplication()).addListener(listener);
    }

}

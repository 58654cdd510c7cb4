/*
 * Shows the About screen: a header whose back action closes the page, a share row, and a title
 * that is also a hidden tap target. The generic initView and initData overrides cast the binding
 * to AboutActivityBinding and forward to typed overloads. Title taps are timed in clickTimes, and
 * five taps within five seconds open BackdoorActivity. onPause clears that record, so taps never
 * carry over once the screen is left.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.goodhelper.wifi.R;

import com.common.base.util.LogUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import common.frame.base.binding.LayoutConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 关于
 *
 */
@Route(path = "/wifi/main/personal/about")
public class AboutActivity extends AdSplashBaseActivity {

    /**
     * Times of the most recent title taps, oldest first. The list is created on the first tap and
     * holds at most five entries.
     */
    public List<Long> clickTimes;

    @Override
    @org.jetbrains.annotations.NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_about, 19);
    }

    @Override
    public void initView(@NonNull @org.jetbrains.annotations.NotNull ViewDataBinding binding) {
        initView((AboutActivityBinding) binding);
    }

    public void initView(@NonNull @org.jetbrains.annotations.NotNull AboutActivityBinding binding) {
        // A super call does not dispatch virtually, so this goes to the parent's implementation
        // and does not loop back into the casting override above.
        super.initView(binding);

        binding.itemSecond.setOnClickListener(v -> shareApp());
        binding.titleText.setOnClickListener(v -> trackBackdoorClick());
    }

    @Override
    public void initData(@NonNull @org.jetbrains.annotations.NotNull ViewDataBinding binding, @Nullable Bundle savedInstanceState) {
        initData((AboutActivityBinding) binding, savedInstanceState);
    }

    public void initData(@NonNull @org.jetbrains.annotations.NotNull AboutActivityBinding viewBinding, @Nullable Bundle savedInstanceState) {
        viewBinding.headerView.setTitle(R.string.personal_about, v -> finish());

    }

    @Override
    public void onPause() {
        super.onPause();
        // This also runs when BackdoorActivity covers this screen, so coming back needs a fresh
        // series of five taps.
        if (clickTimes != null) {
            clickTimes.clear();
        }
    }

    private void trackBackdoorClick() {
        if (clickTimes == null) {
            clickTimes = new ArrayList<>();
        }

        long timeNow = System.currentTimeMillis();
        clickTimes.add(timeNow);

        LogUtil.d("Backdoor", "这次点击时间：" + timeNow);
        LogUtil.d("Backdoor", "目前时间长度" + clickTimes.size());

        // Each call adds one time, so the list reaches six at most. One pass then removes index 0,
        // keeping the last five taps.
        if (clickTimes.size() > 5) {
            for (int i = 0; i < clickTimes.size() - 5; i++) {
                clickTimes.remove(i);
            }
        }

        // Example: taps at 0, 1000, 2000, 3000 and 4500 ms span 4500 ms, which is within 5000, so
        // the page opens. A sixth tap at 6000 ms drops the 0, and the span from 1000 to 6000 is
        // exactly 5000, which still opens it.
        if (clickTimes.size() == 5) {
            long timeFirst = clickTimes.get(4) - clickTimes.get(0);
            if (timeFirst <= 5 * 1000) {
                startActivity(new Intent(AboutActivity.this, BackdoorActivity.class));
            }
        }
    }

    // 分享 apk
    private void shareApp() {
        // Any failure while building or launching the share intent is printed and swallowed, so
        // the tap then does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getApplication().getString(R.string.about_share));
            intent.putExtra(Intent.EXTRA_TEXT, getApplication().getString(R.string.personal_share_content)
                    + getApplication().getString(com.qq.e.R.string.app_name)
                    + " http://download.example/app");
            startActivity(Intent.createChooser(intent, getApplication().getString(R.string.about_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

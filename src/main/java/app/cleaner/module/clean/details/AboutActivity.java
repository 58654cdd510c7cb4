package app.cleaner.module.clean.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.goodhelper.wifi.R;

import app.wifi.core.util.LogUtil;
import e.b.a.a.e.b.d_2;
import e.j.b.d.a;

import java.util.ArrayList;
import java.util.List;

import m.b.a.e_2;

/**
 * 关于
 *
 */
@d_2(path = "/wifi/main/personal/about")
public class AboutActivity extends AdSplashBaseActivity {

    public List<Long> clickTimes;

    @Override
    @m.b.a.d_2
    public a i() {
        return new a(R.layout.activity_about, 19);
    }

    @Override
    public void a(@NonNull @m.b.a.d_2 ViewDataBinding binding) {
        a((AboutActivityBinding) binding);
    }

    public void a(@NonNull @m.b.a.d_2 AboutActivityBinding binding) {
        super.a(binding);

        binding.itemSecond.setOnClickListener(v -> shareApp());
        binding.titleText.setOnClickListener(v -> trackBackdoorClick());
    }

    @Override
    public void a(@NonNull @m.b.a.d_2 ViewDataBinding binding, @e_2 Bundle savedInstanceState) {
        a((AboutActivityBinding) binding, savedInstanceState);
    }

    public void a(@NonNull @m.b.a.d_2 AboutActivityBinding viewBinding, @e_2 Bundle savedInstanceState) {
        viewBinding.headerView.setTitle(R.string.personal_about, v -> finish());

    }

    @Override
    public void onPause() {
        super.onPause();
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

        if (clickTimes.size() > 5) {
            for (int i = 0; i < clickTimes.size() - 5; i++) {
                clickTimes.remove(i);
            }
        }

        if (clickTimes.size() == 5) {
            long timeFirst = clickTimes.get(4) - clickTimes.get(0);
            if (timeFirst <= 5 * 1000) {
                startActivity(new Intent(AboutActivity.this, BackdoorActivity.class));
            }
        }
    }

    // 分享 apk
    private void shareApp() {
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

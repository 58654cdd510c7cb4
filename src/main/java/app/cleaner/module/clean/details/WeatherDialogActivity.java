/*
 * Weather popup built on TranslucentAdActivity. initViews finds the weather layout and the ad
 * layouts, and the outer ad layout also serves as the ad container. showViews always reveals the
 * weather layout, and shows the ad layouts only when the ad has content. hideViews hides the ad
 * layouts after the ad closes.
 */
package app.cleaner.module.clean.details;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.goodhelper.wifi.R;

import com.app.core.util.DensityUtil;
import com.app.core.util.ScreenUtil;

public class WeatherDialogActivity extends TranslucentAdActivity {

    private RelativeLayout weatherLayout;
    private RelativeLayout adLayout;
    private RelativeLayout adContentLayout;
    private View contentView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_weather_dialog1;
    }

    @Override
    public ViewGroup getAdContainer() {
        // Null until initViews runs; the base class calls initViews before it loads the ad.
        return adLayout;
    }

    @Override
    public void initViews() {
        Log.e("notifyActivityState", "TranslucentActivity onCreate");
        adLayout = findViewById(R.id.layout_ad);
        adContentLayout = findViewById(R.id.layout_ad_content);
        weatherLayout = findViewById(R.id.weather_layout);
    }

    @Override
    public String getAdSlotId() {
        return ""  ;
    }

    @Override
    public void showViews(boolean adLoaded) {
        // The ad result can arrive after finish has started, and then the views are left as they
        // are.
        if (this.isFinishing()) {
            return;
        }
        if (weatherLayout != null) {
            weatherLayout.setVisibility(View.VISIBLE);
        }
        if (adLoaded) {
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
            }
            if (adContentLayout != null) {
                adContentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideViews() {
        if (this.isFinishing()) {
            return;
        }
        // Relies on initViews having found both layouts.
        adLayout.setVisibility(View.GONE);
        adContentLayout.setVisibility(View.GONE);
    }

    @Override
    public int getAdWidth() {
        int screenWidth = DensityUtil.px2dp(this, ScreenUtil.getScreenWidth(this));
        // For example, a 360 dp screen gives a 310 dp ad.
        return screenWidth - 50;
    }

    @Override
    public void finish() {
        super.finish();
        Log.e("notifyActivityState", "TranslucentActivity finish");
    }

}

/*
 * Base for translucent popups that load a native ad into a container given by the subclass.
 * onCreate makes the window ignore touches and keeps back blocked, then inflates the layout, calls
 * initViews and loads the ad. WeatherAdListener.onResult lifts the touch block, allows back and
 * calls showViews; its onClose calls hideViews. Subclasses supply the layout, container, width and
 * slot id.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import common.base.core.ad.NativeAdHelper;

public abstract class TranslucentAdActivity extends Activity {

    private NativeAdHelper mWeatherAdHelper;
    private boolean mBackAllowed = false;
    /**
     * 隐藏广告视图
     */
    public abstract void hideViews();

    /**
     * 显示视图,默认先展示调用方的视图，然后判断ad有无填充数据，根据情况显示ad部分
     *
     * @param adLoaded 广告有无数据
     */
    public abstract void showViews(boolean adLoaded);

    public abstract int getLayoutRes();

    public abstract ViewGroup getAdContainer();

    public abstract void initViews();

    public abstract int getAdWidth();

    public abstract String getAdSlotId();

    public void setBackAllowed(boolean mBackAllowed) {
        this.mBackAllowed = mBackAllowed;
    }

    private void loadWeatherAd() {
        ViewGroup adContainer = getAdContainer();
        // With no container the load is skipped and no result ever arrives, so touch and back stay
        // blocked.
        if (adContainer == null) {
            return;
        }
        if (mWeatherAdHelper == null) {
            mWeatherAdHelper = new NativeAdHelper();
        }
        // Read after initViews, so subclasses may measure from views found there.
        int mAdWidth = getAdWidth();
        Log.e("notifyActivityState", "TranslucentActivity loadWeatherNative");
        mWeatherAdHelper.loadWeatherNative(this,
                adContainer,
                getAdSlotId(),
                mAdWidth,
                new WeatherAdListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the ad result arrives and setBackAllowed(true) is called.
        if (mBackAllowed) {
            super.onBackPressed();
        }
        Log.e("notifyActivityState", "TranslucentActivity onBackPressed");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 广告结果返回前不响应触摸
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        setContentView(getLayoutRes());
        // Must run before loadWeatherAd, because getAdContainer returns a view that initViews
        // finds.
        initViews();
        mBackAllowed = false;
        loadWeatherAd();
    }

}

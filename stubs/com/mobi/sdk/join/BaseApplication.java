// Stand-in for the com.mobi join SDK (outside code that can't be had): runs the app's init hooks, the
// "...WhenAgreePrivacy" ones once privacy is agreed; keep-alive, lock-screen and push parts are left out.
package com.mobi.sdk.join;

import android.app.Application;

import com.bun.miitmdid.content.ContextKeeper;
import com.mobi.sdk.join.i.IAdContentSDKConfig;
import com.mobi.sdk.join.i.IAdSDKConfig;
import com.mobi.sdk.join.i.IBatteryConfig;
import com.mobi.sdk.join.i.IInitConfig;
import com.mobi.sdk.join.i.ILockConfig;
import com.mobi.sdk.join.i.ILogConfig;
import com.mobi.sdk.join.i.IPushNewsConfig;
import com.mobi.sdk.join.i.IUnLockConfig;

public abstract class BaseApplication extends Application {
    private boolean agreed;
    /** The configs the app hands over, read once at start. */
    protected Object[] configs;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextKeeper.init(this);
        configs = new Object[]{getInitConfig(), getUnLockConfig(), getAdConfig(), getLockConfig(),
                getBatteryConfig(), getLogConfig(), getPushNewsConfig(), getContentConfig()};
        initNewProcessSDK();
        initOtherSDK();
        if (oldUserAgreePrivacy()) {
            agreePrivacy();
        }
    }

    /** Called once the user agreed to the privacy policy; the first call runs the deferred hooks. */
    public void agreePrivacy() {
        if (agreed) {
            return;
        }
        agreed = true;
        initNewProcessSDKWhenAgreePrivacy();
        initOtherSDKWhenAgreePrivacy();
    }

    /** True once privacy is agreed and every init hook has run. */
    public boolean isReady() {
        return agreed;
    }

    /** The SDK's own screens never ask the app to ignore the home key here. */
    public boolean isHomeKeyIgnored() {
        return false;
    }

    public abstract void initNewProcessSDK();

    public abstract void initNewProcessSDKWhenAgreePrivacy();

    public abstract void initOtherSDK();

    public abstract void initOtherSDKWhenAgreePrivacy();

    public abstract boolean oldUserAgreePrivacy();

    public abstract int bootMode();

    public abstract IInitConfig getInitConfig();

    public abstract IUnLockConfig getUnLockConfig();

    public abstract IAdSDKConfig getAdConfig();

    public abstract ILockConfig getLockConfig();

    public abstract IBatteryConfig getBatteryConfig();

    public abstract ILogConfig getLogConfig();

    public abstract IPushNewsConfig getPushNewsConfig();

    public abstract IAdContentSDKConfig getContentConfig();
}

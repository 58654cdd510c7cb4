/*
 * Receives the cloud-disable config response. Only when a body is present does it hand that body
 * to the owning SplashActivity to be saved; code and msg are not examined.
 */
package app.cleaner.module.clean.details;

import app.config.CloudDisableConfig;
import app.data.response.ResponseCallback;

// 云控禁用开关配置回调
public class CloudDisableCallback implements ResponseCallback<CloudDisableConfig> {
    public final SplashActivity owner;

    public CloudDisableCallback(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, String msg, CloudDisableConfig body) {
        if (body != null) {
            SplashActivity.forwardDisableConfig(owner, body);
        }
    }
}

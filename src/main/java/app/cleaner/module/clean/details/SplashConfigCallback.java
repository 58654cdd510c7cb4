/*
 * Receives the common config response and, when the body is non-null, passes it to
 * SplashActivity.forwardConfig for storage. code and msg are not examined.
 */
package app.cleaner.module.clean.details;

import app.config.CommonConfig;
import app.data.response.ResponseCallback;

// 获取通用配置回调
public class SplashConfigCallback implements ResponseCallback<CommonConfig> {
    public final SplashActivity owner;

    public SplashConfigCallback(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int code, String msg, CommonConfig body) {
        if (body != null) {
            SplashActivity.forwardConfig(owner, body);
        }
    }
}

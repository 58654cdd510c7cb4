/*
 * Implements IAdSDKConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IAdSDKConfig;

public class AdSdkConfig implements IAdSDKConfig {
}

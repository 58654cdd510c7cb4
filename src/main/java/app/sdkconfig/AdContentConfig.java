/*
 * Implements IAdContentSDKConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IAdContentSDKConfig;

public class AdContentConfig implements IAdContentSDKConfig {
}

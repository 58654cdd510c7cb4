/*
 * Implements IUnLockConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IUnLockConfig;

public class UnlockConfig implements IUnLockConfig {
}

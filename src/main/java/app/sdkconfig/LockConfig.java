/*
 * Implements ILockConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.ILockConfig;

public class LockConfig implements ILockConfig {
}

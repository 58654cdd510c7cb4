/*
 * Implements IBatteryConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IBatteryConfig;

public class BatteryConfig implements IBatteryConfig {
}

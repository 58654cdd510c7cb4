/*
 * Implements IPushNewsConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IPushNewsConfig;

public class PushNewsConfig implements IPushNewsConfig {
}

/*
 * Implements IInitConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.IInitConfig;

public class InitConfig implements IInitConfig {
}

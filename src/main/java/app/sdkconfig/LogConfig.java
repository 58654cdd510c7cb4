/*
 * Implements ILogConfig with an empty body, adding nothing of its own.
 */
package app.sdkconfig;

import com.mobi.sdk.join.i.ILogConfig;

public class LogConfig implements ILogConfig {
}

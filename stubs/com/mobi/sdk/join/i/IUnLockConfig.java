// Stand-in for the com.mobi join SDK (outside code that can't be had): a config the app hands to BaseApplication.
package com.mobi.sdk.join.i;

public interface IUnLockConfig {
}

/*
 * An object exposed to web page JavaScript, where only @JavascriptInterface methods are callable.
 * getVersion returns the package name followed by a fixed numeric string.
 */
package app.cleaner.module.clean.details;

import android.webkit.JavascriptInterface;

/**
 * Js 交互通道
 */

public class WebJsBridge {
    public final WebHost host;

    public WebJsBridge(WebHost host) {
        this.host = host;
    }

    /**
     * 获取 app 版本号给 js
     */
    @JavascriptInterface
    public String getVersion() {
        return CleanApplication.getInstance().getPackageName() + "102002";
    }
}

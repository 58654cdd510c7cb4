// Stand-in for ARouter: a navigation request (path, extras, flags) built by ARouter.build.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private boolean greenChannel;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard addFlags(int flag) {
        flags |= flag;
        return this;
    }

    /** Skips the interceptors. */
    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    /**
     * Always gives null, since the stub ARouter's navigation does; the library returns the created
     * object for fragment and provider routes.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}

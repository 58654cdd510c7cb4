// Stand-in for the MSA device-id SDK (outside code that can't be had): keeps the application context.
package com.bun.miitmdid.content;

import android.content.Context;

public final class ContextKeeper {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

/*
 * Shows a short toast from either a string resource or plain text, always built on the utility
 * library's application context, so no activity is needed.
 */
package com.toast.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from anywhere, shown with the application context.
 */
public class ToastUtil {

    public static void show(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

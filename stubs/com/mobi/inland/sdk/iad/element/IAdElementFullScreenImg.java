// Stand-in for the com.mobi "iAd" ad SDK (outside code that can't be had): the full-screen image ad view, an empty LinearLayout.
package com.mobi.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IAdElementFullScreenImg extends LinearLayout {
    public IAdElementFullScreenImg(Context context) {
        super(context);
    }

    public IAdElementFullScreenImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

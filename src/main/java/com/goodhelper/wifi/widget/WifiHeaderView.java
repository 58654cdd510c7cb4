/*
 * Builds a horizontal title bar in code: a white back-arrow TextView followed by a white title
 * TextView, vertically centred, with 12 dp padding around the bar. The back arrow starts hidden
 * and is shown only while a click listener is attached. Both two-argument setters decide the
 * arrow's visibility, while setTitle(int) changes only the text and leaves the arrow as it was.
 */
package com.goodhelper.wifi.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's title bar: a back arrow and a title, set from a string resource (setTitle) or a text
 * (setTitleText).
 */
public class WifiHeaderView extends LinearLayout {
    public final TextView backView;
    public final TextView titleView;

    public WifiHeaderView(Context context) {
        this(context, null);
    }

    public WifiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels for the screen density, e.g. 36 px at density 3; the same
        // value also spaces the arrow from the title.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        backView.setTextColor(Color.WHITE);
        backView.setPadding(0, 0, pad, 0);
        backView.setVisibility(GONE);
        addView(backView);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.WHITE);
        addView(titleView);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * Resource id 0 becomes an empty title instead of being looked up; then the text path applies
     * the same back-arrow rule.
     */
    public void setTitle(int titleRes, View.OnClickListener backListener) {
        // FunctionResultFragment passes 0 when its arguments lack a title.
        setTitleText(titleRes == 0 ? "" : getResources().getString(titleRes), backListener);
    }

    public void setTitleText(String title, View.OnClickListener backListener) {
        titleView.setText(title);
        // A null listener hides the arrow, and the next line also clears its old click listener,
        // so a hidden arrow never fires.
        backView.setVisibility(backListener == null ? GONE : VISIBLE);
        backView.setOnClickListener(backListener);
    }
}

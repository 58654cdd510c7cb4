/*
 * Wraps a view and installs a click listener that forwards a click only if at least 500 ms have
 * passed since the last forwarded one, measured on the elapsed-realtime clock.
 */
package com.toolbox.app.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener setup that drops repeated clicks within {@link #INTERVAL_MS}.
 */
public class ViewClicks {
    private static final long INTERVAL_MS = 500;
    private final View view;

    private ViewClicks(View view) {
        this.view = view;
    }

    public static ViewClicks of(View view) {
        return new ViewClicks(view);
    }

    public ViewClicks setOnClick(View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at minus the interval so the first click always passes, since elapsed time is
            // never negative; each setOnClick call gets its own timestamp.
            private long last = -INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // E.g. clicks at 1000 ms and 1300 ms: the second is dropped (300 < 500), and a
                // click at 1500 ms passes.
                if (now - last >= INTERVAL_MS) {
                    last = now;
                    listener.onClick(v);
                }
            }
        });
        return this;
    }
}

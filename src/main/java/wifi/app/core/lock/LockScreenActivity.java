/*
 * A minimal lock screen page that stays over the keyguard until its unlock button finishes it.
 */
package wifi.app.core.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.goodhelper.wifi.R;

/**
 * The lock screen page: time and date over the keyguard; "unlock" closes it.
 */
public class LockScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window show above the keyguard without unlocking the device; it is set before
        // the content view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock_screen);
        findViewById(R.id.lock_unlock).setOnClickListener(v -> finish());
    }
}

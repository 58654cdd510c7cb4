/*
 * Entry activity that starts SplashActivity and finishes at once, so it leaves no screen of its
 * own on the back stack.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class LauncherActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

}

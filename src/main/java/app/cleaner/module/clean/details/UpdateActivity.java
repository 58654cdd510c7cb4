package app.cleaner.module.clean.details;

import android.app.Activity;

/** The app-update screen; ActivityTracker only needs it as a type. The update itself is none of this app's jobs. */
public class UpdateActivity extends Activity {
}

package app.cleaner.module.clean.details;

import android.app.Activity;

/** The app-update screen; ActivityTracker only needs it as a type, and nothing here starts an update. */
public class UpdateActivity extends Activity {
}

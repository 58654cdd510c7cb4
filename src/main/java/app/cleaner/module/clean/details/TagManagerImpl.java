/*
 * Receives events from the cleaning-animation library and always forwards them to EventLogger
 * first. After that it acts only if the app has notification or clipboard permission. For one
 * specific event id that carries a "from" source, it posts a CleanEvent on the app's EventBus and
 * may record that source in CleanTaskManager. Exceptions raised by this extra handling are
 * swallowed, so they never reach the library.
 */
package app.cleaner.module.clean.details;

import android.content.Context;

import com.bun.miitmdid.content.ContextKeeper;
import com.hopemobi.cleananimlibrary.track.ITagManager;

import app.wifi.core.event.CleanEvent;
import app.wifi.core.event.EventBus;
import app.event.alarm.EventLogger;
import com.wifi.app.task.CleanTaskManager;
import app.util.PermissionUtils;

import java.util.HashMap;

public class TagManagerImpl implements ITagManager {
    public final CleanInitializer init;

    public TagManagerImpl(CleanInitializer init) {
        this.init = init;
    }

    @Override
    public void logEvent(Context context, int id, long when, HashMap<String, String> extendInfo) {
        // Logged before any permission check, so every event is recorded whatever the permissions.
        EventLogger.logEvent(context, id, when, extendInfo);
        boolean has_notification = PermissionUtils.hasNotificationPermission(ContextKeeper.getAppContext());
        boolean has_clipboard = PermissionUtils.hasClipboardPermission(ContextKeeper.getAppContext());
        try {
            // With neither permission granted, nothing beyond the logging happens.
            if (!(has_notification || has_clipboard)) return;
            if (id == 100402) {
                if (extendInfo != null) {
                    String source = extendInfo.get("from");
                    // The event is posted only when the extras map has a non-null "from" value.
                    if (source != null) {
                        EventBus.getInstance().post(new CleanEvent(2003));
                        // Case by case: with both permissions, the source is recorded only if it
                        // is not already recorded; with notification permission only, nothing is
                        // recorded; with clipboard permission only, the source is recorded without
                        // checking.
                        if (has_notification) {
                            if (!CleanTaskManager.getInstance()
                                    .isRecorded(source) && has_clipboard) {
                                CleanTaskManager.getInstance().record(true, source);
                            }
                        } else if (has_clipboard) {
                            CleanTaskManager.getInstance().record(true, source);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}

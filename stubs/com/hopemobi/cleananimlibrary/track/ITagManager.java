// Stand-in for the hopemobi clean engine (outside code that can't be had): the app's event logger.
package com.hopemobi.cleananimlibrary.track;

import android.content.Context;

import java.util.HashMap;

public interface ITagManager {
    void logEvent(Context context, int id, long when, HashMap<String, String> extendInfo);
}

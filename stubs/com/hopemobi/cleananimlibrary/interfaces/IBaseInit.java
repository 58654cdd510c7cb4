// Stand-in for the hopemobi clean engine (outside code that can't be had): what the app hands to CleanAnimHelp.init.
package com.hopemobi.cleananimlibrary.interfaces;

import com.hopemobi.cleananimlibrary.track.ITagManager;

public interface IBaseInit {
    ITagManager initTagManager();

    ICleanConfig initCleanConfig();
}

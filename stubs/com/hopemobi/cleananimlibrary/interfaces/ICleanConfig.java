// Stand-in for the hopemobi clean engine (outside code that can't be had): the app's settings for the engine.
package com.hopemobi.cleananimlibrary.interfaces;

public interface ICleanConfig {
    String getAdFullVideoId();
}

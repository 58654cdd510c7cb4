/*
 * Passed to the animation library by CleanApplication.initCleanAnim. It builds the library's event
 * tracker and its config, each new on every call and each holding a reference back to this
 * initializer.
 */
package app.cleaner.module.clean.details;

import com.hopemobi.cleananimlibrary.interfaces.IBaseInit;
import com.hopemobi.cleananimlibrary.interfaces.ICleanConfig;
import com.hopemobi.cleananimlibrary.track.ITagManager;

public class CleanInitializer implements IBaseInit {
    public final CleanApplication application;

    public CleanInitializer(CleanApplication application) {
        this.application = application;
    }

    @Override
    public ITagManager initTagManager() {
        // Events the library reports go through TagManagerImpl.logEvent.
        return new TagManagerImpl(this);
    }

    @Override
    public ICleanConfig initCleanConfig() {
        return new CleanConfig(this);
    }
}

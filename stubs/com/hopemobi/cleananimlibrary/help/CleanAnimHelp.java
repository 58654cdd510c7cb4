// Stand-in for the hopemobi clean engine (outside code that can't be had): its entry point. It keeps the app's
// hooks, gives the "found" figures and opens the clean animation screens.
package com.hopemobi.cleananimlibrary.help;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hopemobi.cleananimlibrary.interfaces.IBaseInit;
import com.hopemobi.cleananimlibrary.interfaces.ICleanConfig;
import com.hopemobi.cleananimlibrary.track.ITagManager;
import com.hopemobi.cleananimlibrary.utils.StringUtil;
import com.hopemobi.cleananimuilibrary.ui.CleanAnimActivity;

public final class CleanAnimHelp {
    private static final CleanAnimHelp INSTANCE = new CleanAnimHelp();

    private Application application;
    private ITagManager tagManager;
    private ICleanConfig cleanConfig;
    /** The result page handed to the next CleanAnimActivity. */
    private Fragment pendingResult;

    public static void init(Application application, IBaseInit init, ViewModelStoreOwner owner) {
        INSTANCE.application = application;
        INSTANCE.tagManager = init.initTagManager();
        INSTANCE.cleanConfig = init.initCleanConfig();
    }

    public static CleanAnimHelp getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public ITagManager getTagManager() {
        return tagManager;
    }

    public ICleanConfig getCleanConfig() {
        return cleanConfig;
    }

    /** A junk size to show before cleaning: 200 MB to 1.5 GB. */
    public long getRubbishRandomNum() {
        return StringUtil.getRandomLong(200L << 20, 1536L << 20);
    }

    /** A memory share to free, in percent: 10 to 30. */
    public int getSpeedRandomNum() {
        return StringUtil.getRandom(10, 30);
    }

    /** The engine asks for no permissions of its own. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void showSpeedActivity(Context context, Fragment resultFragment, Bundle extras) {
        show(context, "clean_speed", resultFragment, extras);
    }

    public void showRubbishActivity(Context context, Fragment resultFragment, Bundle extras) {
        show(context, "clean_rubbish", resultFragment, extras);
    }

    public void showBatteryActivity(Context context, Fragment resultFragment, Bundle extras) {
        show(context, "clean_battery", resultFragment, extras);
    }

    public void showCpuCoolActivity(Context context, Fragment resultFragment, Bundle extras) {
        show(context, "clean_cool_cpu", resultFragment, extras);
    }

    private void show(Context context, String cleanType, Fragment resultFragment, Bundle extras) {
        pendingResult = resultFragment;
        Intent intent = new Intent(context, CleanAnimActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(CleanAnimActivity.EXTRA_CLEAN_TYPE, cleanType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Gives the pending result page once. */
    public Fragment takeResultFragment() {
        Fragment fragment = pendingResult;
        pendingResult = null;
        return fragment;
    }
}

package app.cleaner.module.clean.details;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 广告定时异步
 */
public class HomeAdHandler extends Handler {

    public final HomeFragment fragment;

    public HomeAdHandler(HomeFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message lMsg) {
        super.handleMessage(lMsg);
        // Only MSG_AD_INTERVAL acts; any other code is ignored. The ad is marked hidden before
        // the new load starts.
        if(lMsg.what == fragment.MSG_AD_INTERVAL){
            Log.e("Home","home ad handleMessage.....");
            HomeFragment.setAdVisible(fragment, false);
            HomeFragment.loadAdNow(fragment);
        }
    }
}

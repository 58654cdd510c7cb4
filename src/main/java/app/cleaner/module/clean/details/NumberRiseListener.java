/*
 * Handles the end of a rising-number run on the fragment's size text. It starts another run while
 * the fragment's last size differs from this run's target and the scan is unfinished. Otherwise it
 * shows the final text and hint, and when finished it also sets the clean-now label and plays the
 * rotate animation. onUpdate does nothing.
 */
package app.cleaner.module.clean.details;

import android.view.View;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

import com.common.base.util.LogUtil;

public class NumberRiseListener implements RiseNumberTextView.OnRiseListener {

    public final String text;
    public final float target;
    public final boolean finished;
    public final HomeFragment fragment;
    public NumberRiseListener(HomeFragment fragment, float target, boolean finished, String text) {
        this.fragment = fragment;
        this.target = target;
        this.finished = finished;
        this.text = text;
    }

    @Override
    public void onEnd(float curNumber) {
        LogUtil.d("CleanManager", "onFileInfoLoading curNumber: "+ curNumber+","+target+","+ HomeFragment.getLastSize(fragment)+","+finished);
        if(fragment.isDetached()) {
            return;
        }
        if(fragment.sizeText == null) {
            return;
        }

        // This is an exact float comparison. With target 120.5, last size 98.0 and finished false,
        // runRiseNumber is called again. Once the last size equals 120.5, or finished is true, the
        // else branch shows the text.
        if(HomeFragment.getLastSize(fragment) != target && !finished) {
            HomeFragment.runRiseNumber(fragment, HomeFragment.getLastSize(fragment),HomeFragment.getLastSize(fragment), text, target,finished);
        }else{
            // Any exception here, such as a NullPointerException when scanText or hintText is
            // null, is printed and skips the rest of the block.
            try {
                fragment.sizeText.setVisibility(View.VISIBLE);
                fragment.sizeText.setText(text);
                if (finished) {
                    // 扫描结束
                    fragment.scanText.setText(R.string.home_label_clean_now);
                    LogUtil.log("startAnim ", " onEndFinish ");
                    fragment.playAnim(fragment.scanIcon,R.anim.rotate);
                }

                fragment.hintText.setVisibility(View.VISIBLE);
                fragment.hintText.setText(R.string.home_rubbish_details);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdate(float curNumber, float speed) {

    }
}

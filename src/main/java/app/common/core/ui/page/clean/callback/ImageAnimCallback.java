/*
 * Single callback that receives the ImageView whose animation finished.
 */
package app.common.core.ui.page.clean.callback;

import android.widget.ImageView;

/**
 * Called when an image animation has ended.
 */
public interface ImageAnimCallback {
    void onImageAnimEnd(ImageView view);
}

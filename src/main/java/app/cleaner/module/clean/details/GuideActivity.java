/*
 * Guide overlay that shows an optional title, body text and warning title passed as extras. It
 * runs a sliding hint animation on the switch dot and finger images. Tapping anywhere on the root
 * view closes the screen with no transition animation.
 */
package app.cleaner.module.clean.details;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.goodhelper.wifi.R;

import com.app.core.util.DensityUtil;

public class GuideActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_WARN_TITLE = "warn_title";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_statistics_setting_guide);
        findViewById(R.id.root).setOnClickListener(v -> {
            finish();

            // Passing 0, 0 right after finish replaces the default exit transition with none.
            overridePendingTransition(0, 0);
        });
        Intent intent = getIntent();
        // The empty defaults survive only when there is no intent. A missing extra comes back as
        // null, which TextUtils.isEmpty treats the same as empty.
        String title = "";
        String text = "";
        String warnTitle = "";
        if (intent != null) {
            title = intent.getStringExtra(EXTRA_TITLE);
            text = intent.getStringExtra(EXTRA_TEXT);
            warnTitle = intent.getStringExtra(EXTRA_WARN_TITLE);
        }
        // The warning title view is only made visible when a warning title is supplied. Otherwise
        // its visibility from the layout stays as it is.
        if (!TextUtils.isEmpty(warnTitle)) {
            TextView tv_warn_title = findViewById(R.id.tv_warn_title);
            tv_warn_title.setVisibility(View.VISIBLE);
            tv_warn_title.setText(warnTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView tv1 = findViewById(R.id.tv_1);
            // The title is appended in square brackets after the guide_text string, so a title of
            // Wi-Fi produces guide_text followed by [Wi-Fi].
            tv1.setText(getString(R.string.guide_text) + "[" + title + "]");
        }
        if (!TextUtils.isEmpty(text)) {
            // Custom text replaces the default text block: text_layout is hidden and tv_3 is shown
            // with the supplied text.
            findViewById(R.id.text_layout).setVisibility(View.GONE);
            findViewById(R.id.tv_3).setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.tv_3);
            textView.setText(text);
        }
        startGuideAnimations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        overridePendingTransition(0, 0);
    }

    /**
     * Builds a two-step slide for one view. slideRight moves translationX from its current value
     * to 20 dp, and slideBack moves from the value read at build time to 0. Each runs three times,
     * because a repeat count of 2 adds two repeats.
     */
    public void right(View v) {
        // Converts 20 dp to pixels for this screen's density, so the slide covers the same
        // physical distance on every device.
        int transX = DensityUtil.dp2px(this, 20.0f);
        int[] location = new int[2];
        v.getLocationInWindow(location);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator slideRight = ObjectAnimator.ofFloat(v, "translationX", v.getTranslationX(), transX);
        ObjectAnimator slideBack = ObjectAnimator.ofFloat(v, "translationX", v.getTranslationX(), 0);

        slideRight.setRepeatCount(2);
        slideBack.setRepeatCount(2);
        slideBack.setDuration(1);
        // before() makes slideBack start only after slideRight, including all its repeats, has
        // ended.
        animatorSet.play(slideRight).before(slideBack);
        // This duration applies to every child, so slideBack also runs 1500 ms despite its own 1
        // ms setting.
        animatorSet.setDuration(1500);
        animatorSet.start();
    }


    /**
     * Each view gets its own animator set, and both sets start back to back, so the dot and the
     * finger move together.
     */
    private void startGuideAnimations() {
        View dot = findViewById(R.id.iv_switch_dot);
        View finger = findViewById(R.id.iv_finger);

        right( dot);
        right( finger);
    }

}

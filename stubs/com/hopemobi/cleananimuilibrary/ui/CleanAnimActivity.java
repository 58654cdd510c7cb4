// Stand-in for the hopemobi clean-anim UI library (outside code that can't be had): plays a plain clean animation
// for speed / rubbish / battery / CPU (rubbish deletes the selected junk the engine scanned and tells its size), then
// shows the result fragment handed to CleanAnimHelp, with the arguments extra_clean_type, extra_action_title,
// extra_result_desc (plus the caller's extras).
package com.hopemobi.cleananimuilibrary.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hopemobi.cleananimlibrary.help.CleanAnimHelp;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimuilibrary.preferences.SPManager;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;
import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

import java.util.HashMap;

public class CleanAnimActivity extends FragmentActivity {
    public static final String EXTRA_CLEAN_TYPE = "extra_clean_type";
    public static final long ANIM_MS = 2500L;
    /** Event logged when a clean finishes, with "from" = the clean type. */
    public static final int EVENT_CLEAN_DONE = 100402;

    private String cleanType;
    private String[] texts;
    private Fragment resultFragment;
    private FrameLayout root;
    private LinearLayout animLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultFragment = CleanAnimHelp.getInstance().takeResultFragment();
        if (resultFragment == null) {
            finish();
            return;
        }
        cleanType = getIntent().getStringExtra(EXTRA_CLEAN_TYPE);
        texts = textsOf(cleanType);
        float dp = getResources().getDisplayMetrics().density;

        root = new FrameLayout(this);
        root.setId(View.generateViewId());
        root.setBackgroundColor(0xFF1E88E5);
        animLayout = new LinearLayout(this);
        animLayout.setOrientation(LinearLayout.VERTICAL);
        animLayout.setGravity(Gravity.CENTER);
        View ring = new View(this);
        GradientDrawable ringShape = new GradientDrawable();
        ringShape.setShape(GradientDrawable.OVAL);
        ringShape.setStroke((int) (6 * dp), Color.WHITE, 14 * dp, 8 * dp);
        ring.setBackground(ringShape);
        animLayout.addView(ring, new LinearLayout.LayoutParams((int) (160 * dp), (int) (160 * dp)));
        RiseNumberTextView number = new RiseNumberTextView(this);
        number.setTextColor(Color.WHITE);
        number.setTextSize(40);
        animLayout.addView(number);
        TextView status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setText(texts[1]);
        animLayout.addView(status);
        root.addView(animLayout, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);

        ObjectAnimator.ofFloat(ring, View.ROTATION, 0f, 720f).setDuration(ANIM_MS).start();
        number.riseNumber(0, 100, ANIM_MS, new RiseNumberTextView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(float value) {
            }

            @Override
            public void onNumberEnd(float value, float target) {
                showResult();
            }
        });
    }

    /** Title, running text and result text of a clean type. */
    private static String[] textsOf(String cleanType) {
        switch (String.valueOf(cleanType)) {
            case "clean_speed":
                return new String[]{"手机加速", "正在加速…", "手机已加速"};
            case "clean_battery":
                return new String[]{"超级省电", "正在省电优化…", "已省电优化"};
            case "clean_cool_cpu":
                return new String[]{"CPU降温", "正在降温…", "CPU已降温"};
            default:
                return new String[]{"垃圾清理", "正在清理垃圾…", "已清理"};
        }
    }

    private void showResult() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        SPManager.getInstance(this).getCleanTimePreferences().setCleanTime(cleanType);
        String resultDesc = texts[2];
        if ("clean_rubbish".equals(cleanType)) {
            resultDesc += " " + FormatUtil.formatFileSize(CleanFileManager.getInstance().cleanSelected()).toFullString();
        }
        if (CleanAnimHelp.getInstance().getTagManager() != null) {
            HashMap<String, String> info = new HashMap<>();
            info.put("from", cleanType);
            CleanAnimHelp.getInstance().getTagManager().logEvent(this, EVENT_CLEAN_DONE, System.currentTimeMillis(), info);
        }
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        args.putString("extra_action_title", texts[0]);
        args.putString("extra_result_desc", resultDesc);
        resultFragment.setArguments(args);
        animLayout.setVisibility(View.GONE);
        root.setBackgroundColor(Color.WHITE);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), resultFragment).commitAllowingStateLoss();
    }

    /** Closes the animation / result page. */
    public void closePage() {
        finish();
    }
}

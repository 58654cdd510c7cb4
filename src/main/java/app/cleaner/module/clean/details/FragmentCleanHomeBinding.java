/*
 * Holds the clean tab's views so callers reach them by field instead of by lookup: two Lottie
 * animations, three RecyclerViews and the scan header as a ScanViews object. The subclass finds
 * each view and passes it up through the constructor. ScanViews builds a ResultViews from the same
 * root, so both header holders search the whole layout rather than a sub-view.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimuilibrary.widget.RiseNumberTextView;

/** Binding of R.layout.fragment_clean_home, the clean tab; scanViews and its resultViews are the scan header. */
public abstract class FragmentCleanHomeBinding extends ViewDataBinding {
    public final LottieAnimationView repairAnim;
    public final LottieAnimationView videoAnim;
    public final ScanViews scanViews;
    public final RecyclerView gridRecycler;
    public final RecyclerView appRecycler;
    public final RecyclerView cleanRecycler;

    protected FragmentCleanHomeBinding(Object component, View root, int localFieldCount,
            LottieAnimationView repairAnim, LottieAnimationView videoAnim, ScanViews scanViews,
            RecyclerView gridRecycler, RecyclerView appRecycler, RecyclerView cleanRecycler) {
        // localFieldCount goes to ViewDataBinding unchanged; FragmentCleanHomeBindingImpl passes
        // 0.
        super(component, root, localFieldCount);
        this.repairAnim = repairAnim;
        this.videoAnim = videoAnim;
        this.scanViews = scanViews;
        this.gridRecycler = gridRecycler;
        this.appRecycler = appRecycler;
        this.cleanRecycler = cleanRecycler;
    }

    public static class ScanViews {
        public final TextView scanText;
        public final ResultViews resultViews;

        /**
         * Searches the given root directly, so each header id must be unique across the whole
         * clean tab layout.
         */
        public ScanViews(View root) {
            scanText = root.findViewById(R.id.scan_text);
            resultViews = new ResultViews(root);
        }
    }

    public static class ResultViews {
        public final ImageView scanIcon;
        public final TextView sizeText;
        public final RelativeLayout cleanLayout;
        public final ImageView iconTop;
        public final ImageView iconLeft;
        public final ImageView circleView;
        public final ImageView resultIcon;
        public final TextView actionText;
        public final TextView hintText;
        public final RiseNumberTextView riseNumberView;

        /**
         * Every field comes from findViewById on the root, so a view absent from the layout leaves
         * its field null instead of failing here.
         */
        public ResultViews(View root) {
            scanIcon = root.findViewById(R.id.scan_icon);
            sizeText = root.findViewById(R.id.size_text);
            cleanLayout = root.findViewById(R.id.clean_layout);
            iconTop = root.findViewById(R.id.icon_top);
            iconLeft = root.findViewById(R.id.icon_left);
            circleView = root.findViewById(R.id.circle_view);
            resultIcon = root.findViewById(R.id.result_icon);
            actionText = root.findViewById(R.id.action_text);
            hintText = root.findViewById(R.id.hint_text);
            riseNumberView = root.findViewById(R.id.rise_number_view);
        }
    }
}

/*
 * Base for the single-type clean pages. It inflates the subclass layout and titles the bar from
 * the extra_action_title argument, with the bar's back view going to the activity. It then binds
 * the summary, description, list and action views and calls onPageReady so the subclass can fill
 * them. Subclasses add rows with addRow, free space with deleteSelected, and finish by passing a
 * description to showResult.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimlibrary.wxclean.WXCleanConstant;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;
import lib.wifi.app.ui.page.function.base.CleanFragment;

/**
 * A page of CleanDetailsActivity for one clean type (its intent extras are the arguments): title bar,
 * summary, rows and one action button. Cleaning ends on the activity's result page.
 */
public abstract class CleanPageFragment extends Fragment implements CleanFragment {
    public TextView summaryText;
    public TextView descText;
    public LinearLayout listLayout;
    public TextView actionButton;

    /**
     * The layout must contain page_title, page_summary, page_desc, page_list and page_action. A
     * missing title makes onViewCreated throw, and a missing other view leaves its field null.
     */
    protected abstract int getLayoutRes();

    /**
     * Called once, at the end of onViewCreated, after every view field is bound.
     */
    protected abstract void onPageReady();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WifiHeaderView titleBar = view.findViewById(R.id.page_title);
        // Without arguments the title is empty.
        titleBar.setTitleText(getArguments() != null ? getArguments().getString("extra_action_title") : "",
                v -> requireActivity().onBackPressed());
        summaryText = view.findViewById(R.id.page_summary);
        descText = view.findViewById(R.id.page_desc);
        listLayout = view.findViewById(R.id.page_list);
        actionButton = view.findViewById(R.id.page_action);
        onPageReady();
    }

    /** Nothing runs in the background of these pages, so back may always leave. */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    protected static String formatSize(long bytes) {
        return FormatUtil.formatFileSize(bytes).toFullString();
    }

    /**
     * The row is inflated against listLayout only for its layout params and attached by addView.
     * Call this only after onPageReady has started, since listLayout is null before.
     */
    protected void addRow(String text, View.OnClickListener listener) {
        TextView row = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_clean_page_row, listLayout, false);
        row.setText(text);
        row.setOnClickListener(listener);
        listLayout.addView(row);
    }

    /** Deletes the selected files of the data on disk; returns the bytes freed. */
    protected static long deleteSelected(CleanListData data) {
        // The freed amount is the drop in getTotalSize across the delete call. For example, 500 MB
        // before and 380 MB after gives 120 MB.
        long before = data.getTotalSize();
        CleanFileManager.getInstance().deleteFiles(WXCleanConstant.deleteCleanData(data), data.getType());
        return before - data.getTotalSize();
    }

    protected void showResult(String desc) {
        // The arguments are copied, so the result page gets every extra of this page plus
        // extra_result_desc without altering this fragment's own bundle.
        Bundle bundle = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        bundle.putString("extra_result_desc", desc);
        ((CleanDetailsActivity) requireActivity()).showResultFragment(bundle);
    }
}

/*
 * Builds the clean result page. It reads the title, description and clean type from its arguments,
 * shows the title with a back action, and pushes the description into the view model. It then
 * fills a vertical list with the items the view model loads for that clean type. A scroll listener
 * recolours the title bar as the page scrolls.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimuilibrary.ui.CleanAnimActivity;

import common.frame.base.binding.LayoutConfig;
import com.app.core.stat.StatHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Clean result page built from "extra_*" arguments. It shares ResultAdapter, and so the inserted
 * ad row, with FunctionResultFragment.
 */
public class CleanResultFragment extends BaseFragment<FragmentCleanResultBinding, CleanResultViewModel> {

    //列表适配器
    public ResultAdapter resultAdapter;
    //传参
    public Bundle arguments;
    //任务标题
    public String actionTitle;
    //结果描述
    public String resultDesc;
    public String cleanType;

    @NonNull
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_clean_result, 7);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentCleanResultBinding binding) {
        super.onBindingCreated(binding);
        // This must run first, because the title, description and clean type it sets are used by
        // every later step; with no arguments all three stay null.
        readArguments();
        binding.titleBar.setTitleText(actionTitle,view -> {
            if (getActivity() != null) {
                // A host that is not a CleanAnimActivity is left open. The activity is finished
                // only when closing it throws.
                try {
                    if (getActivity() instanceof CleanAnimActivity) {
                        ((CleanAnimActivity) getActivity()).closePage();
                    }
                } catch (Exception e) {
                    getActivity().finish();
                }
            }
        });
        if (getViewModel() != null) {
            // Without a view model the description is never set.
            getViewModel().descText.set(resultDesc);
        }

        setupRecycler(binding);
        binding.scrollView.setOnScrollChangeListener(new CleanScrollListener(this, binding));
    }

    private void setupRecycler(FragmentCleanResultBinding binding) {
        // Without a view model the list gets no layout manager and no adapter.
        if (getViewModel() == null) {
            return;
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter inserts its ad item into the list it receives, so the list the view model
        // returns is changed by that insertion.
        resultAdapter = new ResultAdapter(getViewModel().loadResultItems(getHostActivity(), cleanType), getActivity());
        recyclerView.setAdapter(resultAdapter);
    }

    private void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            actionTitle = arguments.getString("extra_action_title");
            resultDesc = arguments.getString("extra_result_desc");
            cleanType = arguments.getString("extra_clean_type");
            // Records a statistics event tagged with the clean type, once per binding and only
            // when arguments exist.
            StatHelper.onEventWithType(getContext(), 100507,cleanType);
        }
    }
}

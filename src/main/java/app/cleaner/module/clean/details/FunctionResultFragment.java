/*
 * Shows the outcome of a Wi-Fi tool as a titled, scrolling page. When the binding is created, it
 * reads the title, function type and boost count from the arguments and fills the view model's
 * result texts for that type. It then sets the title bar with a back action, builds the result
 * list for the same type and attaches a scroll listener. The view model must exist by then, or
 * both the texts and the list are skipped.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;

import common.frame.base.binding.LayoutConfig;
import com.app.core.stat.StatHelper;
import lib.wifi.app.ui.page.function.base.CleanFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Result page whose text comes from argument keys. Among them is "wifi_detection_result_content",
 * filled by WifiDetectionFragment.
 */
public class FunctionResultFragment extends BaseFragment<FragmentResultBinding, ResultViewModel> implements CleanFragment {

    //标题
    public int titleResId;
    //功能类型
    public String functionType;
    public int boostCount;
    //适配器
    public ResultAdapter resultAdapter;
    public String resultTitle;

    @NonNull
    @NotNull
    @Override
    public LayoutConfig getLayoutConfig() {
        // 16 is the variable id that FragmentResultBindingImpl accepts for its ResultViewModel.
        return new LayoutConfig(R.layout.fragment_result, 16);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentResultBinding binding) {
        super.onBindingCreated(binding);
        // Must run before setTitle and setupRecycler, which use titleResId and functionType.
        readArguments();
        binding.titleBar.setTitle(titleResId,view -> {
            if (getHostActivity() != null) {
                // If the host is not a HostActivity, the cast throws and the catch finishes the
                // activity instead, so the back button still leaves the page.
                try {
                    ((HostActivity) getHostActivity()).navigateBack();
                } catch (Exception e) {
                    getHostActivity().finish();
                }
            }
        });

        setupRecycler(binding);
        binding.scrollView.setOnScrollChangeListener(new ResultScrollListener(this, binding));
    }

    private void setupRecycler(FragmentResultBinding binding) {
        // Without a view model no adapter is set, and resultAdapter stays null.
        if (getViewModel() == null) {
            return;
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // ResultAdapter inserts an ad row into the list it receives here.
        resultAdapter = new ResultAdapter(getViewModel().getResultItems(getHostActivity(),functionType), getActivity());
        recyclerView.setAdapter(resultAdapter);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always allowed on this page.
        return true;
    }

    /**
     * Without arguments every field keeps its default: titleResId 0, functionType null. The stat
     * event and result text are also skipped.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so arguments without a title leave titleResId at
            // 0.
            titleResId = arguments.getInt("wifi_function_title_res_id");
            functionType = arguments.getString("wifi_function_type");
            // The event is sent each time a binding with arguments is created, with functionType
            // as its type even when that is null.
            StatHelper.onEventWithType(getContext(), 100507,functionType);
            boostCount = arguments.getInt("wifi_boost_num");
            fillResultText(arguments);
        }
    }

    /**
     * A functionType outside the three cases leaves both texts unchanged. A null functionType
     * makes the String switch throw NullPointerException. "wifi_auto_optimize" sets no
     * description.
     */
    private void fillResultText(Bundle bundle) {
        if (getViewModel() == null) {
            return;
        }

        switch (functionType) {
            case "wifi_auto_optimize":
                // getString gives null when the key is absent, and that null becomes the content
                // value.
                getViewModel().resultContent.set(bundle.getString("wifi_detection_result_content"));
                break;
            case "wifi_security_check":
                getViewModel().resultContent.set(bundle.getString("wifi_security_check_content"));
                getViewModel().resultDesc.set(getResources().getString(R.string.result_check_desc));
                break;
            case "wifi_details_boost":
                getViewModel().resultContent.set(bundle.getString("wifi_boost_result_content"));
                getViewModel().resultDesc.set(getResources().getString(R.string.result_boost_desc));
                break;
        }
    }
}

/*
 * Shows the page after cleaning: a title and description from the arguments, a list of result
 * items that the view model loads for the clean type, and a scroll listener that recolors the
 * title bar. readArguments must run first because the later steps read title, resultDesc and
 * cleanType.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;

import com.app.core.stat.StatHelper;
import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;

public class ResultFragment extends BaseFragment<FragmentCleanResultBinding, CleanResultViewModel> {



  public String title;
  public String resultDesc;

  public ResultAdapter listAdapter;
  public String cleanType;
  public Bundle arguments;

  private void readArguments() {
    arguments = getArguments();
    if (arguments != null) {
      title = arguments.getString("extra_action_title");
      resultDesc = arguments.getString("extra_result_desc");
      cleanType = arguments.getString("extra_clean_type");
      // The stat event is sent only when arguments exist.
      StatHelper.onEvent(getContext(), 100507, cleanType);
    }
  }


  @Override
  @NonNull
  @NotNull
  public LayoutConfig getLayoutConfig() {
    return new LayoutConfig(R.layout.fragment_clean_result, 7);
  }



  @Override
  public void onBindingCreated(@NonNull @NotNull FragmentCleanResultBinding binding) {
    super.onBindingCreated(binding);
    readArguments();
    binding.titleBar.setTitleText(title, (view -> {
              if (getActivity() != null) {
                try {
                  // The title bar's back action calls finishWithReport when hosted by
                  // CleanDetailsActivity; if that throws, the activity is simply finished. Any
                  // other host does nothing.
                  if (getActivity() instanceof CleanDetailsActivity) {
                    ((CleanDetailsActivity) getActivity()).finishWithReport();
                  }
                } catch (Exception e) {
                  getActivity().finish();
                }
              }
            }
        )
    );
    // The description and the list both need the view model; without it they are skipped.
    if (getViewModel() != null) {
      getViewModel().descText.set(resultDesc);
    }
    setupRecycler(binding);
    binding.scrollView.setOnScrollChangeListener(new ScrollListener(this, binding));
  }

  private void setupRecycler(FragmentCleanResultBinding binding) {
    if (getViewModel() == null) {
      return;
    }
    RecyclerView recyclerView = binding.recyclerView;
    LinearLayoutManager lm = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(lm);
    // cleanType is null when the fragment has no arguments.
    listAdapter = new ResultAdapter(getViewModel().loadResultItems(getHostActivity(), cleanType), getActivity());
    recyclerView.setAdapter(listAdapter);
  }
}

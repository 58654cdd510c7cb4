// Stand-in for the hopemobi baseframe (outside code that can't be had): the MVVM fragment base. It inflates
// getLayoutConfig()'s layout, makes the view model of the second type argument, binds it, runs the status-bar
// hook when isImmersionBarEnabled(), then onBindingCreated.
package com.hopemobi.baseframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import common.frame.base.binding.LayoutConfig;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    private B binding;
    private VM viewModel;

    @NonNull
    protected abstract LayoutConfig getLayoutConfig();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LayoutConfig config = getLayoutConfig();
        binding = DataBindingUtil.inflate(inflater, config.layoutId, container, false);
        viewModel = PageSetup.createViewModel(this, requireActivity().getApplication());
        PageSetup.bind(binding, config, viewModel, getViewLifecycleOwner(), this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            ImmersionBar bar = ImmersionBar.with(this);
            configureOverlay(bar);
            bar.init();
        }
        onBindingCreated(binding);
    }

    public boolean isImmersionBarEnabled() {
        return false;
    }

    public void configureOverlay(@NonNull ImmersionBar bar) {
    }

    public void onBindingCreated(@NonNull B binding) {
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }
}

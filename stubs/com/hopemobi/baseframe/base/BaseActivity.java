// Stand-in for the hopemobi baseframe (outside code that can't be had): the MVVM activity base. onCreate
// inflates getLayoutConfig()'s layout, makes the view model of the second type argument, binds it, runs the
// status-bar hook, then initView and initData.
package com.hopemobi.baseframe.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import common.frame.base.binding.LayoutConfig;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    private B binding;
    private VM viewModel;

    @NonNull
    protected abstract LayoutConfig getLayoutConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutConfig config = getLayoutConfig();
        binding = DataBindingUtil.setContentView(this, config.layoutId);
        viewModel = PageSetup.createViewModel(this, getApplication());
        PageSetup.bind(binding, config, viewModel, this, this);
        ImmersionBar bar = ImmersionBar.with(this);
        configureOverlay(bar);
        bar.init();
        initView(binding);
        initData(binding, savedInstanceState);
    }

    public void configureOverlay(@NonNull ImmersionBar bar) {
    }

    public void initView(@NonNull B binding) {
    }

    public void initData(@NonNull B binding, @Nullable Bundle savedInstanceState) {
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }
}

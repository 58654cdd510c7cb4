/*
 * Shows the personal tab page. It uses an immersion bar that fits system windows and a header
 * titled with the settings string once the binding exists. Its view model is PersonalViewModel.
 */
package app.cleaner.module.clean.details;

import androidx.annotation.NonNull;

import com.hopemobi.baseframe.base.BaseFragment;

import com.gyf.immersionbar.ImmersionBar;

import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 我的
 *
 */
public class PersonalFragment extends BaseFragment<FragmentPersonalBinding, PersonalViewModel> {

    @Override
    @NonNull
    @NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(com.goodhelper.wifi.R.layout.fragment_personal, 19);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void configureOverlay(@NotNull ImmersionBar bar) {
        super.configureOverlay(bar);

        // fitsSystemWindows(true) pads the content so it does not sit under the status bar managed
        // by the immersion bar.
        bar.fitsSystemWindows(true);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentPersonalBinding binding) {
        super.onBindingCreated(binding);

        binding.headerView.setTitle(com.goodhelper.wifi.R.string.personal_setting);
    }

    /** Tab hooks of the home pager; the page has nothing to start or stop. */
    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }
}

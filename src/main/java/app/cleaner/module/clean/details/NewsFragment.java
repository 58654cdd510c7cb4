/*
 * Hosts a news content page from IAdContentSDK in fragment_container and requests an ad when its
 * tab is selected. Four flags, shared with AdShowListener through static helpers, keep requests to
 * one at a time. requestAd sets requesting, and the listener's callbacks clear it and set shown
 * and loaded. resumed follows onTabSelected and onTabUnselected, not the fragment lifecycle, so
 * the pager must call both.
 */
package app.cleaner.module.clean.details;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.mobi.inland.sdk.adcontent.open.IAdContentSDK;

import app.wifi.core.util.AdHelper;
import com.gyf.immersionbar.ImmersionBar;
import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;

public class NewsFragment extends BaseFragment<FragmentNewsBinding, NewsViewModel> {

    public boolean loaded = false;
    public boolean requesting = false;
    public boolean shown = false;
    public boolean resumed = false;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    public void onTabSelected() {
        resumed = true;
        requestAd();
    }

    public void onTabUnselected() {
        resumed = false;
    }

    private void requestAd() {
        // setShown is only ever called with true, so after one shown ad this fragment makes no
        // further request.
        if (requesting || shown || loaded) {// 避免多次请求
            return;
        }

        requesting = true;
        AdHelper.loadAd(getActivity(), "", true, new AdShowListener(this));
    }

    @Override
    @NonNull
    @NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_news, 19);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void configureOverlay(@NotNull ImmersionBar bar) {
        super.configureOverlay(bar);
        bar.fitsSystemWindows(true);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentNewsBinding binding) {
        super.onBindingCreated(binding);

        // commitAllowingStateLoss lets the transaction go ahead even if the host's state has
        // already been saved, instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, IAdContentSDK.News.loadNewsFragment(
                "",
                "".equals(CleanApplication.getInstance().getChannelName()) ? "" : "",
                "")).commitAllowingStateLoss();
    }

    /**
     * These static helpers let AdShowListener read and write the flags. Each setter returns the
     * value it stored.
     */
    public static boolean setRequesting(NewsFragment fragment, boolean flag) {
        return fragment.requesting = flag;
    }

    public static boolean setShown(NewsFragment fragment, boolean flag) {
        return fragment.shown = flag;
    }

    public static boolean setLoaded(NewsFragment fragment, boolean flag) {
        return fragment.loaded = flag;
    }

    public static boolean isResumed(NewsFragment fragment) {
        return fragment.resumed;
    }
}

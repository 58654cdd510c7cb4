package app.cleaner.module.clean.details;

import androidx.annotation.NonNull;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.mobi.inland.sdk.adcontent.open.IAdContentSDK;

import app.wifi.core.util.AdHelper;
import e.h.a.i_2;

import m.b.a.d_2;

public class NewsFragment extends BaseFragment<FragmentNewsBinding, NewsViewModel> {

    public boolean loaded = false;
    public boolean requesting = false;
    public boolean shown = false;
    public boolean resumed = false;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    public void onVisible() {
        resumed = true;
        requestAd();
    }

    public void onHidden() {
        resumed = false;
    }

    private void requestAd() {
        if (requesting || shown || loaded) {// 避免多次请求
            return;
        }

        requesting = true;
        AdHelper.loadAd(getActivity(), "", true, new AdShowListener(this));
    }

    @Override
    @NonNull
    @d_2
    public e.j.b.d.a z() {
        return new e.j.b.d.a(R.layout.fragment_news, 19);
    }

    @Override
    public boolean D() {
        return true;
    }

    @Override
    public void a(@d_2 i_2 bar) {
        super.a(bar);
        bar.p(true);
    }

    @Override
    public void a(@NonNull @d_2 FragmentNewsBinding binding) {
        super.a(binding);

        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, IAdContentSDK.News.loadNewsFragment(
                "",
                "".equals(CleanApplication.getInstance().getChannelName()) ? "" : "",
                "")).commitAllowingStateLoss();
    }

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

/*
 * Shows nearby Wi-Fi networks in a RecyclerView, with separate unavailable and empty states. When
 * the binding is created, it subscribes WifiListObserver to the view model's LiveData, sets up the
 * adapter and starts a scan. Results come back through the observer, which either switches to a
 * state view or calls updateList. The refresh button starts a one-second spin and a new scan, and
 * clickable blocks further presses meanwhile.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;

import app.wifi.core.model.WifiItem;
import app.wifi.core.ui.dialog.listener.DialogHost;
import com.common.base.util.LogUtil;

import java.util.List;

import common.frame.base.binding.LayoutConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 附近WIFI
 *
 */
public class WifiListFragment extends BaseFragment<FragmentWifiListBinding, WifiListViewModel> {

    public WifiListAdapter adapter;
    /**
     * Null when the no-argument constructor is used, as when the system recreates the fragment.
     * The adapter then gets a null host.
     */
    public DialogHost host;
    /**
     * Cleared when a spin starts and set again in onResume. setClickable lets other classes change
     * it.
     */
    public boolean clickable = true;

    public WifiListFragment() {
    }

    public WifiListFragment(DialogHost host) {
        this.host = host;
    }

    public static WifiListFragment newInstance(DialogHost host) {
        return new WifiListFragment(host);
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentWifiListBinding binding) {
        super.onBindingCreated(binding);

        loadWifiList();

        // The adapter exists before the first refresh, so the scan result always has an adapter to
        // fill.
        adapter = new WifiListAdapter(host);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        refresh();
        LogUtil.d("onInit:");

        binding.recyclerView.setFocusableInTouchMode(false);
        binding.refreshButton.setOnClickListener(view -> {
            if (clickable) {
                startRotateAnimation(binding.refreshIcon);
                refresh();
            }
        });
    }

    @Override
    @NonNull
    @NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_wifi_list, 19);
    }

    public void refresh() {
        LogUtil.d("refresh:" + (getViewModel() == null));
        // Without a view model, refresh does nothing rather than throw.
        if (getViewModel() != null) {
            getViewModel().scanWifi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the refresh button each time the page returns, whatever state the last spin
        // left it in.
        clickable = true;
    }

    private void loadWifiList() {
        if (getViewModel() == null) {
            return;
        }

        // Observing with the view's lifecycle owner stops updates when the view is destroyed, so
        // later results never reach a dead binding.
        getViewModel().getWifiData().observe(getViewLifecycleOwner(), new WifiListObserver(this));
    }

    private void showWifiList(List<WifiItem> wifiList) {
        getBinding().unavailableView.setVisibility(View.GONE);
        getBinding().emptyView.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.VISIBLE);

        adapter.setItems(wifiList);
        adapter.notifyDataSetChanged();
    }

    private void startRotateAnimation(ImageView image) {
        clickable = false;
        // Rotates a full turn, from 0 to 359 degrees, about the image's centre for 1000 ms.
        // ViewAnimationListener is handed this fragment to react to the animation's events.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setAnimationListener(new ViewAnimationListener(this));
        image.startAnimation(rotateAnimation);
    }

    public static void updateList(WifiListFragment fragment, List list) {
        fragment.showWifiList(list);
    }

    public static boolean setClickable(WifiListFragment fragment, boolean flag) {
        return fragment.clickable = flag;
    }
}

/*
 * Owns the Wi-Fi list LiveData and runs scans. scanWifi executes WifiScanTask on an I/O thread and
 * hands its list to WifiScanConsumer on the main thread. WifiScanConsumer posts non-empty results
 * to wifiLiveData, which WifiListFragment observes. WifiScanTask reaches the private label and
 * icon helpers through static accessors.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;

import app.wifi.core.model.WifiItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WifiListViewModel extends BaseViewModel {
    public MutableLiveData<List<WifiItem>> wifiLiveData = new MutableLiveData<>();

    public WifiListViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner) {
    }

    public MutableLiveData<List<WifiItem>> getWifiData() {
        return wifiLiveData;
    }

    public void scanWifi() {
        Single.fromCallable(new WifiScanTask(this))
                .subscribeOn(Schedulers.io())
                .doOnError((Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiScanConsumer(this), throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Checks the capabilities for three security types in a fixed order, so the label lists the
     * matches in that order, joined by "/". An empty result is replaced by the fallback string.
     */
    private String buildSecurity(String capabilities) {
        String securityTypes = "";

        securityTypes = appendIfContains(securityTypes, capabilities, "");

        securityTypes = appendIfContains(securityTypes, capabilities, "");

        securityTypes = appendIfContains(securityTypes, capabilities, "");

        if (TextUtils.isEmpty(securityTypes)) {
            securityTypes = "";
        }
        return securityTypes;
    }

    /**
     * Example: with types "A" and a type "B" that capabilities contains, the result is "A/B". With
     * empty types the result is just "B", and with no match types comes back unchanged.
     */
    private String appendIfContains(String types, String capabilities, String type) {
        if (capabilities.contains(type)) {
            if (!TextUtils.isEmpty(types)) {
                types = types + "/";
            }
            return types + type;
        }

        return types;
    }

    @DrawableRes
    private int pickSignalIcon(boolean open, int level) {
        if (open) {
            if (level >= 80) {
                return R.drawable.ic_wifi_no_lock;
            } else if (level >= 60) {
                return R.drawable.ic_wifi_no_lock_1;
            } else if (level >= 40) {
                return R.drawable.ic_wifi_no_lock_2;
            } else if (level >= 20) {
                return R.drawable.ic_wifi_no_lock_3;
            } else {
                return R.drawable.ic_wifi_no_lock_4;
            }
        } else {
            // Example: a secured network at 65 falls in the 60 to 79 band and gets ic_wifi_lock_1.
            // Anything under 20, including negative values, gets ic_wifi_lock_4.
            if (level >= 80) {
                return R.drawable.ic_wifi_lock;
            } else if (level >= 60) {
                return R.drawable.ic_wifi_lock_1;
            } else if (level >= 40) {
                return R.drawable.ic_wifi_lock_2;
            } else if (level >= 20) {
                return R.drawable.ic_wifi_lock_3;
            } else {
                return R.drawable.ic_wifi_lock_4;
            }
        }
    }

    /**
     * Static accessors that WifiScanTask and WifiScanConsumer use to reach this view model's
     * private members.
     */
    public static MutableLiveData getWifiLiveData(WifiListViewModel viewModel) {
        return viewModel.wifiLiveData;
    }

    public static String getSecurityLabel(WifiListViewModel viewModel, String capabilities) {
        return viewModel.buildSecurity(capabilities);
    }

    public static int getSignalIcon(WifiListViewModel viewModel, boolean open, int level) {
        return viewModel.pickSignalIcon(open, level);
    }
}

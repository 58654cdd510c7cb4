/*
 * Builds the clean tab's three item lists and sends each tap into a cleaning flow. Core items call
 * the inherited handleCleanEvent with their own event string. Feature items check the storage
 * permissions at tap time: with them they open the details page, and without them they ask the
 * fragment, using the item id as the request code. The virus item opens the details page directly.
 * Every details navigation goes through openDetails, one route carrying the clean type, the title
 * and a not-permission flag.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;
import com.toolbox.app.ui.menu.CleanItem;

import java.util.ArrayList;
import java.util.List;

import app.util.PermissionUtil;
import app.wifi.core.constant.PermissionConstants;

/**
 * The clean tab's view model. The clean functions, the ad timings and the page id are those of the
 * home view model; this adds the tab's lists and the scan button.
 */
public class HomePresenter extends HomeViewModel {
    public HomePresenter(@NonNull Application application) {
        super(application);
    }

    /** The scan button cleans junk: clean animation, then the result page. */
    public void onScanClick(FragmentActivity activity) {
        handleCleanEvent(activity, "clean_rubbish");
    }

    /**
     * Forwards to the inherited first interval, so both always return the same value.
     */
    public long getFirstAdDelay(Context context) {
        return getFirstInterval(context);
    }

    /**
     * Forwards to the inherited cyclic interval unchanged.
     */
    public long getAdInterval(Context context) {
        return getCyclicInterval(context);
    }

    /**
     * The ad position is the page id itself, so a change to getPageId changes both.
     */
    public String getAdPosition() {
        return getPageId();
    }

    /**
     * Builds a fresh list of four items on each call, ids 1 to 4 in display order. Each item's
     * action ignores the tapped type and calls handleCleanEvent with its own event string, so item
     * 2 does the same as the scan button.
     */
    public ArrayList<CleanItem> getCoreMenuItems(FragmentActivity activity, HomeFragment fragment) {
        ArrayList<CleanItem> items = new ArrayList<>();
        items.add(coreItem(activity, 1, R.drawable.ic_exit_phone_speed, R.string.home_phone_speed,
                R.string.clean_menu_speed_desc, "clean_speed"));
        items.add(coreItem(activity, 2, R.drawable.ic_exit_clean, R.string.home_clean_rubbish,
                R.string.clean_menu_rubbish_desc, "clean_rubbish"));
        items.add(coreItem(activity, 3, R.drawable.ic_exit_super_battery, R.string.home_phone_battery,
                R.string.clean_menu_battery_desc, "clean_battery"));
        items.add(coreItem(activity, 4, R.drawable.ic_exit_wifi_speed, R.string.home_cpu_cooling,
                R.string.clean_menu_cpu_desc, "clean_cool_cpu"));
        return items;
    }

    /**
     * Every core item gets the shared go-button text; the lambda captures activity and event, so
     * each item keeps a reference to the activity for as long as the item lives.
     */
    private CleanItem coreItem(FragmentActivity activity, int id, int icon, int title, int desc, String event) {
        return CleanItem.create(id, icon, title, desc, R.string.clean_menu_go)
                .setAction(type -> handleCleanEvent(activity, event));
    }

    /** The feature list: WeChat, QQ, short videos, uninstall residue (permission codes 10006 to 10009). */
    public List<CleanItem> getMenuItems(FragmentActivity activity, HomeFragment fragment) {
        // The ids double as the request codes sent with requestPermissions, so a permission
        // result's code names the item that asked, e.g. 10008 for the video item.
        List<CleanItem> items = new ArrayList<>();
        items.add(featureItem(activity, fragment, 10006, R.drawable.ic_exit_clean, R.string.clean_wx,
                R.string.clean_menu_wx_desc, "clean_wx"));
        items.add(featureItem(activity, fragment, 10007, R.drawable.ic_exit_clean, R.string.clean_qq,
                R.string.clean_menu_qq_desc, "clean_qq"));
        items.add(featureItem(activity, fragment, 10008, R.drawable.ic_menu_video, R.string.home_fun_video,
                R.string.clean_menu_video_desc, "clean_short_video"));
        items.add(featureItem(activity, fragment, 10009, R.drawable.ic_exit_other_net, R.string.home_fun_residual,
                R.string.clean_menu_residual_desc, "clean_uninstall_residue"));
        return items;
    }

    /** Without the storage permissions the item asks for them; HomeFragment handles a refusal. */
    private CleanItem featureItem(FragmentActivity activity, HomeFragment fragment, int code, int icon, int title,
            int desc, String cleanType) {
        return CleanItem.create(code, icon, title, desc, R.string.clean_menu_go).setAction(type -> {
            // The check runs on each tap, not when the list is built, so a permission granted
            // later takes effect without rebuilding the list.
            if (PermissionUtil.hasPermissions(activity, PermissionConstants.CLEAN_PERMISSIONS)) {
                // notPermission is false because this branch is only reached after the check
                // passed; the title string is resolved from the item's own title resource.
                openDetails(activity, cleanType, activity.getString(title), false);
            } else {
                // Nothing opens on this branch; the result of the request goes to the fragment
                // under the item's code.
                fragment.requestPermissions(PermissionConstants.CLEAN_PERMISSIONS, code);
            }
        });
    }

    /** The clean list: the virus scan, which no other entry opens. */
    public List<CleanItem> getCleanItems(FragmentActivity activity) {
        List<CleanItem> items = new ArrayList<>();
        // Id 5 follows the core items' ids 1 to 4.
        items.add(CleanItem.create(5, R.drawable.ic_exit_safety_check, R.string.clean_virus_title,
                R.string.clean_virus_desc, R.string.clean_menu_go).setAction(type ->
                openDetails(activity, "clean_virus_kill", activity.getString(R.string.clean_virus_title), false)));
        return items;
    }

    /**
     * Unlike the video feature item, this opens the details page even without the permissions and
     * passes extra_not_permission as true, leaving the details page to deal with the missing
     * permissions.
     */
    public void openVideoClean(Activity activity) {
        openDetails(activity, "clean_short_video", activity.getString(R.string.home_fun_video),
                !PermissionUtil.hasPermissions(activity, PermissionConstants.CLEAN_PERMISSIONS));
    }

    /**
     * All details navigation passes through here, so the three extra keys must match what the page
     * behind /wifi/clean/details reads.
     */
    private static void openDetails(Context context, String cleanType, String title, boolean notPermission) {
        ARouter.getInstance().build("/wifi/clean/details").withString("extra_clean_type", cleanType)
                .withString("extra_action_title", title).withBoolean("extra_not_permission", notPermission)
                .navigation();
    }
}

/*
 * Builds the next-feature rows for a result page. Each Wi-Fi tool becomes a type-0 row whose
 * button routes through ARouter to that tool, except the tool named by functionType. The
 * other-connection row is left out only when spy detection was the tool used. Rows come in a fixed
 * order, and a null functionType keeps all four.
 */
package lib.wifi.app.ui.page.function.result.data;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import java.util.ArrayList;

import lib.wifi.app.ui.page.function.result.bean.ResultItem;

/**
 * The "next feature" rows of a result page: the Wi-Fi tools of the home menu except the one just
 * used. A new list on every call.
 */
public class ResultItemProvider {

    public static ArrayList<ResultItem> getItems(Activity activity, String functionType) {
        ArrayList<ResultItem> items = new ArrayList<>();
        addTool(items, functionType, "wifi_network_test", R.drawable.replace_menu_network_speed,
                R.string.home_network_speed, R.string.home_network_speed_desc, R.string.wifi_network_test_title);
        addTool(items, functionType, "wifi_security_check", R.drawable.replace_menu_network_safety,
                R.string.home_network_safety, R.string.home_network_safety_desc_1, R.string.wifi_security_check_title);
        addTool(items, functionType, "wifi_auto_optimize", R.drawable.replace_menu_auto_optimize,
                R.string.intelligent_clean, R.string.home_auto_optimize_desc, R.string.wifi_detection_title);
        if (!"wifi_spy_detection".equals(functionType)) {
            // Routes to its own page rather than the shared details page, so it passes no extras.
            items.add(new ResultItem(0, R.drawable.replace_menu_other_connect, R.string.home_other_connect,
                    R.string.home_other_connect_desc, R.string.home_fun_speed_next,
                    type -> ARouter.getInstance().build("/wifi/main/home/other/connection").navigation()));
        }
        return items;
    }

    private static void addTool(ArrayList<ResultItem> items, String current, String functionType, int icon,
                                int title, int desc, int pageTitle) {
        // The literal key is the receiver here, so a null current never matches and simply keeps
        // the row.
        if (functionType.equals(current)) {
            return;
        }
        // Each row routes to the shared details page with the tool's key and the title resource
        // that page shows; the lambda ignores the type it is given.
        items.add(new ResultItem(0, icon, title, desc, R.string.home_fun_speed_next,
                type -> ARouter.getInstance().build("/wifi/main/details")
                        .withString("wifi_function_type", functionType)
                        .withInt("wifi_function_title_res_id", pageTitle)
                        .navigation()));
    }
}

/*
 * Turns a layout resource ID into the binding object for that layout. getDataBinder is a single
 * switch: each known layout builds its binding class from the caller's component and the inflated
 * root, and every other ID yields null. Each case passes the root unchanged, and the Impl
 * constructors in this package find their child views on it by ID. So the root must be the view
 * inflated from that same layout, or those lookups return null.
 */
package androidx.databinding;

import android.view.View;

import com.goodhelper.wifi.R;

import app.cleaner.module.clean.details.*;

/**
 * The project's layout-to-binding table, which the data-binding runtime loads by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * For example, R.layout.fragment_network_test returns a SpeedTestBindingImpl wrapped around
     * the given view, and R.layout.activity_main returns a HomeBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(Object component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only where the
        // R.layout fields are final constants.
        switch (layoutId) {
            case R.layout.activity_about:
                return new AboutActivityBindingImpl(component, view);
            case R.layout.activity_apk_hint_dialog:
                // PlainBinding serves both activity_apk_hint_dialog and
                // activity_wifi_function_details, so it receives roots of two different layouts.
                return new PlainBinding(component, view);
            case R.layout.activity_backdoor:
                return new BackdoorBindingImpl(component, view);
            case R.layout.activity_clean_function_details:
                return new ActivityCleanFunctionDetailsBindingImpl(component, view);
            case R.layout.activity_clean_wx_qq_details:
                return new CleanDetailsBindingImpl(component, view);
            case R.layout.activity_intelligent_clean_dialog:
                return new IntelligentCleanDialogBindingImpl(component, view);
            case R.layout.activity_main:
                return new HomeBindingImpl(component, view);
            case R.layout.activity_other_connect:
                return new OtherConnectBindingImpl(component, view);
            case R.layout.activity_ouside_wifi_speed:
                return new ActivityOusideWifiSpeedBindingImpl(component, view);
            case R.layout.activity_permissionrepair:
                return new ActivityPermissionrepairBindingImpl(component, view);
            case R.layout.activity_random_window:
                return new RandomWindowBindingImpl(component, view);
            case R.layout.activity_short_video_detail:
                return new CleanDetailBindingImpl(component, view);
            case R.layout.activity_weather_dialog:
                return new ActivityWeatherDialogBindingImpl(component, view);
            case R.layout.activity_wifi_function_details:
                return new PlainBinding(component, view);
            case R.layout.fragment_clean_home:
                return new FragmentCleanHomeBindingImpl(component, view);
            case R.layout.fragment_clean_result:
                return new FragmentCleanResultBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_network_test:
                return new SpeedTestBindingImpl(component, view);
            case R.layout.fragment_news:
                return new FragmentNewsBindingImpl(component, view);
            case R.layout.fragment_only_anim:
                return new AnimBindingImpl(component, view);
            case R.layout.fragment_personal:
                return new FragmentPersonalBindingImpl(component, view);
            case R.layout.fragment_preview:
                return new PreviewBindingImpl(component, view);
            case R.layout.fragment_result:
                return new FragmentResultBindingImpl(component, view);
            case R.layout.fragment_security_check:
                return new FragmentSecurityCheckBindingImpl(component, view);
            case R.layout.fragment_wifi_auto_optimize:
                return new FragmentWifiAutoOptimizeBindingImpl(component, view);
            case R.layout.fragment_wifi_boost:
                return new FragmentWifiBoostBindingImpl(component, view);
            case R.layout.fragment_wifi_detection:
                return new WifiDetectionBindingImpl(component, view);
            case R.layout.fragment_wifi_list:
                return new FragmentWifiListBindingImpl(component, view);
            // Null tells the caller this table has no binding for the ID. A layout that needs a
            // binding from this mapper must get its own case here.
            default:
                return null;
        }
    }
}

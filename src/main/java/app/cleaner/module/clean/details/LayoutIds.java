/*
 * Builds a lookup table from string keys of the form "layout/<name>_0" to the matching int IDs in
 * the app's R.layout class. The static initializer fills the one static map once, when the class
 * is first initialized, and after that the table is only read through LAYOUT_IDS_BY_NAME. A caller
 * turns a key into its ID with get, and a key not among the 45 entries gives null.
 */
package app.cleaner.module.clean.details;

import java.util.HashMap;

/**
 * Class initialization runs the static block to completion before any thread can read
 * LAYOUT_IDS_BY_NAME, so readers see all 45 entries even though HashMap has no locking of its own.
 */
public class LayoutIds {
  /**
   * An initial capacity of 45 makes HashMap size its table at 64, the next power of two, with a
   * resize threshold of 64 × 0.75 = 48. All 45 puts stay at or under 48, so filling the table
   * never rehashes it. Four more entries would make 49 and trigger one resize to 128, which costs
   * time but changes no lookup.
   */
  public final static HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<>(45);

  
  static {
    // Each key is "layout/" plus the exact R.layout field name plus "_0". A key with another
    // prefix, suffix or spelling is not found, and a repeated key replaces the earlier entry
    // because put overwrites.
    LAYOUT_IDS_BY_NAME.put("layout/activity_about_0", com.goodhelper.wifi.R.layout.activity_about);
    LAYOUT_IDS_BY_NAME.put("layout/activity_apk_hint_dialog_0", com.goodhelper.wifi.R.layout.activity_apk_hint_dialog);
    LAYOUT_IDS_BY_NAME.put("layout/activity_backdoor_0", com.goodhelper.wifi.R.layout.activity_backdoor);
    LAYOUT_IDS_BY_NAME.put("layout/activity_clean_function_details_0", com.goodhelper.wifi.R.layout.activity_clean_function_details);
    LAYOUT_IDS_BY_NAME.put("layout/activity_clean_wx_qq_details_0", com.goodhelper.wifi.R.layout.activity_clean_wx_qq_details);
    LAYOUT_IDS_BY_NAME.put("layout/activity_image_pre_0", com.goodhelper.wifi.R.layout.activity_image_pre);
    LAYOUT_IDS_BY_NAME.put("layout/activity_intelligent_clean_dialog_0", com.goodhelper.wifi.R.layout.activity_intelligent_clean_dialog);
    LAYOUT_IDS_BY_NAME.put("layout/activity_main_0", com.goodhelper.wifi.R.layout.activity_main);
    LAYOUT_IDS_BY_NAME.put("layout/activity_notification_0", com.goodhelper.wifi.R.layout.activity_notification);
    LAYOUT_IDS_BY_NAME.put("layout/activity_other_connect_0", com.goodhelper.wifi.R.layout.activity_other_connect);
    // Keys keep the layout names exactly as spelled, including activity_ouside_wifi_speed, so a
    // lookup must use that same spelling.
    LAYOUT_IDS_BY_NAME.put("layout/activity_ouside_wifi_speed_0", com.goodhelper.wifi.R.layout.activity_ouside_wifi_speed);
    LAYOUT_IDS_BY_NAME.put("layout/activity_permissionrepair_0", com.goodhelper.wifi.R.layout.activity_permissionrepair);
    LAYOUT_IDS_BY_NAME.put("layout/activity_random_window_0", com.goodhelper.wifi.R.layout.activity_random_window);
    LAYOUT_IDS_BY_NAME.put("layout/activity_setting_0", com.goodhelper.wifi.R.layout.activity_setting);
    LAYOUT_IDS_BY_NAME.put("layout/activity_short_video_detail_0", com.goodhelper.wifi.R.layout.activity_short_video_detail);
    LAYOUT_IDS_BY_NAME.put("layout/activity_splash_0", com.goodhelper.wifi.R.layout.activity_splash);
    LAYOUT_IDS_BY_NAME.put("layout/activity_weather_dialog_0", com.goodhelper.wifi.R.layout.activity_weather_dialog);
    // activity_weather_dialog1_0 and activity_weather_dialog_0 are separate keys for separate
    // layouts; the digit sits before the shared _0 suffix.
    LAYOUT_IDS_BY_NAME.put("layout/activity_weather_dialog1_0", com.goodhelper.wifi.R.layout.activity_weather_dialog1);
    LAYOUT_IDS_BY_NAME.put("layout/activity_wifi_function_details_0", com.goodhelper.wifi.R.layout.activity_wifi_function_details);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_clean_content_0", com.goodhelper.wifi.R.layout.fragment_clean_content);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_clean_home_0", com.goodhelper.wifi.R.layout.fragment_clean_home);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_clean_result_0", com.goodhelper.wifi.R.layout.fragment_clean_result);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_first_0", com.goodhelper.wifi.R.layout.fragment_first);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_fourth_0", com.goodhelper.wifi.R.layout.fragment_fourth);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_home_0", com.goodhelper.wifi.R.layout.fragment_home);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_network_test_0", com.goodhelper.wifi.R.layout.fragment_network_test);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_news_0", com.goodhelper.wifi.R.layout.fragment_news);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_only_anim_0", com.goodhelper.wifi.R.layout.fragment_only_anim);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_personal_0", com.goodhelper.wifi.R.layout.fragment_personal);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_preview_0", com.goodhelper.wifi.R.layout.fragment_preview);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_result_0", com.goodhelper.wifi.R.layout.fragment_result);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_second_0", com.goodhelper.wifi.R.layout.fragment_second);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_security_check_0", com.goodhelper.wifi.R.layout.fragment_security_check);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_short_video_0", com.goodhelper.wifi.R.layout.fragment_short_video);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_third_0", com.goodhelper.wifi.R.layout.fragment_third);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_uninstall_residue_0", com.goodhelper.wifi.R.layout.fragment_uninstall_residue);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_video_0", com.goodhelper.wifi.R.layout.fragment_video);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_virus_kill_0", com.goodhelper.wifi.R.layout.fragment_virus_kill);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_wechat_qq_clean_0", com.goodhelper.wifi.R.layout.fragment_wechat_qq_clean);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_wifi_auto_optimize_0", com.goodhelper.wifi.R.layout.fragment_wifi_auto_optimize);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_wifi_boost_0", com.goodhelper.wifi.R.layout.fragment_wifi_boost);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_wifi_detection_0", com.goodhelper.wifi.R.layout.fragment_wifi_detection);
    LAYOUT_IDS_BY_NAME.put("layout/fragment_wifi_list_0", com.goodhelper.wifi.R.layout.fragment_wifi_list);
    LAYOUT_IDS_BY_NAME.put("layout/layout_clean_home_top_0", com.goodhelper.wifi.R.layout.layout_clean_home_top);
    // This is the 45th and last put, a count that matches the capacity passed to the HashMap
    // constructor.
    LAYOUT_IDS_BY_NAME.put("layout/layout_home_rubbish_0", com.goodhelper.wifi.R.layout.layout_home_rubbish);
  }
}

/*
 * App-wide string constants: an app name, a folder path with leading and trailing slashes, counter
 * keys for ads, and keys for passing story, image and privacy-policy data.
 */
package com.dalsalix.utils;

public class Constants {

    public static final String APP_NAME = "motivation";
    public final static String APP_DIR_NAME = "/Motivation_Wallpaper/";

    public static final String DASHBOARD_CHECK_ADS_COUNT = "dashboard_check_ads_count";
    public static final String CHECK_ADS_COUNT = "check_ads_count";
    public static final String BUNDLE_WALLPAPER_FR_ADS = "wallpaper_ads";
    /**
     * QuotesFragment uses this as a SharedPreferences key for its 0–2 ad counter, not as a Bundle
     * key.
     */
    public static final String BUNDLE_QUOTES_FR_ADS = "quotes_ads";
    public static final String BUNDLE_STORIES_FR_ADS = "stories_ads";

    public static final String BUNDLE_STORIES_DETAILS = "story_details";
    public static final String IMAGE_DETAILS_INTENT ="image_data";
    public static final String PREF_PRIVACY_POLICY = "pref_privacypolicy";

}

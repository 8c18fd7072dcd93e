/*
 * Groups constants into three nested interfaces: configuration key names, one key named for
 * intents, and default configuration values. Interface fields are implicitly public static final,
 * so each one is a compile-time constant.
 */
package com.rentania.pao.util;

/**
 * 常量
 */

public final class Constants {

    /**
     * Every key here except NATIVE_POSITION_ID has a same-named default in DefaultConfigValue, so
     * the two lists are kept in parallel.
     */
    public interface ConfigureKey {
        String MEDIA_ID = "media_id";
        String SPLASH_POSITION_ID = "splash_position_id";
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";
        String BANNER_POSITION_ID = "banner_position_id";
        String VIDEO_POSITION_ID = "video_position_id";
        /**
         * The key text reverses the word order of the field name, so search for the string itself,
         * not the lowercased name.
         */
        String VIDEO_INTERSTITIAL_POSITION_ID = "interstitial_video_position_id";
        String NATIVE_POSITION_ID = "native_position_id";
        String SPLASH_AD_TIME = "splash_ad_time";
        String BANNER_AD_TIME = "banner_ad_time";
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String FLOAT_ICON = "float_icon";
        String HOT_SPLASH = "hot_splash";
        String NATIVE_STREAM_POSITION_ID = "native_stream_position_id"; //原生信息流广告位
        String SERVER_URL = "server_url";
    }
    public interface IntentKey {
        String POSITION_ID = "position_id";
    }
    public interface DefaultConfigValue {
        String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
        String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
        /**
         * This default aliases the interstitial default, so editing INTERSTITIAL_POSITION_ID
         * changes both values.
         */
        String VIDEO_INTERSTITIAL_POSITION_ID = INTERSTITIAL_POSITION_ID;
        String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";
        String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";
        int SPLASH_AD_TIME = 3;
        int BANNER_AD_TIME = 15;
        String APP_TITLE = "奇趣冒险世界";
        String APP_DESC = APP_TITLE;
        String MEDIA_ID = "YOUR_MEDIA_ID";
        String FLOAT_ICON = "";
        int HOT_SPLASH = 1;
        /**
         * These six material IDs have no matching key in ConfigureKey.
         */
        String NATIVE_EXPRESS_MATERIAL_ID = "";
        String NATIVE_EXPRESS_MATERIAL_LEFT_ID = "";
        String NATIVE_EXPRESS_MATERIAL_TOP_ID = "";
        String NATIVE_EXPRESS_MATERIAL_RIGHT_ID = "";
        String NATIVE_EXPRESS_MATERIAL_BOTTOM_ID = "";
        String NATIVE_EXPRESS_MATERIAL_GROUP_ID = "";
        String NATIVE_STREAM_POSITION_ID = "YOUR_NATIVE_STREAM_POSITION_ID";
        String SERVER_URL = "http://10.101.19.148";
    }
}

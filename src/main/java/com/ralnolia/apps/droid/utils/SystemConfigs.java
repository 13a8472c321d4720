/*
 * Holds shared preference key names and the backend host, and builds endpoint URLs from one base
 * URL.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;

public class SystemConfigs {
    public static final String APP_PREF = "APP_PREF";
    public static final String INTRO_SHOWED = "INTRO_SHOWED";
    public static final String HELPER_HOME_SHOWED = "HELPER_HOME_SHOWED";

    public static final String HOST = "app-backend.example";

    /**
     * The backend's base URL: the system property backend.url (for example
     * http://127.0.0.1:8080/api/v9/) when set, else https://HOST/api/v9/.
     */
    public static String getBaseUrl() {
        return System.getProperty("backend.url", "https://" + HOST + "/api/v9/");
    }


    /**
     * Appends the device info and version code to the update path as they are. For example,
     * version code 42 ends the URL with &version=42.
     */
    public static String checkUpdate(Context context) {
        String url = getBaseUrl() + "service/update-version";

        String info = DeviceUuidFactory.getInfo(context);
        String version = String.valueOf(DeviceUuidFactory.getApplicationVersionCode(context));

        url += "?info=" + info + "&version=" + version;

        return url;
    }

    /**
     * Upload endpoint on the same base URL; the context is not used.
     */
    public static String upload(Context context) {
        String url = getBaseUrl() + "sana/attachment";

        return url;
    }
}

/*
 * Reads the application's meta-data from the manifest. An absent block or an unknown package
 * becomes an empty Bundle, so every lookup falls back to "" or 0 instead of failing.
 */
package com.veldeza.game.common.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取AndroidManifest中application的meta-data
 */
public class ConfigUtils {

    /**
     * A value Android stores as a number (e.g. "4399") reads as its text; a missing key reads as "".
     */
    public static String getString(Context context, String key) {
        Object value = getMetaData(context).get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(Context context, String key) {
        // A value Android stored as text also reads as 0, because Bundle.getInt returns its
        // default on a type mismatch.
        return getMetaData(context).getInt(key);
    }

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}

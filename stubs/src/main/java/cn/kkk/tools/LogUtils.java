/*
 * Replacement for an outside library's log helper: writes to android.util.Log under "LogUtils".
 */
package cn.kkk.tools;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String text) {
        Log.d(TAG, text);
    }

    public static void e(String text) {
        Log.e(TAG, text);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}

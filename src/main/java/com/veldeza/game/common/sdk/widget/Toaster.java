/*
 * Passes straight to Toast.makeText; callers must still call show() on the result.
 */
package com.veldeza.game.common.sdk.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class Toaster {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}

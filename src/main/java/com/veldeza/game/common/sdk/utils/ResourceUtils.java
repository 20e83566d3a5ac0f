/*
 * Resolves a resource id from its type and name in the app's own package; getIdentifier gives 0
 * when no such resource exists.
 */
package com.veldeza.game.common.sdk.utils;

import android.content.Context;

/**
 * 按类型和名字查找应用的资源id
 */
public class ResourceUtils {

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

/*
 * Stand-in for the Unity engine (not rebuilt): each message meant for a game object is logged
 * under the tag "UnityPlayer" and printed.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String text) {
        String message = gameObject + "." + method + "(" + text + ")";
        Log.d("UnityPlayer", message);
        System.out.println(message);
    }
}

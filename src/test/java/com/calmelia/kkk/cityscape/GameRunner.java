/*
 * Helpers that start the game activity from a clean bridge. They read back, from Robolectric's
 * captured log, what a channel logged and what the game was sent.
 */
package com.calmelia.kkk.cityscape;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does (the application is already up) and reads what was logged.
 */
public class GameRunner {

    public static CityscapePlayerActivity start() throws ReflectiveOperationException {
        // The bridge keeps the first activity it saw, and Robolectric keeps statics between tests.
        Field instance = CityscapeSDKManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup runs create, start and resume, so the channel has seen the full startup by the
        // time the activity is returned.
        return Robolectric.buildActivity(CityscapePlayerActivity.class).setup().get();
    }

    public static List<String> logs(String tag) {
        // Runs work queued on the main thread first, so messages posted by the code under test are
        // logged before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The texts the Unity stand-in's GamePreload received for one method.
     */
    public static List<String> sent(String method) {
        String prefix = "GamePreload." + method + "(";
        List<String> texts = new ArrayList<>();
        for (String message : logs("UnityPlayer")) {
            if (message.startsWith(prefix)) {
                // Keeps the text between the prefix and the closing bracket, so
                // GamePreload.BeginGame({...}) yields {...}.
                texts.add(message.substring(prefix.length(), message.length() - 1));
            }
        }
        return texts;
    }
}

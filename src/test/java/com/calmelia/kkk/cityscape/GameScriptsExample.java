/*
 * Runs one pass of the calls the game scripts make, in their usual order from init to ads. It only
 * prints results and asserts nothing.
 */
package com.calmelia.kkk.cityscape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: starts the app and plays the game scripts' part; the Unity stand-in prints what
 * GamePreload receives. Run it with: mvn test -Dtest=GameScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample {

    @Test
    public void play() throws Exception {
        Activity activity = GameRunner.start();
        CityscapeSDKManager bridge = CityscapeSDKManager.getInstance();
        bridge.initSDK();
        bridge.getServerTimeStamp();
        bridge.pay(600, "gold_60");
        // An unknown order id with an empty code, to show how the bridge treats a finish it cannot
        // match.
        bridge.finishOrder("no-such-order", "");
        bridge.supplyOrder();
        bridge.eventUpload(new String[]{"stage", "3"}, "level_up");
        bridge.shareImageToPlatform(activity.getCacheDir() + "/screenshot.png", 3);
        bridge.showAd("daily_bonus");
        System.out.println("hasOpenNotification: " + bridge.hasOpenNotification());
        // Drains queued main-thread work so its output is printed before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Starts the channel layer with the application context when the process comes up, before
 * CityscapePlayerActivity begins forwarding its lifecycle to that same channel.
 */
package com.calmelia.kkk.cityscape;

import android.app.Application;

import com.veldeza.game.common.sdk.core.CommonSDKManager;

/**
 * The game's application: picks the configured channel before any activity starts.
 */
public class CityscapeApplication extends Application {

    /**
     * When false, the bridge inits no channel and uses the device clock.
     */
    public static boolean s_enableKKK = true;

    @Override
    public void onCreate() {
        super.onCreate();
        CommonSDKManager.newInstance().initApplication(this);
    }
}

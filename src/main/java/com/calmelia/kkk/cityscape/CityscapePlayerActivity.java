/*
 * Runs the Unity player and relays each lifecycle step, new intent, activity result and permission
 * result to CommonSDKManager. Each relay comes after the matching super call, so the channel sees
 * the activity already in that state. The back key goes to the channel first and falls back to the
 * default only when the channel declines it. The static field hands the latest instance to code
 * that has no activity of its own.
 */
package com.calmelia.kkk.cityscape;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;
import com.veldeza.game.common.sdk.core.CommonSDKManager;

/**
 * The game's activity: keeps itself for the bridge and hands its lifecycle to the channel.
 */
public class CityscapePlayerActivity extends UnityPlayerActivity {

    /**
     * Null until the first onCreate; after that it holds the most recently created instance.
     */
    private static Activity _currentActivity;

    public static Activity getCurrentActivity() {
        return _currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _currentActivity = this;
        CommonSDKManager.newInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonSDKManager.newInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CommonSDKManager.newInstance().onReStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonSDKManager.newInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonSDKManager.newInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonSDKManager.newInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonSDKManager.newInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonSDKManager.newInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonSDKManager.newInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommonSDKManager.newInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // A true return means the channel has dealt with the back press, so the default finish is
        // skipped. On false the activity finishes as usual, which the manager test sees as
        // isFinishing.
        if (!CommonSDKManager.newInstance().showExitView(this)) {
            super.onBackPressed();
        }
    }
}

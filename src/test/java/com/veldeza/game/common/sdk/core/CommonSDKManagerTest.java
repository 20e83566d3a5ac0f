/*
 * Checks that CommonSDKManager picks its channel from manifest meta-data and passes calls and
 * lifecycle events to it. channelFor writes the channel name and online flag, re-runs
 * initApplication and reads back which channel answered through getChannelSDKVersion. The
 * lifecycle test then drives a real activity and compares the channel's log and the callbacks a
 * Recorder collected.
 */
package com.veldeza.game.common.sdk.core;

import static com.calmelia.kkk.cityscape.GameRunner.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.calmelia.kkk.cityscape.CityscapePlayerActivity;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonSDKManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CommonSDKManager manager = CommonSDKManager.newInstance();

    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    private String channelFor(Object name, int isOnLine) {
        // An Integer name is stored with putInt, as Android does for number-like manifest values,
        // to show that such a name still selects its channel.
        if (name instanceof Integer) {
            metaData().putInt("CONSOLE_GAME_CHANNEL_NAME", (Integer) name);
        } else {
            metaData().putString("CONSOLE_GAME_CHANNEL_NAME", (String) name);
        }
        // The online flag chooses between a channel's online and offline variants, as the two
        // lines with the same name and flags 1 and 0 show.
        metaData().putInt("CONSOLE_GAME_IS_ON_LINE", isOnLine);
        manager.initApplication(app);
        // No activity is needed to ask which channel is active, so null is passed.
        return manager.getChannelSDKVersion(null);
    }

    @Test
    public void theConfiguredNamePicksTheChannel() {
        // Before any change the default channel is active, and an unknown name falls back to it.
        assertEquals("CommonSDKApiImplKkk stand-in", manager.getChannelSDKVersion(null));
        assertEquals("CommonSDKApiImplOppo stand-in", channelFor("oppo", 1));
        assertEquals("CommonSDKApiImplBaiduOnline stand-in", channelFor("baidu", 1));
        assertEquals("CommonSDKApiImplBaiduOffline stand-in", channelFor("baidu", 0));
        // Android keeps a number-like value such as "4399" as an int.
        assertEquals("CommonSDKApiImpl4399 stand-in", channelFor(4399, 1));
        assertEquals("CommonSDKApiImplKkk stand-in", channelFor("unknown", 1));
    }

    @Test
    public void theLifecycleAndCallsReachTheChannel() {
        channelFor("vivo", 1);
        ActivityController<CityscapePlayerActivity> controller = Robolectric.buildActivity(CityscapePlayerActivity.class).setup();
        Activity activity = controller.get();
        Recorder recorder = new Recorder();
        // A null initBean is accepted here; the answer arrives through the recorder.
        manager.initSdk(activity, null, recorder);
        manager.payHistory(activity, null);
        manager.rebate(activity, null);
        manager.role(activity, new CommonRoleBean());
        manager.gameFirstRecord(activity);
        manager.showAccountManager(activity);
        assertFalse(manager.getUserId(activity).isEmpty());
        controller.newIntent(new Intent("again"));
        activity.onRequestPermissionsResult(7, new String[]{"p"}, new int[]{0});
        // The channel declines the back press, so the activity finishes, as the last assertion
        // shows.
        activity.onBackPressed();
        // restart reaches the channel as onReStart followed by a second onStart.
        controller.pause().stop().restart().destroy();

        // Only initFinish, payHistory and rebate answer through the callback; role,
        // gameFirstRecord and showAccountManager are only logged.
        assertEquals(List.of("initFinish", "payHistory []", "rebateComplete {}"), recorder.calls);
        assertEquals(List.of("initApplication", "onCreate", "onStart", "onResume", "role", "gameFirstRecord",
                "showAccountManager", "onNewIntent Intent { act=again }", "onRequestPermissionsResult 7 [p]", "showExitView", "onPause", "onStop", "onReStart", "onStart", "onDestroy"), logs("CommonSDKApiImplVivo"));
        assertTrue(activity.isFinishing());
    }

    /** Records which callbacks the channel answered. */
    static class Recorder implements CommonSDKApiCallBack {
        final List<String> calls = new ArrayList<>();

        public void initFinish(String json) { calls.add("initFinish"); }
        public void payHistory(String json) { calls.add("payHistory " + json); }
        public void payComplete(String json) { calls.add("payComplete " + json); }
        public void rebateComplete(String json) { calls.add("rebateComplete " + json); }
        public void exchangeGift(String json) { calls.add("exchangeGift " + json); }
        public void adAwardSuccess(String json) { calls.add("adAwardSuccess " + json); }
        public void shareSuccess(String json) { calls.add("shareSuccess " + json); }
        public void changeAccount(String json) { calls.add("changeAccount " + json); }
    }
}

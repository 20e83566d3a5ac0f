/*
 * Switches the app to the ad-capable channel named in meta-data and follows a showAd call through
 * the channel's ad adapter to the game. Rewarded videos log load, present, show, reward and
 * dismiss, and they send OnAdAwardSuccess each time. Banners and interstitials only report show.
 * An empty ad unit fails with a toast, and a missing ad app id makes the ad init fail.
 */
package com.veldeza.game.common.channels.xiaomi.ad;

import static com.calmelia.kkk.cityscape.GameRunner.logs;
import static com.calmelia.kkk.cityscape.GameRunner.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calmelia.kkk.cityscape.CityscapeSDKManager;
import com.calmelia.kkk.cityscape.GameRunner;
import com.veldeza.game.common.sdk.core.CommonSDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Bundle metaData;
    private Activity activity;
    private CityscapeSDKManager bridge;

    @Before
    public void startOnTheMiChannel() throws Exception {
        // Edits the installed package's meta-data in place, which ConfigUtils reads again on each
        // lookup.
        metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("CONSOLE_GAME_CHANNEL_NAME", "mi");
        metaData.putString("CONSOLE_GAME_MI_AD_APP_ID", "2882303761");
        // Re-picks the channel from the new meta-data before GameRunner.start, so the activity's
        // lifecycle goes to that channel.
        CommonSDKManager.newInstance().initApplication(app);
        activity = GameRunner.start();
        bridge = CityscapeSDKManager.getInstance();
    }

    @Test
    public void aRewardVideoRewardsTheGame() {
        bridge.initSDK();
        bridge.showAd("scene1");

        // Indexes 4 and 5 come after the entries logged during startup.
        assertEquals(List.of("Mimo init success", "showAd scene1 0"), logs("CommonSDKApiImplXiaomi").subList(4, 6));
        // The last three entries come from SdkAdBase's notify methods, in show, reward, dismiss
        // order.
        assertEquals(List.of("onAdLoaded:1", "onAdPresent", "ad show", "ad reward", "ad dismissed"), logs("LogUtils"));
        assertEquals(List.of(""), sent("OnAdAwardSuccess"));

        bridge.showAd("scene2");
        assertEquals(List.of("", ""), sent("OnAdAwardSuccess"));
    }

    @Test
    public void bannersAndInterstitialsReportShow() {
        bridge.initSDK();
        CommonSDKManager.newInstance().showAd(activity, "banner1", 1, 0, 0, 0);
        CommonSDKManager.newInstance().showAd(activity, "interstitial1", 2, 0, 0, 0);

        assertEquals(List.of("ad show", "ad show"), logs("LogUtils"));
    }

    @Test
    public void anEmptyAdUnitFailsWithAToastAndNoReward() {
        bridge.initSDK();
        bridge.showAd("");

        assertEquals(List.of(), sent("OnAdAwardSuccess"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("播放广告失败:"));
    }

    @Test
    public void mimoInitFailureReachesTheListener() {
        metaData.remove("CONSOLE_GAME_MI_AD_APP_ID");
        // Without the app id the init fails, yet isMimoAvailable still reports true.
        bridge.initSDK();

        assertTrue(XiaomiAdAdapter.isMimoAvailable());
        assertTrue(logs("CommonSDKApiImplXiaomi").contains("Mimo init failed"));
    }
}

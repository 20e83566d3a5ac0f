/*
 * Stand-in for the Xiaomi channel's sign-in and billing service (not rebuilt): the 3K stand-in,
 * with ads through XiaomiAdAdapter and the Mimo stand-in.
 */
package com.veldeza.game.common.channels.xiaomi.core;

import android.app.Activity;

import com.veldeza.game.common.channels.xiaomi.ad.XiaomiAdAdapter;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.utils.ConfigUtils;
import com.veldeza.game.kkk.core.CommonSDKApiImplKkk;

public class CommonSDKApiImplXiaomi extends CommonSDKApiImplKkk {

    private XiaomiAdAdapter adAdapter;

    @Override
    public void initSdk(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack sdkApiCallBack) {
        super.initSdk(activity, initBean, sdkApiCallBack);
        adAdapter = new XiaomiAdAdapter(activity);
        adAdapter.setSdkApiCallBack(sdkApiCallBack);
        adAdapter.initSdk(ConfigUtils.getString(activity, "CONSOLE_GAME_MI_AD_APP_ID"),
                ConfigUtils.getString(activity, "CONSOLE_GAME_MI_AD_APP_KEY"),
                ConfigUtils.getString(activity, "CONSOLE_GAME_MI_AD_APP_TOKEN"), new XiaomiAdAdapter.AdInitListener() {
                    @Override
                    public void onSdkInitSuccess() {
                        log("Mimo init success");
                    }

                    @Override
                    public void onSdkInitFailed() {
                        log("Mimo init failed");
                    }
                });
    }

    /**
     * posId 0 shows a reward video for the scene id, 1 a banner, 2 an interstitial.
     */
    @Override
    public void showAd(Activity activity, String cpSceneId, int posId, int x, int y, int device) {
        log("showAd " + cpSceneId + " " + posId);
        if (posId == 0) {
            adAdapter.showRewardVideo(cpSceneId);
        } else if (posId == 1) {
            adAdapter.showBanner(cpSceneId);
        } else if (posId == 2) {
            adAdapter.showInterstitial(cpSceneId);
        }
    }
}

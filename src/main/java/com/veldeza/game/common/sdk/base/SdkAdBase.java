/*
 * Base for each channel's ad adapter. Subclasses report show, click, dismiss and reward through
 * the notify methods, and each method logs its event. A reward is also passed on to the channel's
 * callback as an empty JSON object.
 */
package com.veldeza.game.common.sdk.base;

import android.app.Activity;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;

/**
 * 广告适配基类：渠道的广告事件经这里上报，奖励回调给渠道的CommonSDKApiCallBack
 */
public abstract class SdkAdBase {

    protected Activity activity;
    private CommonSDKApiCallBack sdkApiCallBack;

    public SdkAdBase(Activity activity) {
        this.activity = activity;
    }

    /**
     * Handed in by the channel; notifyAdReward answers through it.
     */
    public void setSdkApiCallBack(CommonSDKApiCallBack sdkApiCallBack) {
        this.sdkApiCallBack = sdkApiCallBack;
    }

    // Banner margins in dp.
    protected int getBannerMarginLeft() {
        return 0;
    }

    protected int getBannerMarginTop() {
        return 0;
    }

    protected void notifyAdShow() {
        LogUtils.d("ad show");
    }

    protected void notifyAdClick() {
        LogUtils.d("ad click");
    }

    protected void notifyAdDismissed() {
        LogUtils.d("ad dismissed");
    }

    protected void notifyAdReward() {
        LogUtils.d("ad reward");
        // setSdkApiCallBack must have run before any reward is reported, because the callback
        // field starts out null.
        sdkApiCallBack.adAwardSuccess("{}");
    }
}

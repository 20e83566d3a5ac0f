/*
 * Carries each asynchronous channel answer back to the caller that passed it to initSdk, one JSON
 * text per event.
 */
package com.veldeza.game.common.sdk.core;

/**
 * 渠道回调，每个方法收到一段JSON文本
 */
public interface CommonSDKApiCallBack {

    void initFinish(String resultJson);

    void payHistory(String json);

    void payComplete(String json);

    void rebateComplete(String json);

    void exchangeGift(String json);

    void adAwardSuccess(String json);

    void shareSuccess(String json);

    void changeAccount(String json);
}

/*
 * Stand-in for Xiaomi's ad service (not rebuilt).
 */
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {

    void onAdLoaded(int count);

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();

    void onStimulateSuccess();

    void onAdDismissed();
}

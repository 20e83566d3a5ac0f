/*
 * Stand-in for Xiaomi's ad service (not rebuilt).
 */
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {

    void loadAndShow(String adUnitId);

    void load(String adUnitId);

    boolean isReady();

    void show();
}

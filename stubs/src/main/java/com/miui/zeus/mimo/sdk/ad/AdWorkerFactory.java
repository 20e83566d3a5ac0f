/*
 * Stand-in for Xiaomi's ad service (not rebuilt): its workers load at once (an empty ad unit id
 * fails), become ready, and on show present the ad; a reward video plays through. A recycled
 * worker is released and fails every load.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        return new AdWorker(null, listener, adType);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String adUnitId, AdType adType) {
        return new AdWorker(adUnitId, null, adType);
    }

    private static class AdWorker implements IAdWorker, IRewardVideoAdWorker {

        private final String boundAdUnitId;
        private final AdType adType;
        private MimoAdListener listener;
        private boolean ready;
        private boolean recycled;

        AdWorker(String adUnitId, MimoAdListener listener, AdType adType) {
            this.boundAdUnitId = adUnitId;
            this.listener = listener;
            this.adType = adType;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAndShow(String adUnitId) {
            load(adUnitId);
            if (ready) {
                show();
            }
        }

        @Override
        public void load(String adUnitId) {
            if (recycled || adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailed(recycled ? "worker recycled" : "empty ad unit id");
                return;
            }
            ready = true;
            listener.onAdLoaded(1);
        }

        @Override
        public void load() {
            load(boundAdUnitId);
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void recycle() {
            recycled = true;
            ready = false;
        }

        @Override
        public void show() {
            if (!ready) {
                return;
            }
            ready = false;
            listener.onAdPresent();
            if (adType == AdType.AD_REWARDED_VIDEO) {
                MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
                video.onVideoStart();
                video.onVideoComplete();
                video.onAdDismissed();
            }
        }
    }
}

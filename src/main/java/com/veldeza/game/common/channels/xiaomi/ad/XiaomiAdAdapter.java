/*
 * Bridges the Xiaomi Mimo ad SDK to the SdkAdBase event hooks for banner, interstitial and
 * rewarded video ads. Each ad type keeps one worker in a field, created on the first show call
 * with a listener that forwards presentation, click, dismissal and video completion to the
 * notifyAd methods of the base class. Loading runs asynchronously: the interstitial and video
 * listeners call show() from onAdLoaded, while the banner uses loadAndShow. initSdk and
 * showRewardVideo first probe for the SDK classes by reflection. SDK failures and thrown
 * exceptions are logged and reported to the player as toasts.
 */
package com.veldeza.game.common.channels.xiaomi.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.kkk.tools.DensityUtils;
import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.base.SdkAdBase;
import com.veldeza.game.common.sdk.widget.Toaster;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class XiaomiAdAdapter extends SdkAdBase {

    /**
     * The activity's android.R.id.content view; the banner host view is added to it and the
     * interstitial worker is given it as its parent.
     */
    private ViewGroup adContainer;
    /**
     * Created on the first showRewardVideo call and reset to null when a video is dismissed, so
     * every played video gets a new worker.
     */
    private IRewardVideoAdWorker rewardVideoAdWorker;
    /**
     * Created once and then reused for the adapter's lifetime; its listener shows the ad as soon
     * as a load completes.
     */
    private IAdWorker interstitialAdWorker;
    /**
     * Created once together with its host view, so later banner calls reuse the same view instead
     * of adding another.
     */
    private IAdWorker bannerAdWorker;

    public XiaomiAdAdapter(Activity activity) {
        super(activity);
        // Looked up a single time, so the activity must already have a window when the adapter is
        // constructed.
        adContainer = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void initSdk(final String appId, final String accessKey, String token, final AdInitListener listener) {
        // When the SDK classes are absent, neither callback of the listener is ever invoked, so a
        // caller waiting for the init result gets no answer.
        if (isMimoAvailable()) {
            MimoSdk.init(activity, appId, accessKey, token, new IMimoSdkListener() {
                @Override
                public void onSdkInitSuccess() {
                    listener.onSdkInitSuccess();
                }

                @Override
                public void onSdkInitFailed() {
                    listener.onSdkInitFailed();
                }
            });
        }
    }

    public void showBanner(final String adUnitId) {
        try {
            // Only the first call builds the FrameLayout host and attaches it to adContainer;
            // later calls go straight to loadAndShow.
            if (bannerAdWorker == null) {
                FrameLayout bannerAdView = new FrameLayout(activity);
                bannerAdWorker = AdWorkerFactory.getAdWorker(activity, bannerAdView, new MimoAdListener() {
                    @Override
                    public void onAdLoaded(int i) {
                    }

                    @Override
                    public void onAdFailed(String s) {
                        LogUtils.e("onAdFailed ：" + s);
                        Toaster.makeText(activity, "播放广告失败:" + s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdPresent() {
                        notifyAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        notifyAdClick();
                    }

                    @Override
                    public void onStimulateSuccess() {
                        LogUtils.d("onStimulateSuccess");
                    }

                    @Override
                    public void onAdDismissed() {
                        notifyAdDismissed();
                    }

                }, AdType.AD_BANNER);
                // The banner spans the full width with wrapped height, offset by the base class's
                // left and top margins, which are converted from dp to pixels.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.setMargins(DensityUtils.dip2px(activity, getBannerMarginLeft()), DensityUtils.dip2px(activity, getBannerMarginTop()), 0, 0);
                adContainer.addView(bannerAdView, flp);
            }

            // Runs on every call with the unit id passed this time, unlike the reward video, whose
            // id is fixed when its worker is made.
            bannerAdWorker.loadAndShow(adUnitId);
        } catch (Exception e) {
            // Exceptions from the SDK stop here, so the caller never sees them; the player only
            // gets a short toast.
            LogUtils.e(e);
            Toaster.makeText(activity, "播放失败!", Toast.LENGTH_SHORT).show();
        }

    }

    public void showInterstitial(final String adUnitId) {
        try {
            if (interstitialAdWorker == null) {
                interstitialAdWorker = AdWorkerFactory.getAdWorker(activity, adContainer, new MimoAdListener() {
                    @Override
                    public void onAdLoaded(int i) {
                        // The ad is shown here rather than in showInterstitial, so display waits
                        // for the asynchronous load; a failing show is only logged, with no toast.
                        try {
                            interstitialAdWorker.show();
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        LogUtils.e("onAdFailed ：" + s);
                        Toaster.makeText(activity, "播放广告失败:" + s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdPresent() {
                        notifyAdShow();
                    }

                    @Override
                    public void onAdClick() {
                        notifyAdClick();
                    }

                    @Override
                    public void onStimulateSuccess() {
                        LogUtils.d("onStimulateSuccess");
                    }

                    @Override
                    public void onAdDismissed() {
                        notifyAdDismissed();
                    }

                }, AdType.AD_INTERSTITIAL);
            }

            // A load is requested only when the worker holds no ready ad; display is then driven
            // by onAdLoaded above.
            if (!interstitialAdWorker.isReady()) {
                interstitialAdWorker.load(adUnitId);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            Toaster.makeText(activity, "播放失败!", Toast.LENGTH_SHORT).show();
        }

    }

    public void showRewardVideo(final String adUnitId) {
        // Unlike the banner and interstitial paths, this one checks that the SDK classes are
        // packaged before touching them.
        if (isMimoAvailable()) {
            try {
                if (rewardVideoAdWorker == null) {
                    // The ad unit id is bound to the worker when it is created, so calls made
                    // before its video is dismissed reuse that id whatever adUnitId they pass.
                    rewardVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(activity, adUnitId, AdType.AD_REWARDED_VIDEO);
                    rewardVideoAdWorker.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onAdLoaded(int i) {
                            LogUtils.d("onAdLoaded:" + i);
                            try {
                                rewardVideoAdWorker.show();
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {
                            LogUtils.e("onAdFailed:" + s);
                            Toaster.makeText(activity, "播放广告失败:" + s, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdPresent() {
                            LogUtils.d("onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            notifyAdClick();
                        }

                        // The show event is reported when playback starts, not on onAdPresent,
                        // which is only logged.
                        @Override
                        public void onVideoStart() {
                            notifyAdShow();
                        }

                        @Override
                        public void onVideoPause() {
                            LogUtils.d("onVideoPause");
                        }

                        @Override
                        public void onVideoComplete() {
                            // The reward is granted only when the video plays to its end; a
                            // dismissal before completion reports no reward.
                            notifyAdReward();
                        }

                        @Override
                        public void onStimulateSuccess() {
                            LogUtils.d("onStimulateSuccess");
                        }

                        @Override
                        public void onAdDismissed() {
                            notifyAdDismissed();
                            // The played worker is released, so the next call loads a fresh video.
                            rewardVideoAdWorker.recycle();
                            rewardVideoAdWorker = null;
                        }

                    });
                }

                // A ready worker is left alone here; otherwise the load result reaches onAdLoaded,
                // which shows the video.
                if (!rewardVideoAdWorker.isReady()) {
                    rewardVideoAdWorker.load();
                }
            } catch (Exception e) {
                LogUtils.e(e);
                Toaster.makeText(activity, "播放失败!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when isMimoAvailable finds a missing class, telling the player that this
            // build lacks Xiaomi ads.
            Toaster.makeText(activity, "广告加载失败，当前包体未包含小米广告!", Toast.LENGTH_SHORT).show();
        }
    }

    // Checks whether the Mimo ad SDK classes are packaged with the app.
    public static boolean isMimoAvailable(){
        boolean mimoAvailable=true;
        try {
            // The lookups run in order and the first missing class jumps to the catch; only
            // ClassNotFoundException is caught, so other loading errors propagate to the caller.
            Class.forName("com.miui.zeus.mimo.sdk.MimoSdk");
            Class.forName("com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker");
            Class.forName("com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener");
            Class.forName("com.miui.zeus.mimo.sdk.ad.AdWorkerFactory");
        } catch (ClassNotFoundException e) {
            mimoAvailable=false;
       }
        return mimoAvailable;
    }

    /**
     * Receives the SDK initialization result passed through from the IMimoSdkListener created in
     * initSdk.
     */
    public interface AdInitListener {
        void onSdkInitSuccess();

        void onSdkInitFailed();
    }

}

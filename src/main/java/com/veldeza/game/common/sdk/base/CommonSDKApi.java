/*
 * Lists what one channel must provide: the application and activity lifecycle hooks, then the
 * game-facing calls for init, pay, ads, roles, gifts, rebates, sharing and events. Calls that
 * produce a result answer through the CommonSDKApiCallBack handed to initSdk rather than by return
 * value, since no other method takes a callback. Only the version, user id and exit queries return
 * directly.
 */
package com.veldeza.game.common.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;

/**
 * 渠道接口，每个渠道实现一份，由CommonSDKManager调用
 */
public interface CommonSDKApi {

    void initApplication(Application application);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onReStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Answers through sdkApiCallBack.initFinish. The tests show its JSON carrying data.timestamp
     * and data.user_id, and they treat a reply without user_id as a failed init.
     */
    void initSdk(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack sdkApiCallBack);

    void payHistory(Activity activity, CommonPayInfoBean payInfoBean);

    String getCommonSDKVersion(Activity activity);

    String getChannelSDKVersion(Activity activity);

    void gameFirstRecord(Activity activity);

    String getUserId(Activity activity);

    void pay(Activity activity, CommonPayInfoBean payInfoBean);

    /**
     * posId picks the ad kind: the tests send 0 for a rewarded video, 1 for a banner and 2 for an
     * interstitial.
     */
    void showAd(Activity activity, String cpSceneId, int posId, int x, int y, int device);

    void showFAQS(Activity activity);

    void showAccountManager(Activity activity);

    void role(Activity activity, CommonRoleBean commonRoleBean);

    void useGift(Activity activity, String cpGiftCode);

    boolean showExitView(Activity activity);

    void deliveryNotice(Activity activity, String tradeNo, String secret_code);

    void supplyOrder(Activity activity);

    void rebate(Activity activity, CommonRebateBean commonRebateBean);

    void share(Activity activity, CommonShareInfoBean commonShareInfoBean);

    void eventUpload(Activity activity, String eventName, String... args);

    void showMain(Activity activity);
}

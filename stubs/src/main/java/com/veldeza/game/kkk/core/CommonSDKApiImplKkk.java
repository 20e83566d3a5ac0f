/*
 * Stand-in for the 3K channel's sign-in, billing and ad service (not rebuilt), which the other
 * channels' stand-ins extend. Each call is logged under the class's simple name. Sign-in makes a
 * guest id once; payments answer unpaid unless a test's own call to setPaid has said otherwise.
 */
package com.veldeza.game.kkk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.veldeza.game.common.sdk.base.CommonSDKApi;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CommonSDKApiImplKkk implements CommonSDKApi {

    private static boolean paid;

    private CommonSDKApiCallBack callBack;
    // order id -> the order with the secret code that supplyOrder answers
    private final Map<String, JSONObject> undelivered = new LinkedHashMap<>();
    private final JSONArray history = new JSONArray();

    /**
     * For tests only: whether pay answers as paid.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    protected void log(String text) {
        Log.d(getClass().getSimpleName(), text);
    }

    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public void initApplication(Application application) {
        log("initApplication");
    }

    @Override
    public void onCreate(Activity activity) {
        log("onCreate");
    }

    @Override
    public void onStart(Activity activity) {
        log("onStart");
    }

    @Override
    public void onReStart(Activity activity) {
        log("onReStart");
    }

    @Override
    public void onResume(Activity activity) {
        log("onResume");
    }

    @Override
    public void onPause(Activity activity) {
        log("onPause");
    }

    @Override
    public void onStop(Activity activity) {
        log("onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    @Override
    public void initSdk(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack sdkApiCallBack) {
        callBack = sdkApiCallBack;
        callBack.initFinish(json("data", json("user_id", getUserId(activity),
                "timestamp", System.currentTimeMillis() / 1000)).toString());
    }

    @Override
    public void payHistory(Activity activity, CommonPayInfoBean payInfoBean) {
        callBack.payHistory(history.toString());
    }

    @Override
    public String getCommonSDKVersion(Activity activity) {
        return "common SDK stand-in";
    }

    @Override
    public String getChannelSDKVersion(Activity activity) {
        return getClass().getSimpleName() + " stand-in";
    }

    @Override
    public void gameFirstRecord(Activity activity) {
        log("gameFirstRecord");
    }

    /**
     * A guest id, made once and kept in SharedPreferences.
     */
    @Override
    public String getUserId(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("kkk_stand_in", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = "guest_" + newId();
            preferences.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    /**
     * Unpaid: logs only. Paid: answers payComplete, and the order stays undelivered until
     * deliveryNotice names it.
     */
    @Override
    public void pay(Activity activity, CommonPayInfoBean payInfoBean) {
        log("pay " + payInfoBean.getAmount() + " " + payInfoBean.getCpProductID() + (paid ? " paid" : " unpaid"));
        if (!paid) {
            return;
        }
        String orderId = newId();
        JSONObject order = json("order_id", orderId, "cp_product_id", payInfoBean.getCpProductID());
        undelivered.put(orderId, json("order_id", orderId, "cp_product_id", payInfoBean.getCpProductID(),
                "secret_code", newId()));
        history.put(order);
        callBack.payComplete(order.toString());
    }

    @Override
    public void showAd(Activity activity, String cpSceneId, int posId, int x, int y, int device) {
        log("showAd " + cpSceneId + " " + posId);
        callBack.adAwardSuccess(json("cp_scene_id", cpSceneId).toString());
    }

    @Override
    public void showFAQS(Activity activity) {
        log("showFAQS");
    }

    @Override
    public void showAccountManager(Activity activity) {
        log("showAccountManager");
    }

    @Override
    public void role(Activity activity, CommonRoleBean commonRoleBean) {
        log("role");
    }

    @Override
    public void useGift(Activity activity, String cpGiftCode) {
        callBack.exchangeGift(json("gift_cfg", new JSONArray().put(json("gift_id", cpGiftCode, "gift_num", 1))).toString());
    }

    @Override
    public boolean showExitView(Activity activity) {
        log("showExitView");
        return false;
    }

    @Override
    public void deliveryNotice(Activity activity, String tradeNo, String secret_code) {
        log("deliveryNotice " + tradeNo + " " + secret_code);
        undelivered.remove(tradeNo);
    }

    /**
     * Answers payComplete again for each undelivered order, with a secret code made for it.
     */
    @Override
    public void supplyOrder(Activity activity) {
        log("supplyOrder");
        for (JSONObject order : undelivered.values()) {
            callBack.payComplete(order.toString());
        }
    }

    @Override
    public void rebate(Activity activity, CommonRebateBean commonRebateBean) {
        callBack.rebateComplete("{}");
    }

    @Override
    public void share(Activity activity, CommonShareInfoBean commonShareInfoBean) {
        log("share channel=" + commonShareInfoBean.getShareChannel() + " type=" + commonShareInfoBean.getShareType()
                + " path=" + commonShareInfoBean.getLocalImgUrl() + " bitmap=" + (commonShareInfoBean.getBitmap() != null));
        callBack.shareSuccess(json("share_channel", commonShareInfoBean.getShareChannel()).toString());
    }

    @Override
    public void eventUpload(Activity activity, String eventName, String... args) {
        log("eventUpload " + eventName + " " + Arrays.toString(args));
    }

    @Override
    public void showMain(Activity activity) {
        log("showMain");
    }
}

/*
 * Bridges the Unity game to the common channel SDK. Public methods post their work to the main
 * looper of the activity captured in getInstance, call CommonSDKManager, and report back through
 * UnityPlayer.UnitySendMessage to the GamePreload object. intervalInitSdk registers the one
 * callback object whose handlers turn SDK JSON (init result, payment, gift exchange, ad reward)
 * into Unity messages such as BeginGame, OnPaySuccess and OnGiftSuccess. The init result stores
 * the timestamp and user id that initOver and getServerTimeStamp later send to Unity. Two counters
 * let initialisation and its callback each go through once; later attempts only show an alert.
 */
package com.calmelia.kkk.cityscape;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.core.CommonSDKManager;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;
import com.icesimba.sdkplay.utils.NotificationUtils;
import com.unity3d.player.UnityPlayer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityscapeSDKManager {
    /**
     * Counts intervalInitSdk calls that passed the s_enableKKK check; only the call that makes it
     * 1 reaches the SDK.
     */
    private int _initCount;
    /**
     * Counts initFinish results that parsed without error; only the one that makes it 1 leads to
     * initOver.
     */
    private int _initCallbackCount;
    /**
     * Set only when getInstance first creates the singleton; every posted task, dialog and SDK
     * call in this class uses this same activity.
     */
    private static Activity _activity;
    private static CityscapeSDKManager _instance;
    /**
     * Decimal string of data.timestamp from the init result; it stays null until initFinish parses
     * successfully.
     */
    private String _timeStamp;
    /**
     * data.user_id from the init result, sent to Unity inside the BeginGame payload.
     */
    private String _userId;
    /**
     * Creates the singleton lazily on the first call and captures the current activity at that
     * moment.
     */
    public static CityscapeSDKManager getInstance()
    {
        if( _instance == null)
        {
            _instance = new CityscapeSDKManager();
            _activity = CityscapePlayerActivity.getCurrentActivity();
        }
        return _instance;
    }

    private void initOver()
    {

        // Posting runs the Unity notification on the activity's main thread, whichever thread
        // delivered initFinish.
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                JSONObject initData = new JSONObject();
                try {
                    initData.put("user_id", _userId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("KKK", "initSDK(),initData:" + initData.toString());
                // Sends a payload such as {"user_id":"abc"}, built from the value that initFinish
                // just stored.
                UnityPlayer.UnitySendMessage("GamePreload", "BeginGame", initData.toString());
            }
        });
    }

    /**
     * Only reports the state: it shows an alert with both counters, and its OK button does nothing
     * beyond closing the dialog.
     */
    private void tooMuchInit()
    {
        Log.d("KKK","cityscapeSDKManager::初始化太多次，有问题");

        new AlertDialog.Builder(_activity)
                .setTitle("提示")
                .setMessage("初始化次数过多，当前是第"+_initCount+"次初始化,第"+_initCallbackCount+"次回调")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * Same alert as tooMuchInit, used when the SDK delivers a second successful init result;
     * initOver is not run again.
     */
    private void tooMuchInitCallback()
    {
        Log.d("KKK","cityscapeSDKManager::初始化回调太多次，有问题");

        new AlertDialog.Builder(_activity)
                .setTitle("提示")
                .setMessage("初始化回调次数过多，当前是第"+_initCount+"次初始化,第"+_initCallbackCount+"次回调")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * Logs each argument and then forwards the event name and the array to the SDK on the main
     * thread.
     */
    public void eventUpload(String[] args, final String eventName)
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            // @RequiresApi is only a lint marker; it does not stop this code from running on older
            // API levels.
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void run() {
                Log.d("KKK", "eventUpload(),eventName=" + eventName );
                for(int i=0; i< args.length; i++)
                {
                    Log.d("KKK","eventUpload()array: " +i +":"+ args[i]);
                }
                CommonSDKManager.newInstance().eventUpload(_activity,eventName,args);
            }
        });
    }

    /**
     * Confirms delivery of an order that came with a secret code, which matches the
     * OnFillOrderSuccess path in payComplete.
     */
    public void finishOrder(String orderId, final String secretCode)
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK","finishOrder(),orderId=" + orderId + ",secretCode=" + secretCode);
                CommonSDKManager.newInstance().deliveryNotice(_activity, orderId, secretCode);
            }
        });
    }

    /**
     * Same delivery notice with an empty secret code, which matches orders that Unity received
     * through OnPaySuccess.
     */
    public void finishOrder(String orderId)
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK","finishOrder(),orderId=" + orderId);
                CommonSDKManager.newInstance().deliveryNotice(_activity, orderId, "");
            }
        });
    }

    /**
     * Answers asynchronously through OnKKKServerTimeStamp rather than through a return value.
     */
    public void getServerTimeStamp()
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // When s_enableKKK is false, intervalInitSdk returns early and no server time is
                // ever stored, so local epoch seconds are sent instead.
                if(!CityscapeApplication.s_enableKKK)
                {
                    // Example: 1700000000123 ms is divided by 1000 and cast to int, which gives
                    // the string "1700000000".
                    String curTime = String.valueOf((int)(System.currentTimeMillis()/1000));
                    Log.d("KKK","getServerTimeStamp(),Use local time,timeStamp=" + curTime);
                    UnityPlayer.UnitySendMessage("GamePreload","OnKKKServerTimeStamp",curTime);

                }else
                {
                    // Sends the value stored by initFinish; until that callback succeeds,
                    // _timeStamp is still null.
                    Log.d("KKK", "getServerTimeStamp(),timeStamp=" +_timeStamp);
                    UnityPlayer.UnitySendMessage("GamePreload","OnKKKServerTimeStamp",_timeStamp);
                }
            }
        });
    }

    /**
     * Runs directly on the caller's thread instead of being posted, so that it can return the
     * result synchronously.
     */
    public boolean hasOpenNotification()
    {
        boolean isOpen = NotificationUtils.isNotificationEnabled(_activity);
        Log.d("KKK", "hasOpenNotification()," + isOpen);
        return isOpen;
    }

    public void initSDK()
    {
       intervalInitSdk();
    }

    public void intervalInitSdk()
    {
        // With s_enableKKK false, the SDK is never initialised and Unity receives no BeginGame
        // from this class.
        if (!CityscapeApplication.s_enableKKK) {
            return;
        }

        // The counter goes up before the check, so a second call sees 2 and only shows the dialog;
        // the SDK init is attempted at most once.
        ++_initCount;

        if(_initCount >1)
        {
            tooMuchInit();
            return;
        }

        // Every SDK result handled below arrives through this single callback object.
        CommonSDKManager.newInstance().initSdk(_activity, new CommonInitBean(), new CommonSDKApiCallBack() {
            @Override
            public void initFinish(String resultJson) {
                Log.d("KKK", "initFinish:" + resultJson);

                try {
                    // Expects a shape like {"data":{"timestamp":1700000000,"user_id":"abc"}}; a
                    // missing "data" object also ends in the catch block.
                    JSONObject result = new JSONObject(resultJson);
                    JSONObject data = result.getJSONObject("data");
                    // data.timestamp and data.user_id are both required. If either is missing, a
                    // JSONException is caught below: Unity gets no BeginGame and the player is told.
                    long timestamp = data.getLong("timestamp");
                    _timeStamp = String.valueOf(timestamp);
                    _userId = data.getString("user_id");

                    // This counter goes up only after both fields have parsed, so a malformed
                    // result is not counted as a callback.
                    ++_initCallbackCount;
                    if(_initCallbackCount > 1)
                    {
                        tooMuchInitCallback();
                    }else
                    {
                        initOver();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // _initCount stays at 1 after a failure, so a later intervalInitSdk call shows
                    // the too-many dialog instead of retrying.
                    new AlertDialog.Builder(_activity)
                            .setTitle("提示")
                            .setMessage("初始化失败，请重启游戏")
                            .setPositiveButton("确定", null).create().show();
                }
            }

            @Override
            public void payHistory(String json) {
                Log.d("KKK", "payHistory:" + json);
            }

            @Override
            public void payComplete(String json) {
                // Posted to the main thread, like the other handlers that send messages to Unity.
                new Handler(_activity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("KKK", "payComplete:" + json);
                        try {
                            JSONObject info = new JSONObject(json);
                            String secretCode = null;
                            // A missing key leaves secretCode null, and so does the absence of any
                            // value to read; both cases take the OnPaySuccess branch.
                            if (info.has("secret_code")) {
                                secretCode =info.getString("secret_code");
                                Log.d("KKK", "has secret code:" + secretCode);
                            } else {
                                //没有订单码
                                Log.d("KKK", "no secret code");
                            }

                            // Example: order_id "A1", cp_product_id "p9" and secret_code "x" send
                            // "A1|p9|x"; with an empty or missing code, "A1|p9" goes to
                            // OnPaySuccess. A missing order_id or cp_product_id throws
                            // JSONException and nothing is sent.
                            if (secretCode != null && !secretCode.isEmpty()) {
                                Log.d("KKK", "Call unity OnFillOrderSuccess");
                                UnityPlayer.UnitySendMessage("GamePreload","OnFillOrderSuccess",
                                        String.format("%s|%s|%s", info.getString("order_id"),
                                                info.getString("cp_product_id"),secretCode));

                            } else {
                                Log.d("KKK", "Call unity PaySuccess");
                                UnityPlayer.UnitySendMessage("GamePreload","OnPaySuccess",
                                        String.format("%s|%s", info.getString("order_id"),
                                                info.getString("cp_product_id")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void rebateComplete(String json) {
                Log.d("KKK", "rebateComplete:" + json);

            }

            @Override
            public void exchangeGift(String json) {
                Log.d("KKK", "exchangeGift:" + json);

                // Converts each gift_cfg entry such as {"gift_id":"7","gift_num":2} into
                // {"id":7,"num":2} for Unity.
                new Handler(_activity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(json);
                            JSONArray giftConfigs = object.getJSONArray("gift_cfg");
                            JSONArray gifts = new JSONArray();

                            for(int i =0;i<giftConfigs.length();i++)
                            {
                                JSONObject gift = new JSONObject();
                                // gift_id arrives as a string and is parsed to int; a non-numeric
                                // value throws NumberFormatException, which the JSONException
                                // catch below does not handle.
                                gift.put("id",Integer.parseInt(((JSONObject) giftConfigs.get(i)).getString("gift_id"))) ;
                                gift.put("num",((JSONObject) giftConfigs.get(i)).getInt("gift_num")) ;
                                gifts.put(gift);
                            }

                            Log.d("KKK","礼物兑换完毕"+gifts.toString());

                            // Example result: [{"id":7,"num":2}]. An empty gift_cfg array sends
                            // "[]".
                            UnityPlayer.UnitySendMessage("GamePreload","OnGiftSuccess",gifts.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void adAwardSuccess(String json) {
                Log.d("KKK", "adAwardSuccess:" + json);

                new Handler(_activity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        Log.d("KKK","广告播放完毕");
                        // The SDK's json is only logged; Unity receives an empty string.
                        UnityPlayer.UnitySendMessage("GamePreload","OnAdAwardSuccess","");
                    }
                });
            }

            @Override
            public void shareSuccess(String json) {
                Log.d("KKK", "shareSuccess:" + json);

            }

            @Override
            public void changeAccount(String json) {
                Log.d("KKK", "changeAccount:" + json);
            }
        });
    }

    /**
     * The SDK receives the amount as a decimal string, with an empty notify URL and empty callback
     * info.
     */
    public void pay(final int amount, final String cpProductID)
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK","pay(),amont:"+ amount +"id:"+cpProductID);
                CommonPayInfoBean commonPayInfoBean = new CommonPayInfoBean();
                commonPayInfoBean.setAmount(String.valueOf(amount));
                commonPayInfoBean.setCpProductID(cpProductID);
                commonPayInfoBean.setNotifyUrl("");
                commonPayInfoBean.setCallbackInfo("");
                CommonSDKManager.newInstance().pay(_activity, commonPayInfoBean);
            }
        });
    }

    public void showFAQs()
    {
       new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Log.d("KKK","showFAQs()");
                CommonSDKManager.newInstance().showFAQS(_activity);
            }
        });
    }

    public void showMain() {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CommonSDKManager.newInstance().showMain(_activity);
            }
        });
    }

    public void supplyOrder()
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK", "supplyOrder()" );
                CommonSDKManager.newInstance().supplyOrder(_activity);
            }
        });

    }

    public void shareImageToPlatform(final String path, final int shareChannel)
    {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK", "shareImageToPlatform,path=" + path + ",shareChannel=" + shareChannel);

                CommonShareInfoBean commonShareInfoBean = new CommonShareInfoBean();
                commonShareInfoBean.setShareChannel(shareChannel);
                // Share type 2 is what the adjacent comment marks as an image share.
                commonShareInfoBean.setShareType(2); //分享类型：图片

                if(shareChannel == 3)
                {
                    //渠道3传本地图片路径，其他渠道传Bitmap
                    commonShareInfoBean.setLocalImgUrl(path);
                }else
                {
                    // If the file is missing it is logged and no bitmap is set.
                    // BitmapFactory.decodeStream returns null for data it cannot decode, so the
                    // bean may hold a null bitmap.
                    try (FileInputStream stream = new FileInputStream(path)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        commonShareInfoBean.setBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        Log.d("HelloMeow","not found file.path:" + path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The share call runs even when reading the image failed.
                CommonSDKManager.newInstance().share(_activity, commonShareInfoBean);
            }
        });
    }

    /**
     * Runs on the caller's thread, without the main-looper post used by the other SDK calls.
     */
    public void showAskNotification()
    {
        Log.d("KKK","showAskNotification()");
        NotificationUtils.openPush(_activity);
    }

    public void showAd(final String cpSceneId) {
        new Handler(_activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("KKK","showAd(),cpSceneId=" +cpSceneId);
                // Position id, x, y and device are always passed as 0.
                CommonSDKManager.newInstance().showAd(_activity,cpSceneId,0,0,0,0);
            }
        });
    }
}

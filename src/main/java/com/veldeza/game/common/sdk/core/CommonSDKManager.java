/*
 * Routes every SDK operation to one channel implementation chosen from configuration.
 * initApplication reads CONSOLE_GAME_CHANNEL_NAME and CONSOLE_GAME_IS_ON_LINE through ConfigUtils,
 * builds the matching CommonSDKApi, stores it in sdkApi and initialises it with the Application.
 * Every other public method passes its arguments unchanged to that stored object and returns its
 * result where it has one. One shared instance comes from a holder class, so all callers use the
 * implementation chosen at application start. A forwarding method called before initApplication
 * dereferences a null sdkApi.
 */
package com.veldeza.game.common.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.veldeza.game.common.channels.baidu.core.CommonSDKApiImplBaiduOffline;
import com.veldeza.game.common.channels.baidu.core.CommonSDKApiImplBaiduOnline;
import com.veldeza.game.common.channels.bilibili.core.CommonSDKApiImplBilibili;
import com.veldeza.game.common.channels.guopan.core.CommonSDKApiImplGuopan;
import com.veldeza.game.common.channels.huawei.core.CommonSDKApiImplHuawei;
import com.veldeza.game.common.channels.leidian.core.CommonSDKApiImplLeidian;
import com.veldeza.game.common.channels.lenovo.core.CommonSDKApiImplLenovo;
import com.veldeza.game.common.channels.m4399.core.CommonSDKApiImpl4399;
import com.veldeza.game.common.channels.meizu.core.CommonSDKApiImplMeizu;
import com.veldeza.game.common.channels.oppo.core.CommonSDKApiImplOppo;
import com.veldeza.game.common.channels.qihoo.core.CommonSDKApiImplQihoo;
import com.veldeza.game.common.channels.samsung.core.CommonSDKApiImplSamsung;
import com.veldeza.game.common.channels.uc.core.CommonSDKApiImplUc;
import com.veldeza.game.common.channels.vivo.core.CommonSDKApiImplVivo;
import com.veldeza.game.common.channels.xiaomi.core.CommonSDKApiImplXiaomi;
import com.veldeza.game.common.channels.ysdk.core.CommonSDKApiImplYsdk;
import com.veldeza.game.common.sdk.base.CommonSDKApi;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;
import com.veldeza.game.common.sdk.utils.ConfigUtils;
import com.veldeza.game.kkk.core.CommonSDKApiImplKkk;

/**
 * 中间层管理，可以根据不同情况调用相应渠道
 */
public class CommonSDKManager  {


    /**
     * The JVM initialises this nested class on the first newInstance call, so the single instance
     * is created then, without explicit locking.
     */
    private static class SingletonHolder {
        public static CommonSDKManager instance = new CommonSDKManager();
    }

    /**
     * Null until initApplication runs; each initApplication call replaces it with a newly built
     * implementation.
     */
    private CommonSDKApi sdkApi;

    private CommonSDKManager() {
    }

    /**
     * Channel names are compared with case-sensitive equals. "3k", "taptap" and any unrecognised
     * name all get the Kkk implementation, and only "baidu" looks at isOnLine.
     */
    private CommonSDKApi getSdkApi(Context context) {
        String channelName = ConfigUtils.getString(context, "CONSOLE_GAME_CHANNEL_NAME");
        int isOnLine = ConfigUtils.getInt(context, "CONSOLE_GAME_IS_ON_LINE");
        CommonSDKApi api = null;

        if (channelName.equals("3k") || channelName.equals("taptap")) {
            //默认3K
            api = new CommonSDKApiImplKkk();

        }else if (channelName.equals("oppo")){
            //OPPO
            api = new CommonSDKApiImplOppo();
        }else if (channelName.equals("vivo")){
            //VIVO
            api = new CommonSDKApiImplVivo();
        }else if (channelName.equals("qq")){
            //qq
            api = new CommonSDKApiImplYsdk();
        }else if (channelName.equals("uc")){
            //UC
            api = new CommonSDKApiImplUc();
        }else if (channelName.equals("4399")){
            //4399
            api = new CommonSDKApiImpl4399();
        }else if (channelName.equals("mi")){
            //小米
            api = new CommonSDKApiImplXiaomi();
        }else if (channelName.equals("bilibili")){
            //BILIBILI
            api = new CommonSDKApiImplBilibili();
        }else if (channelName.equals("meizu")){
            //meizu
            api = new CommonSDKApiImplMeizu();
        }else if (channelName.equals("360")){
            //360
            api = new CommonSDKApiImplQihoo();
        }else if (channelName.equals("baidu")){
            //百度
            if (isOnLine==1){
                api = new CommonSDKApiImplBaiduOnline();
            }else {
                api = new CommonSDKApiImplBaiduOffline();
            }
        }else if (channelName.equals("huawei")){
            //华为
            api = new CommonSDKApiImplHuawei();
        }else if (channelName.equals("lenovo")){
            //联想
            api = new CommonSDKApiImplLenovo();
        }else if (channelName.equals("guopan")){
            //果盘
            api = new CommonSDKApiImplGuopan();
        }else if (channelName.equals("samsung")){
            //三星
            api = new CommonSDKApiImplSamsung();
        }else if (channelName.equals("leidian")){
            //雷电
            api = new CommonSDKApiImplLeidian();
        }else {
            //默认3K
            api = new CommonSDKApiImplKkk();
        }

        return api;
    }

    /**
     * Despite the name, this returns the same object on every call.
     */
    public static CommonSDKManager newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before any other method here, because it is the only place in this class that
     * assigns sdkApi.
     */
    public void initApplication(Application application) {
        sdkApi = getSdkApi(application);
        sdkApi.initApplication(application);
    }

    public void onStop(Activity activity) {
        sdkApi.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        sdkApi.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        sdkApi.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sdkApi.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        sdkApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void initSdk(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack sdkApiCallBack) {
        sdkApi.initSdk(activity, initBean, sdkApiCallBack);
    }

    public void payHistory(Activity activity, CommonPayInfoBean payInfoBean) {
        sdkApi.payHistory(activity, payInfoBean);
    }

    public String getCommonSDKVersion(Activity activity) {
        return sdkApi.getCommonSDKVersion(activity);
    }

    public String getChannelSDKVersion(Activity activity) {
        return sdkApi.getChannelSDKVersion(activity);
    }

    /**
     * 启动页第一次启动方法回调
     */
    public void gameFirstRecord(Activity activity) {
        sdkApi.gameFirstRecord(activity);
    }

    /**
     * Activity生命周期的OnCreate方法使用
     */
    public void onCreate(Activity activity) {
        sdkApi.onCreate(activity);
    }


    /**
     * Activity生命周期的OnStart方法使用
     */
    public void onStart(Activity activity) {
        sdkApi.onStart(activity);
    }


    /**
     * Activity生命周期的 OnResume方法使用
     */
    public void onResume(Activity activity) {
        sdkApi.onResume(activity);
    }


    /**
     * Activity生命周期的OnPause方法使用
     */
    public void onPause(Activity activity) {
        sdkApi.onPause(activity);
    }


    /**
     * Activity生命周期的onRestart方法使用
     */
    public void onReStart(Activity activity) {
        sdkApi.onReStart(activity);
    }


    /**
     * 获得渠道userId
     */
    public String getUserId(Activity activity){
        return sdkApi.getUserId(activity);
    }



    /**
     * 发起支付
     */
    public void pay(Activity activity, CommonPayInfoBean payInfoBean) {
        sdkApi.pay(activity, payInfoBean);
    }


    /**
     * 显示广告
     */
    public void showAd(Activity activity, String cpSceneId, int posId, int x, int y, int device) {
        sdkApi.showAd(activity, cpSceneId, posId, x, y, device);
    }

    /**
     * 显示FAQ界面
     */
    public void showFAQS(Activity activity) {
        sdkApi.showFAQS(activity);
    }

    /**
     * 显示账户管理
     */
    public void showAccountManager(Activity activity) {
        sdkApi.showAccountManager(activity);
    }

    /**
     * 角色上报
     */
    public void role(Activity activity, CommonRoleBean commonRoleBean) {
        sdkApi.role(activity, commonRoleBean);
    }

    /**
     * 游戏礼包时使用
     */
    public void useGift(Activity activity, String cpGiftCode) {
        sdkApi.useGift(activity, cpGiftCode);
    }

    /**
     * 显示退出界面
     */
    public boolean showExitView(Activity activity) {
        // Returns whatever the selected channel implementation reports; this layer adds no
        // default.
        return sdkApi.showExitView(activity);
    }


    /**
     * 交易完成调用
     */
    public void deliveryNotice(Activity activity, String tradeNo, String secret_code) {
        // CityscapeSDKManager passes an empty secret_code for orders that had none.
        sdkApi.deliveryNotice(activity, tradeNo, secret_code);
    }

    /**
     * 补单接口
     */
    public void supplyOrder(Activity activity) {
        sdkApi.supplyOrder(activity);
    }

    /**
     * 返利
     */
    public void rebate(Activity activity, CommonRebateBean commonRebateBean) {
        sdkApi.rebate(activity, commonRebateBean);
    }

    /**
     * 分享
     */
    public void share(Activity activity, CommonShareInfoBean commonShareInfoBean) {
        sdkApi.share(activity, commonShareInfoBean);
    }

    /**
     * 事件上传接口
     * @param eventName 事件名
     * @param args 参数列表
     */
    public void eventUpload(Activity activity,String eventName, String... args)
    {
        // A String[] passed as args is used directly as the varargs array, so a caller's array
        // reaches the implementation unchanged.
        sdkApi.eventUpload(activity,eventName,args);
    }

    /**
     * 显示主界面
     */
    public void showMain(Activity activity) {

        sdkApi.showMain(activity);
    }
}

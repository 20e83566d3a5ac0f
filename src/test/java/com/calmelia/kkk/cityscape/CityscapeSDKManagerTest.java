/*
 * Drives CityscapeSDKManager as the game scripts would, against the default channel. It checks
 * what the bridge sends back to the game through GamePreload and what the channel logs. Each test
 * starts a fresh bridge and activity through GameRunner, and reset puts back the two statics a
 * test may flip. Failures the bridge reports appear as alert dialogs, read through
 * latestDialogMessage.
 */
package com.calmelia.kkk.cityscape;

import static com.calmelia.kkk.cityscape.GameRunner.logs;
import static com.calmelia.kkk.cityscape.GameRunner.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.core.CommonSDKManager;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.kkk.core.CommonSDKApiImplKkk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityscapeSDKManagerTest {

    /**
     * Log tag of the default channel, whose entries channelLogs filters.
     */
    private static final String CHANNEL = "CommonSDKApiImplKkk";

    private Activity activity;
    private CityscapeSDKManager bridge;

    @Before
    public void start() throws Exception {
        activity = GameRunner.start();
        bridge = CityscapeSDKManager.getInstance();
    }

    @After
    public void reset() {
        // Statics outlive a test under Robolectric, so a test that turns the channel off or marks
        // orders paid would otherwise leak into the next one.
        CityscapeApplication.s_enableKKK = true;
        CommonSDKApiImplKkk.setPaid(false);
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static List<String> channelLogs(String prefix) {
        List<String> found = new ArrayList<>();
        for (String message : logs(CHANNEL)) {
            if (message.startsWith(prefix)) {
                found.add(message);
            }
        }
        return found;
    }

    @Test
    public void initSdkBeginsTheGameOnce() {
        bridge.initSDK();
        String userId = CommonSDKManager.newInstance().getUserId(activity);
        assertEquals(List.of("{\"user_id\":\"" + userId + "\"}"), sent("BeginGame"));

        // A second initSDK is refused with a dialog that names the attempt count, and BeginGame is
        // not sent again.
        bridge.initSDK();
        assertTrue(latestDialogMessage().startsWith("初始化次数过多，当前是第2次初始化"));
        assertEquals(1, sent("BeginGame").size());
    }

    @Test
    public void initFinishNeedsItsDataAndComesOnce() throws Exception {
        CommonSDKApiCallBack[] callBack = new CommonSDKApiCallBack[1];
        // Swaps the manager's channel for one that keeps the callback and never answers, so the
        // test decides when initFinish arrives and what it carries.
        Field sdkApi = CommonSDKManager.class.getDeclaredField("sdkApi");
        sdkApi.setAccessible(true);
        sdkApi.set(CommonSDKManager.newInstance(), new CommonSDKApiImplKkk() {
            @Override
            public void initSdk(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack sdkApiCallBack) {
                callBack[0] = sdkApiCallBack;
            }
        });
        bridge.initSDK();

        // With no user_id the bridge shows a restart message and does not begin the game.
        callBack[0].initFinish("{\"data\":{\"timestamp\":5}}");
        assertEquals(List.of(), sent("BeginGame"));
        assertEquals("初始化失败，请重启游戏", latestDialogMessage());

        callBack[0].initFinish("{\"data\":{\"timestamp\":6,\"user_id\":\"u1\"}}");
        // A repeated callback only raises a dialog that counts it; the game still begins once.
        callBack[0].initFinish("{\"data\":{\"timestamp\":7,\"user_id\":\"u1\"}}");
        assertEquals(List.of("{\"user_id\":\"u1\"}"), sent("BeginGame"));
        assertTrue(latestDialogMessage().startsWith("初始化回调次数过多，当前是第1次初始化,第2次回调"));

        // The timestamp from the repeated callback, 7, is the one reported, so each reply
        // overwrites the stored server time.
        bridge.getServerTimeStamp();
        assertEquals(List.of("7"), sent("OnKKKServerTimeStamp"));
    }

    @Test
    public void withKkkOffNothingIsInitedAndTheClockIsUsed() {
        // With the channel turned off, the bridge begins nothing and reports the device clock in
        // seconds, checked here to within one second.
        CityscapeApplication.s_enableKKK = false;
        bridge.initSDK();
        bridge.getServerTimeStamp();

        assertEquals(List.of(), sent("BeginGame"));
        long sent = Long.parseLong(sent("OnKKKServerTimeStamp").get(0));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent) <= 1);
    }

    @Test
    public void paidOrdersAreAnsweredFinishedAndSupplied() {
        bridge.initSDK();
        // Unpaid orders get no OnPaySuccess; setPaid makes the default channel complete them.
        bridge.pay(600, "p6");
        assertEquals(List.of(), sent("OnPaySuccess"));

        CommonSDKApiImplKkk.setPaid(true);
        bridge.pay(600, "p6");
        bridge.pay(300, "p3");
        List<String> paid = sent("OnPaySuccess");
        // Each OnPaySuccess text is the order id and product id joined by |. The order ids are
        // read back from these texts rather than fixed in advance.
        String first = paid.get(0).split("\\|")[0];
        String second = paid.get(1).split("\\|")[0];
        assertEquals(List.of(first + "|p6", second + "|p3"), paid);

        // supplyOrder resends every unfinished paid order as order id|product id|code.
        bridge.supplyOrder();
        List<String> filled = sent("OnFillOrderSuccess");
        String code = filled.get(0).split("\\|")[2];
        assertTrue(filled.get(0).startsWith(first + "|p6|"));
        assertTrue(filled.get(1).startsWith(second + "|p3|"));

        // Finishing an order passes its id and code to deliveryNotice, and the one-argument form
        // sends an empty code. Once both orders are finished, supplyOrder sends nothing more.
        bridge.finishOrder(first, code);
        bridge.finishOrder(second);
        bridge.supplyOrder();
        assertEquals(2, sent("OnFillOrderSuccess").size());
        assertEquals(List.of("pay 600 p6 unpaid", "pay 600 p6 paid", "pay 300 p3 paid"), channelLogs("pay"));
        assertEquals(List.of("deliveryNotice " + first + " " + code, "deliveryNotice " + second + " "),
                channelLogs("deliveryNotice"));
    }

    @Test
    public void eventsFaqAndMainReachTheChannel() {
        // The bridge takes the arguments first and the event name second, while the channel
        // receives the name first.
        bridge.eventUpload(new String[]{"1", "2"}, "level");
        bridge.showFAQs();
        bridge.showMain();

        assertEquals(List.of("eventUpload level [1, 2]"), channelLogs("eventUpload"));
        assertEquals(List.of("showFAQS"), channelLogs("showFAQS"));
        assertEquals(List.of("showMain"), channelLogs("showMain"));
    }

    @Test
    public void channelThreeSharesThePathOthersTheImage() throws Exception {
        bridge.initSDK();
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Share channel 3 receives the file path and any other channel gets a decoded bitmap. A
        // missing file yields neither, and the type is 2 in every case.
        bridge.shareImageToPlatform(image.getPath(), 3);
        bridge.shareImageToPlatform(image.getPath(), 1);
        bridge.shareImageToPlatform(image.getPath() + ".missing", 1);

        assertEquals(List.of("share channel=3 type=2 path=" + image.getPath() + " bitmap=false",
                "share channel=1 type=2 path=null bitmap=true",
                "share channel=1 type=2 path=null bitmap=false"), channelLogs("share"));
    }

    @Test
    public void notificationsFollowTheSystem() {
        assertTrue(bridge.hasOpenNotification());
        // Turning notifications off in the system flips hasOpenNotification, and asking for them
        // opens the app's notification settings screen.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(bridge.hasOpenNotification());

        bridge.showAskNotification();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void adsAndGiftsAreAnswered() {
        bridge.initSDK();
        bridge.showAd("scene1");
        // A gift code is answered as a JSON list with its id as a number and a count of 1; an ad
        // reward reaches the game as empty text.
        CommonSDKManager.newInstance().useGift(activity, "7");

        assertEquals(List.of(""), sent("OnAdAwardSuccess"));
        assertEquals(List.of("[{\"id\":7,\"num\":1}]"), sent("OnGiftSuccess"));
    }
}

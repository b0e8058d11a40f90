/*
 * Sets up Umeng statistics and push in two steps. preInit uses the manifest app key and the
 * config's channel. init uses the same key and channel, the phone device type and the manifest
 * message secret, then attaches any given message and notification-click handlers to the push
 * agent.
 */
package torritec.hseynylnxl7.vyvqkqdv6.mnauh9;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkConfig;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppUtil;

/**
 * 友盟（统计、推送）初始化，app key 与 secret 来自清单的 UMENG_APPKEY / UMENG_MESSAGE_SECRET
 */
public class UmengInitializer {

    public static void preInit(Context context, QfqSdkConfig config) {
        UMConfigure.preInit(context, AppUtil.getMetaData(context, "UMENG_APPKEY"), config.getAppChannel());
    }

    public static void init(Context context, QfqSdkConfig config, UmengMessageHandler messageHandler,
                            UmengNotificationClickHandler clickHandler) {
        UMConfigure.init(context, AppUtil.getMetaData(context, "UMENG_APPKEY"), config.getAppChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData(context, "UMENG_MESSAGE_SECRET"));
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Null handlers are skipped, so the push agent keeps whatever handlers it already has.
        if (messageHandler != null) {
            pushAgent.setMessageHandler(messageHandler);
        }
        if (clickHandler != null) {
            pushAgent.setNotificationClickHandler(clickHandler);
        }
    }
}

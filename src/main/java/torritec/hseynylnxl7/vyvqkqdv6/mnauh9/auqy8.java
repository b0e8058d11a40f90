package torritec.hseynylnxl7.vyvqkqdv6.mnauh9;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import torritec.hseynylnxl7.vyvqkqdv6.mayr7.kpiuyl3;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ahwqdyymse6;

/**
 * 友盟（统计、推送）初始化，app key 与 secret 来自清单的 UMENG_APPKEY / UMENG_MESSAGE_SECRET
 */
public class auqy8 {

    public static void preInit(Context context, kpiuyl3 config) {
        UMConfigure.preInit(context, ahwqdyymse6.getMetaData(context, "UMENG_APPKEY"), config.getAppChannel());
    }

    public static void init(Context context, kpiuyl3 config, UmengMessageHandler messageHandler,
                            UmengNotificationClickHandler clickHandler) {
        UMConfigure.init(context, ahwqdyymse6.getMetaData(context, "UMENG_APPKEY"), config.getAppChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, ahwqdyymse6.getMetaData(context, "UMENG_MESSAGE_SECRET"));
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (messageHandler != null) {
            pushAgent.setMessageHandler(messageHandler);
        }
        if (clickHandler != null) {
            pushAgent.setNotificationClickHandler(clickHandler);
        }
    }
}

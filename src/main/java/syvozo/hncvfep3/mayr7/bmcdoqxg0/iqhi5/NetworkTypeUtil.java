/*
 * Returns the current connection name as computed by SdkCommonUtil.getNetWorkStatus.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;

/**
 * 当前联网方式名称：wifi、mobile 或 none
 */
public class NetworkTypeUtil {

    public static String getConnectName(Context context) {
        return SdkCommonUtil.getNetWorkStatus(context);
    }
}

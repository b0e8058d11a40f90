/*
 * Keeps one preference flag for whether the privacy dialog was accepted; it defaults to false and
 * is only ever set to true.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

import android.content.Context;

import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * 隐私协议弹窗：是否已展示并同意
 */
public class PrivacyConsent {

    private static final String KEY = "qfq_privacy_has_show";

    public static boolean hasShow(Context context) {
        return QfqPreferencesUtil.getBoolean(context, KEY, false);
    }

    public static void setShow(Context context) {
        QfqPreferencesUtil.putBoolean(context, KEY, true);
    }
}

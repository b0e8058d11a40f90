/*
 * Opens the shared success page with the given title, status text, gradient colours and feed code,
 * passing zero as its int argument.
 */
package torritec.ypsxx8.bupjhteer7;

import android.content.Context;

import vip.qqf.system.QfqSuccessActivity;

/**
 * 清理成功页，即 QfqSuccessActivity（不发金币）
 */
public class CleanSuccessPage {

    public static void open(Context context, String title, String statusText, String startColor, String endColor, String feedCode) {
        QfqSuccessActivity.open(context, title, statusText, feedCode, 0, startColor, endColor);
    }
}

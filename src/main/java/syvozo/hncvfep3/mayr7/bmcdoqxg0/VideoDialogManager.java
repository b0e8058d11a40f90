/*
 * Opens a numbered dialog type with data on an activity and pulls a video through it. The listener
 * gets the close, or an error code string.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Activity;

/**
 * 视频弹窗管理器
 */
public interface VideoDialogManager {
    void pullVideoWithDialog(Activity activity, int dialogType, String dialogData, QfqExtVideoDialogListener listener);

    void onDialogManagerDestroy();

    interface QfqExtVideoDialogListener {
        void onDialogClose();

        void onDialogError(String errCode);
    }
}

/*
 * Opens a numbered dialog type with a data string on an activity. QfqDialogListener gets button
 * clicks, with that data and the button text, and the close.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Activity;

/**
 * 弹窗管理器
 */
public interface DialogManager {
    void openDialogWithType(Activity activity, int dialogType, String dialogData, QfqDialogListener listener);

    void onManagerDestroy();

    interface QfqDialogListener {
        void onDialogButtonClick(String dialogData, String btnText);

        void onDialogClose();
    }

    interface QfqVideoDialogListener {
        void onReward(int rewardType, String adCode);

        void onDialogClose();
    }
}

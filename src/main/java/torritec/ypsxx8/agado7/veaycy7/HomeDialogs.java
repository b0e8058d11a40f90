/*
 * Static helpers that open home-page dialogs through the SDK dialog manager and show video ads
 * behind a prompt dialog. Each dialog gets its own manager, which is torn down when that dialog
 * closes. The video helpers hand off to AdLoaderHelper with fixed prompt texts and a coin figure.
 */
package torritec.ypsxx8.agado7.veaycy7;

import android.app.Activity;

import com.google.gson.JsonObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.VideoResultListener;

/**
 * 首页的奖励弹窗与看视频弹窗
 */
public class HomeDialogs {

    /** 奖励弹窗(json见弹窗管理器), 关闭后销毁管理器 */
    public static void openDialogV2(Activity activity, int type, String dialogJson, DialogManager.QfqDialogListener listener) {
        // A null or finishing activity makes the call a no-op, so neither listener method ever
        // runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogManager manager = QfqSdkApi.createDialogManager();
        manager.openDialogWithType(activity, type, dialogJson, new DialogManager.QfqDialogListener() {
            @Override
            public void onDialogButtonClick(String data, String btnText) {
                if (listener != null) {
                    listener.onDialogButtonClick(data, btnText);
                }
            }

            @Override
            public void onDialogClose() {
                // Each open is paired with destroying its own manager here, before the caller's
                // close handler runs.
                manager.onManagerDestroy();
                if (listener != null) {
                    listener.onDialogClose();
                }
            }
        });
    }

    public static void openDialog(Activity activity, int type, JsonObject dialog, DialogManager.QfqDialogListener listener) {
        // dialog must be non-null; its JSON text is passed on as is.
        openDialogV2(activity, type, dialog.toString(), listener);
    }

    /** 看视频领金币: 弹窗写明金币数, 看完视频回调onReward, 最后onDialogClose */
    public static void loadVideoWithCoinsDialog(Activity activity, int adType, String code, int coins,
                                                DialogManager.QfqVideoDialogListener listener) {
        AdLoaderHelper.loadVideoWithDialog(activity, adType, code, "看视频领取", coins, "金币", (success, msg) -> {
            // onReward fires only on success, while onDialogClose fires in both cases, so listener
            // must be non-null.
            if (success) {
                listener.onReward(adType, code);
            }
            listener.onDialogClose();
        });
    }

    /** 看视频领奖励: 弹窗写明最高可得的金币数 */
    public static void loadVideoWithLimitDialog(Activity activity, int adType, String code, int limit, VideoResultListener listener) {
        AdLoaderHelper.loadVideoWithDialog(activity, adType, code, "看视频领金币", "最高可得" + limit + "金币", listener);
    }
}

/*
 * Builds and shows a reward dialog from a JSON string. The dialog holds an optional close mark,
 * title, reward count, coin description and a button. When adCode is present, it also holds a feed
 * ad loaded into a container below the button. The manager keeps one dialog and one feed loader at
 * a time, and each open first tears down the previous pair through onManagerDestroy. User
 * dismissals reach onDialogClose, while teardown by onManagerDestroy detaches the listener first
 * and stays silent.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;

/**
 * 描述：弹窗管理器：按json（title, rewardCount, coinDesc, adCode, closeBtnVisible, btnText）弹出奖励弹窗，
 * 有adCode时弹窗内带信息流广告；按钮与关闭回调给监听
 */
public class RewardDialogManager implements DialogManager {
    /**
     * Dialog currently shown, kept so the next open or a destroy can dismiss it.
     */
    private Dialog dialog;
    /**
     * Loader for the current dialog's feed ad. It is null when there is no adCode or the factory
     * returned none.
     */
    private FeedAdLoader feedLoader;

    @Override
    public void openDialogWithType(Activity activity, int dialogType, final String dialogData, final QfqDialogListener listener) {
        JSONObject data;
        try {
            // Malformed JSON falls back to an empty object. Every field then takes its default,
            // and the dialog still opens with just the button.
            data = new JSONObject(dialogData);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        // The old feed loader must get onAdDestroy before its field is overwritten below.
        onManagerDestroy();
        final Dialog dialog = new Dialog(activity);
        this.dialog = dialog;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The close mark is shown unless closeBtnVisible is explicitly false.
        if (data.optBoolean("closeBtnVisible", true)) {
            TextView close = new TextView(activity);
            close.setText("×");
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close);
        }
        addText(root, data.optString("title"));
        // The count line appears only for positive values, so a missing rewardCount reads as 0 and
        // is hidden. For example, rewardCount 50 shows "+50".
        if (data.optInt("rewardCount") > 0) {
            addText(root, "+" + data.optInt("rewardCount"));
        }
        addText(root, data.optString("coinDesc"));
        final String btnText = data.optString("btnText", "我知道了");
        Button button = new Button(activity);
        button.setText(btnText);
        button.setOnClickListener(v -> {
            // The listener gets the raw input string rather than the parsed object. The dismiss
            // that follows then triggers onDialogClose, so the click callback always precedes the
            // close callback.
            listener.onDialogButtonClick(dialogData, btnText);
            dialog.dismiss();
        });
        root.addView(button);
        String adCode = data.optString("adCode");
        if (!TextUtils.isEmpty(adCode)) {
            FrameLayout adContainer = new FrameLayout(activity);
            root.addView(adContainer);
            // The accepted width is the full screen width in pixels, with 0 passed as the height.
            feedLoader = AdLoaderFactory.createFeedAdLoader(new AdRequestInfo.Builder().adCode(adCode)
                    .adViewAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels, 0).build(), activity);
            // When the factory returns no loader, the empty container stays and the dialog shows
            // without an ad.
            if (feedLoader != null) {
                // Feed ad events are ignored, so a failed ad leaves the container empty.
                feedLoader.loadFeedAd(adContainer, new FeedAdLoader.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                    }
                });
            }
        }
        dialog.setContentView(root);
        // Every user dismissal reaches onDialogClose: the close mark, the button, or a back-press
        // cancel.
        dialog.setOnDismissListener(d -> listener.onDialogClose());
        dialog.show();
    }

    /**
     * Adds a row only for non-empty text, so absent JSON fields leave no blank rows.
     */
    private static void addText(LinearLayout root, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(root.getContext());
            view.setText(text);
            root.addView(view);
        }
    }

    @Override
    public void onManagerDestroy() {
        if (feedLoader != null) {
            feedLoader.onAdDestroy();
            feedLoader = null;
        }
        if (dialog != null && dialog.isShowing()) {
            // Detaching the listener first keeps this teardown from being reported as a user
            // close.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = null;
    }
}

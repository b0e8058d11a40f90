/*
 * Shows a prompt dialog built from JSON, and when its button is pressed, plays a full-screen or
 * rewarded video chosen by adConfig.adType. pullVideoWithDialog parses the data, tears down any
 * earlier dialog, builds text rows and a button, and reveals a close mark after adConfig.time
 * seconds. The button dismisses the prompt and hands off to playVideo. playVideo creates a loader
 * through AdLoaderFactory and maps its callbacks onto onDialogClose for a completed or rewarded
 * view, or onDialogError with a short reason.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoDialogManager;

/**
 * 描述：视频弹窗：弹窗说明奖励（textInfo或text1/text2、accountInfo），按钮拉起视频（adConfig.adType 5为全屏视频，
 * 其他为激励视频）；看完（激励视频需发奖）回调onDialogClose，出错、未发奖或中途关闭回调onDialogError。
 * 关闭按钮在adConfig.time秒后出现。
 */
public class VideoAdDialogManager implements VideoDialogManager {
    /**
     * Dialog currently shown. It is replaced on each call and cleared by onDialogManagerDestroy.
     */
    private Dialog dialog;

    @Override
    public void pullVideoWithDialog(final Activity activity, int dialogType, String dialogData, final QfqExtVideoDialogListener listener) {
        JSONObject data;
        try {
            data = new JSONObject(dialogData);
        } catch (JSONException e) {
            // Unparsable data shows nothing and is reported as an error.
            listener.onDialogError("bad dialog data");
            return;
        }
        // A missing adConfig becomes an empty object, so adType and time read as 0. The close mark
        // then appears at once, and the rewarded-video path is taken.
        final JSONObject adConfig = data.optJSONObject("adConfig") == null ? new JSONObject() : data.optJSONObject("adConfig");
        onDialogManagerDestroy();
        final Dialog dialog = new Dialog(activity);
        this.dialog = dialog;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView close = new TextView(activity);
        close.setText("×");
        // INVISIBLE keeps the row's space, so the layout does not shift when the timer reveals the
        // mark.
        close.setVisibility(View.INVISIBLE);
        // Closing through the mark is treated as declining the offer and is reported as the error
        // "closed".
        close.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDialogError("closed");
        });
        root.addView(close);
        JSONObject textInfo = data.optJSONObject("textInfo");
        // textInfo is used only for dialogType 1. The three parts are joined into one row: preDesc
        // "get ", number 100 and unit " coins" give "get 100 coins", and a missing number shows as
        // 0. Otherwise text1 and text2 become separate rows.
        if (dialogType == 1 && textInfo != null) {
            addText(root, textInfo.optString("preDesc") + textInfo.optInt("number") + textInfo.optString("unit"));
        } else {
            addText(root, data.optString("text1"));
            addText(root, data.optString("text2"));
        }
        JSONObject accountInfo = data.optJSONObject("accountInfo");
        if (accountInfo != null) {
            addText(root, accountInfo.optString("accountDesc"));
        }
        Button button = new Button(activity);
        button.setText("看视频领奖励");
        button.setOnClickListener(v -> {
            // The prompt closes before the video loads. The outcome then comes only from
            // playVideo's callbacks.
            dialog.dismiss();
            playVideo(activity, adConfig.optInt("adType"), adConfig.optString("adCode"), listener);
        });
        root.addView(button);
        dialog.setContentView(root);
        // Back press and outside taps cannot close the prompt, so the button and the delayed close
        // mark are the user's ways out.
        dialog.setCancelable(false);
        dialog.show();
        // The reveal is posted on the root view. For example, time 3 shows the close mark 3000 ms
        // after the dialog opens.
        root.postDelayed(() -> close.setVisibility(View.VISIBLE), adConfig.optInt("time") * 1000L);
    }

    private static void playVideo(Activity activity, int adType, String adCode, final QfqExtVideoDialogListener listener) {
        // Both video types request a fixed accepted size of 1080 by 1920, independent of the
        // screen.
        AdRequestInfo slot = new AdRequestInfo.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920).build();
        // adType 5 selects the full-screen loader. Every other value, including 0 from a missing
        // field, selects the rewarded loader.
        if (adType == 5) {
            FullScreenAdLoader loader = AdLoaderFactory.createFullScreenAdLoader(slot, activity);
            if (loader == null) {
                // With no loader from the factory, nothing plays and the listener gets "no
                // adloader".
                listener.onDialogError("no adloader");
                return;
            }
            loader.loadFullScreenAd(new FullScreenAdLoader.FullScreenAdListener() {
                // Set by onSkippedVideo and read on close. A full-screen video needs no reward
                // check, only the absence of a skip.
                private boolean skipped;

                @Override
                public void onError(int code, String message) {
                    // Only the numeric code is passed on as the reason; for example, code 5200
                    // becomes "5200".
                    listener.onDialogError(String.valueOf(code));
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdClose(String info) {
                    if (skipped) {
                        listener.onDialogError("skipped");
                    } else {
                        listener.onDialogClose();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    skipped = true;
                }
            });
            return;
        }
        VideoAdLoader loader = AdLoaderFactory.createVideoAdLoader(slot, activity);
        if (loader == null) {
            listener.onDialogError("no adloader");
            return;
        }
        loader.loadVideoAd(new VideoAdLoader.VideoAdListener() {
            // Set only by onRewardVerify. A close without it is reported as "no reward".
            private boolean rewarded;

            @Override
            public void onError(int code, String message, String channel, String backupChannel) {
                listener.onDialogError(String.valueOf(code));
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }

            @Override
            public void onAdClose(String info) {
                // With OfficialVideoAdLoader, for instance, onRewardVerify arrives before
                // onAdClose only when its dialog stayed open for the full duration.
                if (rewarded) {
                    listener.onDialogClose();
                } else {
                    listener.onDialogError("no reward");
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onDownloadFailed(int code, String message) {
            }

            @Override
            public void onDownloadFinished() {
            }
        });
    }

    /**
     * Adds a row only for non-empty text, so absent fields leave no blank rows.
     */
    private static void addText(LinearLayout root, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(root.getContext());
            view.setText(text);
            root.addView(view);
        }
    }

    @Override
    public void onDialogManagerDestroy() {
        // This dialog has no dismiss listener, so dismissing it here reports nothing to the
        // caller.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

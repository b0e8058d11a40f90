/*
 * Keeps at most one ProgressDialog across the app through a shared instance. show and hide post
 * their work to the given activity's UI thread. The dialog field is therefore only read and
 * written there.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载中对话框（同一时间一个），可从任意线程调用
 */
public class LoadingDialogHelper {

    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    /**
     * The single live dialog, or null; show replaces it and hide clears it.
     */
    private ProgressDialog dialog;

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String message) {
        // runOnUiThread runs at once when already on the UI thread; otherwise the work is queued
        // in call order.
        activity.runOnUiThread(() -> {
            // The previous dialog is dismissed first, so a second show never leaves an orphan
            // dialog on screen.
            dismiss();
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            // Not cancelable, so only hide or the next show removes it.
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    public void hide(Activity activity) {
        activity.runOnUiThread(this::dismiss);
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

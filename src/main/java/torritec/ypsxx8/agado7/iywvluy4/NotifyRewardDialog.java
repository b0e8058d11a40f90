/*
 * Shows a dialog asking the user to enable notifications for a coin reward, and runs the reward
 * callback once permission is present. A tap either rewards at once or, without permission, opens
 * the system notification settings and sets toSettings. onResume checks permission again only when
 * that flag is set, so coming back from settings with notifications enabled takes the same reward
 * path.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import torritec.ypsxx8.agado7.ooifulgxe7.NotificationUtil;

/**
 * 宝箱弹窗: 开启通知权限领金币; 有权限时点按钮(或从设置页回来已开启)回调领取
 */
public class NotifyRewardDialog extends DialogFragment {
    /**
     * May stay null, in which case reward only dismisses the dialog.
     */
    private Runnable onRewardClickListener;
    private boolean toSettings;

    public void setOnRewardClickListener(Runnable listener) {
        this.onRewardClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("开启通知领金币")
                .setMessage("开启通知权限，充电收益和红包及时提醒，立即领取500金币")
                .setPositiveButton("立即领取", null)
                .create();
        // The listener is attached after the dialog is shown, not passed to setPositiveButton, so
        // a tap does not dismiss the dialog by itself; the button exists only once the dialog is
        // shown.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (NotificationUtil.hasNotifyPermission(requireContext())) {
                reward();
            } else {
                // Set before leaving so that onResume knows the settings page was opened from this
                // dialog.
                toSettings = true;
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName()));
            }
        }));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toSettings && NotificationUtil.hasNotifyPermission(requireContext())) {
            reward();
        }
    }

    private void reward() {
        // Allows state loss because this can run from onResume as well as from a click.
        dismissAllowingStateLoss();
        if (onRewardClickListener != null) {
            onRewardClickListener.run();
        }
    }
}

/*
 * Dialog telling the user that a red packet cannot be opened yet, offering to open the system
 * overlay-permission screen for this app.
 */
package torritec.ypsxx8.agado7.goxw5.isy3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import torritec.ypsxx8.agado7.umlhwv4.RedPacketItem;

/**
 * 红包未到开启时间: 提示开启悬浮窗权限后可立即开启
 */
public class RedPacketPermissionDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects a parcelable RedPacketItem under "data" in the arguments; its title and amount
        // form the dialog title.
        RedPacketItem data = requireArguments().getParcelable("data");
        // The "package:" URI points the settings screen at this app's own overlay switch.
        return new AlertDialog.Builder(requireContext())
                .setTitle(data.title + " " + data.amount)
                .setMessage("红包还没到开启时间，开启悬浮窗权限后可立即开启")
                .setPositiveButton("去开启", (d, w) -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()))))
                .setNegativeButton("稍后再说", null)
                .create();
    }
}

/*
 * Reports whether READ_PHONE_STATE is granted, returning false for a null context instead of
 * throwing.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks. */
public class PermissionUtil {

    public static boolean hasPhoneStatePermission(Context context) {
        return context != null && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}

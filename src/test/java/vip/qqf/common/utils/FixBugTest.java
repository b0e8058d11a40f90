/*
 * Checks that FixBug's hooks leave normal behaviour untouched on a device where shouldIntercept
 * reports false. A shadow Wi-Fi connection with a known BSSID is set up, then read back through
 * each wrapper. A small jar file is passed to fixJar to confirm it is not altered.
 */
package vip.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FixBugTest {

    @Test
    public void onADeviceWithoutVivoPermissionManagerTheHooksPassThrough() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        // The BSSID is set on the shadow WifiInfo and installed as the manager's connection, so
        // each wrapper can be compared against one known value.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifiManager).setConnectionInfo(info);

        assertFalse(FixBug.shouldIntercept());
        assertEquals("aa:bb:cc:dd:ee:ff", FixBug.getConnectionInfo(wifiManager).getBSSID());
        assertEquals("aa:bb:cc:dd:ee:ff", FixBug.getWifiBSSID(context));
        // A null context must give an empty string rather than throw.
        assertEquals("", FixBug.getWifiBSSID(null));

        File jar = new File(context.getFilesDir(), "tbs_jars_fusion_dex.jar");
        // Three bytes are enough to tell whether fixJar rewrote, truncated or deleted the file.
        Files.write(jar.toPath(), new byte[]{1, 2, 3});
        FixBug.fixJar(jar.getPath());
        // A length still at 3 shows the jar was left as it was.
        assertEquals(3, jar.length());
    }
}

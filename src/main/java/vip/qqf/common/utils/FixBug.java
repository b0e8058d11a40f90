/*
 * Works around a permission problem on devices that expose a particular VivoPermissionManager
 * method. fixJar replaces a named X5 kernel jar with the copy bundled in assets, and
 * getConnectionInfo and getWifiBSSID skip the Wi-Fi query on such devices. Both paths decide
 * through shouldIntercept, which probes by reflection once and caches the answer for the rest of
 * the process.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.tencent.smtt.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;

/**
 * vivo机型上x5内核相关的权限问题处理
 */
public class FixBug {
    /**
     * null means the probe has not run yet; after the first shouldIntercept call it holds the
     * cached result.
     */
    private static Boolean shouldIntercept;

    /**
     * 在需要拦截的机型上，用assets中的tbs_jars_fusion_dex.jar覆盖指定路径的同名文件。
     */
    public static void fixJar(String jarPath) {
        File jarFile = new File(jarPath);
        // Any other file name is ignored, so every jar path can be passed here.
        if ("tbs_jars_fusion_dex.jar".equals(jarFile.getName())) {
            if (!shouldIntercept()) {
                Log.d("FixBug", "不会引发权限问题的机子，无须覆盖");
                return;
            }
            if (jarFile.exists()) {
                // An existing file whose MD5 matches the fixed hash is treated as already replaced
                // and is not copied again.
                String md5 = Md5Utils.getMD5(jarFile);
                if ("883b2527705077279d8de98717cb4648".equals(md5)) {
                    Log.d("FixBug", "文件已覆盖，无须重复覆盖");
                    return;
                }
            }
            // 临时文件
            File tempFile = new File(jarFile.getParentFile(), "tbs_jars_fusion_dex.jar.temp");
            try {
                AssetManager assets = AppHolder.instance.getAssets();
                try (InputStream inputStream = assets.open("tbs_jars_fusion_dex.jar");
                     FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                    byte[] buff = new byte[4096];
                    int n;
                    // Streams the asset in 4096-byte chunks until read returns -1 at end of
                    // stream.
                    while (true) {
                        if ((n = inputStream.read(buff)) == -1) {
                            break;
                        }
                        outputStream.write(buff, 0, n);
                    }
                    outputStream.flush();
                }
                // The temp file is deleted only when the copy reports success.
                if (FileUtils.copy(tempFile, jarFile)) {
                    // 删除临时文件
                    tempFile.delete();
                    Log.d("FixBug", "插件覆盖成功");
                }
            } catch (IOException e) {
            }
        }
    }


    /**
     * 需要拦截的机型上不调用getConnectionInfo，直接返回null
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        // On intercepted devices the WifiManager is never queried, so the result there is always
        // null.
        if (shouldIntercept()) return null;
        if (wifiManager != null) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    /**
     * 获取当前连接wifi的BSSID，取不到时返回空串
     */
    public static String getWifiBSSID(Context context) {
        if (context != null) {
            WifiManager wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);
            WifiInfo info = getConnectionInfo(wifiManager);
            if (info != null) {
                return info.getBSSID();
            }
        }
        // Returns an empty string when context is null or no connection info is available, which
        // includes every intercepted device.
        return "";
    }

    /**
     * 存在VivoPermissionManager.grantBeforeCrash时需要拦截，结果会被缓存
     */
    public static boolean shouldIntercept() {
        if (shouldIntercept == null) {
            try {
                // Both the class and a grantBeforeCrash(String, int, int) method must exist. If
                // either is missing, the exception is caught and false is cached.
                Class<?> clz = Class.forName("com.vivo.services.security.client.VivoPermissionManager");
                clz.getDeclaredMethod("grantBeforeCrash", String.class, int.class, int.class);
                shouldIntercept = true;
            } catch (Exception ignore) {
                shouldIntercept = false;
                return shouldIntercept;
            }
        }
        return shouldIntercept;
    }

    /**
     * 是否vivo
     */
    private static boolean isVivo() {
        boolean vivo = "vivo".equalsIgnoreCase(Build.MANUFACTURER);
        if (!vivo) {
            try {
                Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class, String.class);
                method.setAccessible(true);
                String brand = (String) method.invoke(null, "ro.vivo.os.build.display.id", "");
                if (!TextUtils.isEmpty(brand)) {
                    vivo = true;
                }
            } catch (Exception ignore) {
                return vivo;
            }
        }
        return vivo;
    }

}

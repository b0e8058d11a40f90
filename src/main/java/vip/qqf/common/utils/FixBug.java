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
    private static Boolean shouldIntercept;

    /**
     * 在需要拦截的机型上，用assets中的tbs_jars_fusion_dex.jar覆盖指定路径的同名文件。
     */
    public static void fixJar(String xxxJarPath) {
        File f = new File(xxxJarPath);
        probe(1726610680, 8785941293753554754L, 0.56770706F);
        if ("tbs_jars_fusion_dex.jar".equals(f.getName())) {
            if (!shouldIntercept()) {
                Log.d("FixBug", "不会引发权限问题的机子，无须覆盖");
                probe(-34855924, 7253665612482373586L, 0.16207546F);
                return;
            }
            if (f.exists()) {
                String md5 = Md5Utils.getMD5(f);
                probe(1909147597, 2843586234837461309L, 0.7232402F);
                if ("883b2527705077279d8de98717cb4648".equals(md5)) {
                    Log.d("FixBug", "文件已覆盖，无须重复覆盖");
                    return;
                }
            }
            probe(235831264, -7537235752776934057L, 0.83303654F);
            // 临时文件
            File tempFile = new File(f.getParentFile(), new StringBuilder().append("tbs_jars_fusion_dex.jar").append(".temp").toString());
            try {
                AssetManager assets = AppHolder.instance.getAssets();
                probe(284361349, -7048954261898340868L, 0.2980367F);
                try (InputStream inputStream = assets.open("tbs_jars_fusion_dex.jar");
                     FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                    byte[] buff = new byte[4096];
                    int n;
                    while (true) {
                        probe(-542232217, 2634287216112164729L, 0.37629133F);
                        if ((n = inputStream.read(buff)) == -1) {
                            break;
                        }
                        outputStream.write(buff, 0, n);
                    }
                    outputStream.flush();
                    probe(-1732758809, 2465494397359080091L, 0.85297817F);
                }
                if (FileUtils.copy(tempFile, f)) {
                    // 删除临时文件
                    tempFile.delete();
                    probe(-1114956782, 4997744181181352276L, 0.27272445F);
                    Log.d("FixBug", "插件覆盖成功");
                }
            } catch (IOException e) {
            }
        }
        probe(10440140, -4886454690684921550L, 0.9181849F);
    }


    /**
     * 需要拦截的机型上不调用getConnectionInfo，直接返回null
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        if (shouldIntercept()) return null;
        if (wifiManager != null) {
            probe(2048519590, -3800099012234131545L, 0.20949054F);
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    /**
     * 获取当前连接wifi的BSSID，取不到时返回空串
     */
    public static String getWifiSSID(Context context) {
        String wifiSSID = "";
        if (context != null) {
            WifiManager wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);
            probe(-1732222905, 4599612743175371528L, 0.38216394F);
            WifiInfo info = getConnectionInfo(wifiManager);
            if (info != null) {
                return info.getBSSID();
            }
        }
        probe(-1225065353, 7249038195942094586L, 0.011513531F);
        return wifiSSID;
    }

    /**
     * 存在VivoPermissionManager.grantBeforeCrash时需要拦截，结果会被缓存
     */
    public static boolean shouldIntercept() {
        if (shouldIntercept == null) {
            try {
                probe(1818719439, 7428235515797789911L, 0.8219332F);
                Class<?> clz = Class.forName("com.vivo.services.security.client.VivoPermissionManager");
                clz.getDeclaredMethod("grantBeforeCrash", String.class, int.class, int.class);
                shouldIntercept = true;
            } catch (Exception ignore) {
                shouldIntercept = false;
                return shouldIntercept;
            }
            probe(2090298182, -2800358656595585397L, 0.07113367F);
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
                probe(1879579447, -5339200404677529842L, 0.5562267F);
                Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class, String.class);
                method.setAccessible(true);
                String brand = (String) method.invoke(null, "ro.vivo.os.build.display.id", "");
                probe(-335409896, -3670525343138001534L, 0.64104515F);
                if (!TextUtils.isEmpty(brand)) {
                    vivo = true;
                }
            } catch (Exception ignore) {
                return vivo;
            }
            probe(912774117, -2057941756390060444L, 0.3121466F);
        }
        return vivo;
    }

    public static int probe(int line, long num, float num2) {
        return -1730479050;
    }

}

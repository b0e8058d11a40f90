/*
 * Shared helpers used across the SDK: string checks, ad-config checks, code-to-name mappings and
 * device identifiers. Also wrappers over the default MMKV store, status-bar styling and APK
 * install launching. The install id is stored in MMKV under "qfq_unique", the same store readData
 * and writeData use. Most methods are stateless and read system services or SdkCore directly.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.InstallResultListener;
import java.io.File;
import android.view.Window;
import android.view.View;
import android.net.Uri;
import android.graphics.Color;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.FileProvider;

import com.tencent.mmkv.MMKV;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/** Common helpers: strings, device ids, ad-info checks, a small key-value store. */
public class SdkCommonUtil {

    public static boolean isEmptyString(String s) {
        // Blank text and the literal string "null" count as empty as well as null, so "  " and
        // "null" are both rejected.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isAdInfoValid(AdInfo adInfo) {
        // Valid only when both the ad id and the channel pass isEmptyString.
        return adInfo != null && !isEmptyString(adInfo.getAdId()) && !isEmptyString(adInfo.getChannel());
    }

    /** Ads are served when a config is there and its ad switch is on. */
    public static boolean isAdReady() {
        // Null config, or an adTurn of 0, means ads are off.
        return SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getAdTurn() != 0;
    }

    public static String getAdTypeDescWithType(int adType) {
        // Ad type codes 0 to 5 map to names. Any other value gives "unknown".
        switch (adType) {
            case 0: return "feed";
            case 1: return "splash";
            case 2: return "banner";
            case 3: return "interaction";
            case 4: return "reward";
            case 5: return "fullscreen";
            default: return "unknown";
        }
    }

    /** TopOn network firm id to the SDK's channel name. */
    public static String getTopUnitedPlatform(int networkFirmId) {
        // Firm ids 8, 15 and 28 have names here. Every other id falls back to "top_un".
        switch (networkFirmId) {
            case 8: return "gdt";
            case 15: return "csj";
            case 28: return "ks";
            default: return "top_un";
        }
    }

    /** A device id kept for the install: the android id, or a random one when there is none. */
    public static String getQfqUnique(Context context) {
        // The stored id wins, so after the first call the value stays fixed for as long as the
        // store keeps it.
        String id = MMKV.defaultMMKV().decodeString("qfq_unique");
        if (isEmptyString(id)) {
            String androidId = getAndroidId(context);
            // + binds tighter than ?:, so the fingerprint is appended only to the android id. A
            // missing android id hashes a fresh random UUID instead.
            id = Md5Util.md5(isEmptyString(androidId) ? UUID.randomUUID().toString() : androidId + Build.FINGERPRINT);
            MMKV.defaultMMKV().encode("qfq_unique", id);
        }
        return id;
    }

    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getAndroidId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        try {
            // Only the interface named wlan0 with a hardware address counts. Others are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Upper-case hex bytes joined by colons: the bytes 0x0A and 0xFF give "0A:FF".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // Null when no wlan0 address is found or enumeration throws.
        return null;
    }

    public static String getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not connected, both report "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty string when the telephony service is unavailable.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String readData(String key) {
        // All three store helpers use the default MMKV instance, so keys share one namespace with
        // "qfq_unique".
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static void writeData(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void removeData(String key) {
        MMKV.defaultMMKV().remove(key);
    }

    /** 状态栏：immersive 时内容延伸到状态栏下；bgColorHex 为状态栏颜色（沉浸式为透明）；darkFont 深色字 */
    public static void updateStatusBarState(Activity activity, boolean immersive, String bgColorHex, boolean darkFont) {
        Window window = activity.getWindow();
        // The three managed flags are cleared first, so flags left by an earlier call do not
        // stick. Other visibility flags are kept.
        int flags = window.getDecorView().getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (!isEmptyString(bgColorHex)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // "red1".
            window.setStatusBarColor(Color.parseColor(bgColorHex));
        } else if (immersive) {
            // A transparent bar is forced only when immersive is set and no colour was given.
            // Otherwise the existing colour stays.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** 打开系统安装界面；安装包无效回调0，该包安装完成回调1 */
    public static void installApp(Context context, String apkPath, InstallResultListener listener) {
        PackageInfo info = apkPath == null ? null
                : context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            listener.userInstall(0);
            return;
        }
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // The receiver is registered on the application context so it outlives the calling
        // activity. It unregisters only once the matching package is added.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Data of a package-added broadcast has the form "package:<name>", so the
                // scheme-specific part is the package name.
                if (info.packageName.equals(intent.getData().getSchemeSpecificPart())) {
                    app.unregisterReceiver(this);
                    listener.userInstall(1);
                }
            }
        }, filter);
        // FileProvider throws IllegalArgumentException unless a provider with this authority is
        // declared and covers the file's directory.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".qfq.fileprovider",
                new File(apkPath));
        // NEW_TASK allows a non-activity context to start the installer. The read grant lets the
        // installer open the content URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}

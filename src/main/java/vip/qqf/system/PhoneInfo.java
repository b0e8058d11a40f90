/*
 * Takes a one-time snapshot of device state when constructed. Storage figures come from StatFs on
 * the data directory, the Wi-Fi name and DHCP-assigned addresses come from the Wi-Fi service, and
 * RAM figures come from MemoryUtil. Every field is public and set only in the constructor, so
 * nothing refreshes it and callers needing current values must build a new instance. The private
 * helpers turn DHCP integers into dotted strings and choose where to read the Wi-Fi name by API
 * level, and toString dumps all fields.
 */
package vip.qqf.system;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import vip.qqf.system.utils.MemoryUtil;

public class PhoneInfo {
    /**
     * wifi名称
     */
    public String wifiName;
    /**
     * ip v4地址
     */
    public String ipAddress;
    /**
     * 子网掩码
     */
    public String netMask;
    /**
     * 网关
     */
    public String gateway;
    /**
     * dhcp服务器，用于自动分配IP
     */
    public String serverAddress;
    /**
     * 主DNS
     */
    public String dns1;
    /**
     * 次DNS
     */
    public String dns2;
    /**
     * 手机型号
     */
    public String model = Build.MODEL;
    /**
     * 可用内存大小
     */
    public long availRamMem;
    /**
     * 总内存大小
     */
    public long totalRamMem;
    /**
     * 可用内置存储
     */
    public long availRomMem;
    /**
     * 总的内置存储
     */
    public long totalRomMem;


    /**
     * Storage is read before the null check, so with a null context the two storage fields and
     * model are still set, while the network fields stay null and the RAM fields stay 0.
     */
    public PhoneInfo(Context context) {
        //可用内置存储和总的内置存储
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockCount = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long blockSize = statFs.getBlockSizeLong();
        // Both factors are long, so large volumes do not overflow; for example 1,000,000 available
        // blocks of 4096 bytes give 4,096,000,000 bytes.
        availRomMem = availableBlocks * blockSize;
        totalRomMem = blockCount * blockSize;

        if (context == null) return;

        wifiName = getWifiName(context);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If the Wi-Fi service or its DhcpInfo is absent, all six address fields remain null.
        if (wifiManager != null) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo != null) {
                ipAddress = intToIp(dhcpInfo.ipAddress);
                netMask = intToIp(dhcpInfo.netmask);
                gateway = intToIp(dhcpInfo.gateway);
                serverAddress = intToIp(dhcpInfo.serverAddress);
                dns1 = intToIp(dhcpInfo.dns1);
                dns2 = intToIp(dhcpInfo.dns2);
            }
        }
        //可用内存大小和总内存大小
        ActivityManager.MemoryInfo memoryInfo = MemoryUtil.getMemoryInfo(context);
        availRamMem = memoryInfo.availMem;
        totalRamMem = memoryInfo.totalMem;
    }

    /**
     * 将int型的ip地址转换为字符串
     */
    private String intToIp(int ipAddress) {
        return (ipAddress & 0xFF)
                + "." + ((ipAddress >> 8) & 0xFF)
                + "." + ((ipAddress >> 16) & 0xFF)
                + "." + ((ipAddress >> 24) & 0xFF);
    }

    /**
     * 根据不同的系统获取wifi名称
     */
    private String getWifiName(Context context) {
        String wifiName = "";
        // Only API 27 enters this branch, and the inner check repeats that; every other level,
        // including 26 and 28 upward, takes the WifiManager path below.
        if (Build.VERSION.SDK_INT > 26 && Build.VERSION.SDK_INT < 28) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                //API 27 从当前网络信息中读取wifi名称
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    String extraInfo = networkInfo.getExtraInfo();
                    if (extraInfo != null) {
                        // Surrounding double quotes are stripped, so a quoted name becomes bare;
                        // with no connected network the name stays empty.
                        wifiName = networkInfo.getExtraInfo().replace("\"", "");
                    }
                }
            }
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getSSID returns a readable name wrapped in double quotes, which the replace removes.
            wifiName = wifiInfo.getSSID().replace("\"", "");
        }
        return wifiName;
    }

    @Override
    public String toString() {
        return "PhoneInfo{" +
                "wifiName='" + wifiName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", netMask='" + netMask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", serverAddress='" + serverAddress + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", model='" + model + '\'' +
                ", availRamMem=" + availRamMem +
                ", totalRamMem=" + totalRamMem +
                ", availRomMem=" + availRomMem +
                ", totalRomMem=" + totalRomMem +
                '}';
    }
}

/*
 * Runs a one-instance guide that reads the download section of the ad config's template. When that
 * section is switched on, it opens the URL of the first listed app not installed on the device. A
 * counter in the default MMKV store caps how many guides are opened.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AppTemplateConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/**
 * Download guide of the template ({@code download}: onoff, ejectCount, list of packageName/url): opens the
 * download page of the first listed app that is not installed, at most ejectCount times.
 */
public class DownloadGuide {
    private static final DownloadGuide INSTANCE = new DownloadGuide();

    public static DownloadGuide getInstance() {
        return INSTANCE;
    }

    public void guideToDownload(Context context) {
        AdConfigResponse.AdConfigModel config = SdkCore.getInstance().getAdConfig();
        // A null config, template or download section all lead to no guide.
        AppTemplateConfig.Download download = config == null || config.getTemplate() == null ? null : config.getTemplate().getDownload();
        if (download == null || !download.isOnoff() || download.getList() == null) {
            return;
        }
        // The count lives in MMKV, so the cap holds across app restarts, and a missing key reads
        // as 0. With ejectCount 2, the guide opens on two calls and then stops; with ejectCount 0
        // or less, it never opens.
        int count = MMKV.defaultMMKV().decodeInt("qfq_download_guide_count", 0);
        if (count >= download.getEjectCount()) {
            return;
        }
        for (AppTemplateConfig.GuideInfo info : download.getList()) {
            try {
                // A NameNotFoundException is how an app is judged not installed. Installed apps
                // are skipped.
                context.getPackageManager().getPackageInfo(info.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // The count is stored before the activity starts, so a failed launch still uses up
                // an attempt.
                MMKV.defaultMMKV().encode("qfq_download_guide_count", count + 1);
                // NEW_TASK is required when the context is not an Activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}

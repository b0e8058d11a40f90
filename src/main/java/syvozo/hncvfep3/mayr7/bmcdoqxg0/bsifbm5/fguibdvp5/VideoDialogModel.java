/*
 * Parses the style-1 video dialog from JSON into public fields. The model is Serializable together
 * with its nested AdConfig.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 拉起视频弹窗（样式1）：标题与倒计时后播放的视频广告
 */
public class VideoDialogModel implements Serializable {

    public String title;
    public AdConfig adConfig;

    public void jsonToObject(JSONObject json) {
        title = json.optString("title");
        JSONObject ad = json.optJSONObject("adConfig");
        // adConfig is always created, so it is never null after parsing. If the adConfig object is
        // missing, adType and time stay 0 and adCode stays null.
        adConfig = new AdConfig();
        if (ad != null) {
            adConfig.adType = ad.optInt("adType");
            adConfig.adCode = ad.optString("adCode");
            adConfig.time = ad.optInt("time");
        }
    }

    public static class AdConfig implements Serializable {
        public int adType;
        public String adCode;
        public int time;
    }
}

/*
 * Adds a subtitle to the style-1 dialog model. The parent's parse runs first, so title and
 * adConfig are filled the same way.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5;

import org.json.JSONObject;

/**
 * 拉起视频弹窗（样式2）：在样式1上加副标题
 */
public class SubtitledVideoDialogModel extends VideoDialogModel {

    public String subTitle;

    @Override
    public void jsonToObject(JSONObject json) {
        super.jsonToObject(json);
        // optString gives an empty string when subTitle is absent.
        subTitle = json.optString("subTitle");
    }
}

/*
 * Collects pop window fields into a JSON object through chained setters, and toString returns that
 * JSON. The dialog type is fixed at 1.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗二合一的数据：toString() 即交给弹窗管理器的json
 */
public class PopWindowData {
    private final JSONObject data = new JSONObject();

    public PopWindowData setTitle(String title) {
        return put("title", title);
    }

    public PopWindowData setRewardCount(int rewardCount) {
        return put("rewardCount", rewardCount);
    }

    public PopWindowData setAdCode(String adCode) {
        return put("adCode", adCode);
    }

    public PopWindowData setCoinDesc(String coinDesc) {
        return put("coinDesc", coinDesc);
    }

    public PopWindowData setCloseBtnVisible(boolean closeBtnVisible) {
        return put("closeBtnVisible", closeBtnVisible);
    }

    public PopWindowData setNoCache(boolean noCache) {
        return put("noCache", noCache);
    }

    /**
     * 1: 基础弹窗（奖励弹窗）
     */
    public int getDialogType() {
        return 1;
    }

    /**
     * Setting a key twice keeps the last value; a JSONException only prints its stack trace, and
     * the chain continues.
     */
    private PopWindowData put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        // For example, setTitle("x").setRewardCount(5) gives a JSON object holding "title":"x" and
        // "rewardCount":5.
        return data.toString();
    }
}

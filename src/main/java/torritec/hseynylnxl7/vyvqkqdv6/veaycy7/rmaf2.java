package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗二合一的数据：toString() 即交给弹窗管理器的json
 */
public class rmaf2 {
    private final JSONObject data = new JSONObject();

    public rmaf2 setTitle(String title) {
        return put("title", title);
    }

    public rmaf2 setRewardCount(int rewardCount) {
        return put("rewardCount", rewardCount);
    }

    public rmaf2 setAdCode(String adCode) {
        return put("adCode", adCode);
    }

    public rmaf2 setCoinDesc(String coinDesc) {
        return put("coinDesc", coinDesc);
    }

    public rmaf2 setCloseBtnVisible(boolean closeBtnVisible) {
        return put("closeBtnVisible", closeBtnVisible);
    }

    public rmaf2 setNoCache(boolean noCache) {
        return put("noCache", noCache);
    }

    /**
     * 1: 基础弹窗（奖励弹窗）
     */
    public int getDialogType() {
        return 1;
    }

    private rmaf2 put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}

package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 首页账户信息
 */
public class ygxedbi1 {
    public gkkkmsoomg5 videoWelfare;
    public gkkkmsoomg5 luckyWelfare;
    public gkkkmsoomg5 chargingReward;
    public kwco2 notifyPermission;
    public JsonObject signIn;
    public JsonObject task;
    public List<jayhbvaxpp8> ivList;
    public bckwr9 guideConfigs;
}

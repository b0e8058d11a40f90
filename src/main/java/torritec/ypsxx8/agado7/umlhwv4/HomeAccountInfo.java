/*
 * Reply of the account info call: Gson fills the welfare bubbles, notify task, icon list and guide
 * settings, and leaves sign-in and task data as raw JSON.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 首页账户信息
 */
public class HomeAccountInfo {
    public WelfareBubble videoWelfare;
    public WelfareBubble luckyWelfare;
    public WelfareBubble chargingReward;
    public NotifyPermissionTask notifyPermission;
    public JsonObject signIn;
    public JsonObject task;
    public List<HomeIcon> ivList;
    public GuideConfig guideConfigs;
}

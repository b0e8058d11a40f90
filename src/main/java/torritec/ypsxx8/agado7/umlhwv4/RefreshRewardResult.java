/*
 * Reply of the refresh reward call: a type plus raw dialog and behavior JSON.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

/**
 * 下拉刷新奖励(待办活动弹窗)
 */
public class RefreshRewardResult {
    public int type;
    public JsonObject dialog;
    public JsonObject behavior;
}

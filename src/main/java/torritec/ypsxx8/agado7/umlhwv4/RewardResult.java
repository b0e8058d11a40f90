/*
 * Shared reply of sign-in, notify, activity task and red packet rewards.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

/**
 * 开启通知权限奖励
 */
public class RewardResult {
    public int ok;
    public JsonObject ext;
    public JsonObject dialog;
}

/*
 * Gson-mapped reply of the task and index reward calls: status, raw JSON, interval, title, video.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

/**
 * 首页气泡奖励
 */
public class BubbleTaskReward {
    public int ok;
    public JsonObject ext;
    public JsonObject refresh;
    public long interval;
    public String title;
    public IncentiveVideo incentive;
    public JsonObject dialog;
}

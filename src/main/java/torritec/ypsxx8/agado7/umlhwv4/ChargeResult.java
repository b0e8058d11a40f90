/*
 * Reply Gson builds for the charge start, heartbeat and reward calls: a status, coin figures,
 * reward strings, message and raw refresh or dialog JSON.
 */
package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 充电接口(开始/心跳/领取)的返回
 */
public class ChargeResult {
    public int ok;
    public double chargingCoins;
    public List<String> reward;
    public JsonObject ext;
    public String message;
    public int rewardLimit;
    public int maxReward;
    public JsonObject refresh;
    public JsonObject dialog;
}

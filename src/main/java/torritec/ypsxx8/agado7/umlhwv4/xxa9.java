package torritec.ypsxx8.agado7.umlhwv4;

import com.google.gson.JsonObject;

/**
 * 开启通知权限奖励
 */
public class xxa9 {
    public int ok;
    public JsonObject ext;
    public JsonObject dialog;
}

/*
 * Interface for sending one statistics event, made of a key and JSON parameters.
 */
package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * 统计加载器
 */
public interface QfqStatisticsLoader {

    void send(String key, JSONObject params);
}

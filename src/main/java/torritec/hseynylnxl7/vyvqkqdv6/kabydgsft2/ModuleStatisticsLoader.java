/*
 * Forwards the module's statistics events to SensorsTracker.track, passing the key and params
 * unchanged.
 */
package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;
import vip.qqf.common.loader.QfqStatisticsLoader;

/**
 * 模块统计交给SDK埋点
 */
public class ModuleStatisticsLoader implements QfqStatisticsLoader {

    @Override
    public void send(String key, JSONObject params) {
        SensorsTracker.track(key, params);
    }
}

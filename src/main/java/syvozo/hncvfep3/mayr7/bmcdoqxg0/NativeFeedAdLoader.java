/*
 * Native feed loader. loadConfig hands over a GMSettingConfigCallback for the aggregation config,
 * and loadAd delivers the ad to onAdShow as a generic T, whose type the listener picks.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

/**
 * 聚合原生信息流（模板）广告加载器
 */
public interface NativeFeedAdLoader {
    /**
     * 等待聚合配置就绪后回调
     */
    void loadConfig(GMSettingConfigCallback callback);

    void loadAd(NativeFeedListener listener);

    interface NativeFeedListener {
        <T> void onAdShow(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}

/*
 * Shared holder that reads the template from the ad config held by the SDK core; it keeps no copy
 * of its own.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ukkgjpj4;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AppTemplateConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/**
 * 用户模板（来自SDK首启下发的广告配置）
 */
public class UserTemplateHolder {

    private static final UserTemplateHolder INSTANCE = new UserTemplateHolder();

    public static UserTemplateHolder getInstance() {
        return INSTANCE;
    }

    public AppTemplateConfig getTemplate() {
        AdConfigResponse.AdConfigModel adConfig = SdkCore.getInstance().getAdConfig();
        // Returns null while the SDK core has no ad config.
        return adConfig == null ? null : adConfig.getTemplate();
    }
}

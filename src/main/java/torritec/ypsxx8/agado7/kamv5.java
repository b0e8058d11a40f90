/*
 * Application entry that stores itself in two static holders and then starts the libraries in a
 * fixed order. The SDK manager is configured with share codes enabled, the splash manager is
 * pointed at SplashActivity, initSdk runs second, and remote config is loaded last. Both static
 * holders are set before any init call runs.
 */
package torritec.ypsxx8.agado7;

import android.app.Application;

import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;
import torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6.ConfigManager;
import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkManager;
import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkConfig;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashConfig;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;

/**
 * 充电赚 Application：启动SDK（应用ID与密钥取自清单的 QFQ_APP_ID / QFQ_APP_MD5）、闪屏与远程配置
 */
public class kamv5 extends Application {

    public static kamv5 instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHolder.instance = this;
        QfqSdkConfig config = new QfqSdkConfig();
        config.setNeedShareCode(true);
        QfqSdkManager.getInstance().init(this, config);
        SplashConfig splashConfig = new SplashConfig();
        splashConfig.setSplashActivity(SplashActivity.class);
        SplashManager.getInstance().init(this, splashConfig);
        QfqSdkManager.getInstance().initSdk(this);
        ConfigManager.init();
    }
}

/*
 * Splash screen that opens MainActivity once the splash ad finishes, with any finish reason. This
 * happens only when the activity is launched without a code or with the default splash code; for
 * any other code, this class registers no finish callback.
 */
package torritec.ypsxx8.agado7;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.DefaultSplashActivity;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashAdCallback;

/**
 * 启动页：冷启动的开屏结束后进入主界面（后台回来的热启动开屏只是关闭自己）
 */
public class SplashActivity extends DefaultSplashActivity {

    private final SplashAdCallback toMain = new SplashAdCallback() {
        @Override
        public void onAdShow(String code, String channelAdCode) {
        }

        @Override
        public void onAdFinished(int reason) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String code = getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(code) || SplashManager.DEFAULT_SPLASH_CODE.equals(code)) {
            // Registered before super.onCreate runs the consent check and splash setup.
            SplashManager.getInstance().registerQfqSplashCallback(toMain);
        }
        super.onCreate(savedInstanceState);
    }
}

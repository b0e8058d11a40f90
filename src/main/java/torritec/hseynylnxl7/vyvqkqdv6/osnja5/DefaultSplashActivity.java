/*
 * Splash screen that asks for privacy consent on first launch, using a dialog that cannot be
 * cancelled. Agreeing stores the consent and runs initSplash(true) through
 * onConsentToPrivacyAgreement; refusing finishes the activity. Once consent is stored, this class
 * shows no dialog.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

import android.app.AlertDialog;
import android.os.Bundle;

import torritec.hseynylnxl7.vyvqkqdv6.osnja5.kjvap9.BaseSplashActivity;

/**
 * 默认闪屏页：首次启动先请用户同意隐私协议
 */
public class DefaultSplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PrivacyConsent.hasShow(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("用户协议与隐私政策")
                    .setMessage("请阅读并同意《用户协议》与《隐私政策》后开始使用")
                    .setCancelable(false)
                    .setPositiveButton("同意", (dialog, which) -> {
                        // Consent is saved before the splash starts, so later launches skip the
                        // dialog.
                        PrivacyConsent.setShow(this);
                        onConsentToPrivacyAgreement();
                    })
                    .setNegativeButton("不同意", (dialog, which) -> finish())
                    .show();
        }
    }

    @Override
    public void onInitSplash() {
    }

    @Override
    public void onSdkInitResult(boolean success) {
    }

    @Override
    public void onConsentToPrivacyAgreement() {
        initSplash(true);
    }
}

/*
 * Hosts an interstitial ad in an empty FrameLayout. It builds an AdRequestInfo from the intent
 * extras code, type, actionId and taskId, then asks the ad manager for a loader. The activity is
 * its own listener: errors and dismissal both finish the page, while show and click events are
 * ignored. A null loader also finishes it immediately.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

/**
 * 插屏广告弹窗页：extra type（插屏类型）、code（广告位）、actionId、taskId；广告关闭或出错即关闭
 */
public class ouug3 extends AppCompatActivity implements InteractionAdLoader.InteractionAdListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // A missing type extra defaults to 0. Missing string extras are passed on as null.
        AdRequestInfo info = new AdRequestInfo.Builder().adCode(getIntent().getStringExtra("code"))
                .interactionType(getIntent().getIntExtra("type", 0))
                .actionId(getIntent().getStringExtra("actionId"))
                .taskId(getIntent().getStringExtra("taskId")).build();
        InteractionAdLoader loader = QfqSdk.getAdManager().createInteractionAdLoader(info, this);
        // The ad manager can return no loader for this request, and then there is nothing to show.
        if (loader == null) {
            finish();
            return;
        }
        loader.loadInteractionAd(container, this);
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onError(int code, String message) {
        // Load or show errors close the page so the user is not left on a blank container.
        finish();
    }

    @Override
    public void onDismiss() {
        // Closing the ad also closes this page.
        finish();
    }
}

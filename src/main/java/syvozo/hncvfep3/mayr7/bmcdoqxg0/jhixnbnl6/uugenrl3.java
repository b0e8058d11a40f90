/*
 * Shows one full-screen feed ad and closes itself if the ad cannot be shown. onCreate builds an
 * empty FrameLayout as the whole page and creates a loader for the ad code passed in the "codeId"
 * extra. It then loads the ad into that container. A load error finishes the activity, and
 * onDestroy releases the loader.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;

/**
 * 原生广告页：整页展示 extra codeId 广告位的信息流广告；加载失败即关闭
 */
public class uugenrl3 extends AppCompatActivity implements FeedAdLoader.FeedAdListener {

    private FeedAdLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The activity is passed as the listener, so load errors arrive in onError below.
        loader = QfqSdk.getAdManager().createFeedAdLoader(
                new AdRequestInfo.Builder().adCode(getIntent().getStringExtra("codeId")).build(), this);
        // If no loader can be created for this request, nothing could ever fill the page, so the
        // activity closes at once.
        if (loader == null) {
            finish();
            return;
        }
        // Loading starts only after setContentView, so the container is already attached when the
        // ad is put into it.
        loader.loadFeedAd(container, this);
    }

    @Override
    public void onError(int code, String message) {
        // Any error code closes the page; neither the code nor the message is checked.
        finish();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    protected void onDestroy() {
        // The loader is null only if onCreate finished early, so this check avoids a crash on that
        // path.
        if (loader != null) {
            loader.onAdDestroy();
        }
        super.onDestroy();
    }
}

/*
 * Both paths turn the inner loader's events into SplashAdListener calls: show with the slot's ad
 * code, click, and onSkip as the end. Every error also carries the backup channel, including the
 * 404 "no adloader" error when AdLoaderFactory returns null. A feed ad is ended by a timer
 * SHOW_MILLIS after it shows, and its loader is destroyed first. A full-screen ad ends when it is
 * closed.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 描述：混合开屏：按模板的开屏位置方案，用信息流（2）或全屏视频（其他）代替开屏广告；
 * 出错时带回备份渠道，由调用方改走该渠道的开屏
 */
public class MixedSplashAdLoader extends BaseAdLoader implements SplashAdLoader {
    private static final int POSITION_FEED = 2;
    /**
     * Display time for the feed variant, counted from its onAdShow: 5000 ms is 5 seconds.
     */
    private static final int SHOW_MILLIS = 5000;

    /**
     * Set once in the constructor. It decides the path for every load made through this instance.
     */
    private final int splashPosition;

    public MixedSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity, int splashPosition) {
        super(adSlot, adInfo, backupChannel, activity, false);
        this.splashPosition = splashPosition;
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        // Only the exact value 2 takes the feed path. Any other value, including 0 or a negative
        // number, uses full-screen video.
        if (splashPosition == POSITION_FEED) {
            // The inner loader is built from adSlot and the activity; this loader's own adInfo is
            // not passed to the factory.
            FeedAdLoader feedLoader = AdLoaderFactory.createFeedAdLoader(adSlot, getActivity());
            if (feedLoader == null) {
                // 404 is this class's own code for "factory returned no loader". The backup
                // channel still goes with it.
                listener.onError(404, "no adloader", getBackupChannel());
                return;
            }
            feedLoader.loadFeedAd(container, new FeedAdLoader.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message, getBackupChannel());
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdShow() {
                    // The show reports adSlot.getAdCode() rather than an ad id.
                    listener.onAdShow(adSlot.getAdCode());
                    // The timer is posted on the container and starts counting at the impression.
                    // Each further onAdShow from the inner loader posts another timer.
                    container.postDelayed(() -> {
                        // The inner loader is destroyed before onSkip, so its cleanup runs before
                        // the caller moves on.
                        feedLoader.onAdDestroy();
                        listener.onSkip();
                    }, SHOW_MILLIS);
                }
            });
            return;
        }
        FullScreenAdLoader fullScreenLoader = AdLoaderFactory.createFullScreenAdLoader(adSlot, getActivity());
        if (fullScreenLoader == null) {
            listener.onError(404, "no adloader", getBackupChannel());
            return;
        }
        // Asks for the full-screen ad with isOpenScreen set to true, because it is being shown in
        // a splash slot.
        fullScreenLoader.loadFullScreenAd(new FullScreenAdLoader.FullScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message, getBackupChannel());
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(adSlot.getAdCode());
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClose(String info) {
                // Closing the full-screen ad is the splash's end, reported as onSkip.
                listener.onSkip();
            }

            @Override
            public void onSkippedVideo() {
            }
        }, true);
    }
}

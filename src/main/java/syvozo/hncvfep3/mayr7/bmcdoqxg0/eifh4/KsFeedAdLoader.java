/*
 * Loads one KsAdSDK config-style feed ad for the numeric form of the ad id. Its view replaces
 * whatever the caller's container already holds. Clicks and impressions are uploaded as QFQFeedAd
 * and passed to the FeedAdListener, and impressions also call statisticsAction. SDK errors and an
 * empty result go through the same onError path. The three-argument overload delegates to the
 * two-argument one, and onAdDestroy releases nothing.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;

/**
 * 描述：快手信息流广告
 */
public class KsFeedAdLoader extends BaseAdLoader implements FeedAdLoader {

    public KsFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        // KsVideoAdLoader.scene turns the ad id into a KsScene; an id that is not a number becomes
        // position 0.
        KsAdSDK.getLoadManager().loadConfigFeedAd(KsVideoAdLoader.scene(getAdInfo().getAdId()), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                uploadEvent("QFQFeedAd", "onError", msg);
                listener.onError(code, msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // A null or empty list calls this SDK listener's own onError with code 2000,
                    // so it is uploaded and forwarded like an SDK error.
                    onError(2000, "信息流异常");
                    return;
                }
                KsFeedAd ad = ads.get(0);
                // The interaction listener is set before the view is built and added, so the first
                // impression is not missed.
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        uploadEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        uploadEvent("QFQFeedAd", "onAdShow", "");
                        listener.onAdShow();
                        statisticsAction(getAdInfo().getChannel(), 0);
                    }
                });
                // The container is cleared first, so it holds only this ad's view.
                container.removeAllViews();
                container.addView(ad.getFeedView(getActivity()));
            }
        });
    }

    @Override
    public void loadFeedAd(ViewGroup container, FeedAdListener listener, boolean returnFloat) {
        loadFeedAd(container, listener);
    }

    /**
     * Nothing is released; the feed view stays in the container until the caller removes it.
     */
    @Override
    public void onAdDestroy() {
    }
}

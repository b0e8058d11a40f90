/*
 * Loads a banner through GMBannerAd and puts its view into the caller's container once loaded.
 * loadBannerAd rebuilds the reporter, destroys any earlier banner and creates a new one. It sets
 * the show/click listener before starting the load. Load failures are uploaded and forwarded;
 * clicks are only uploaded.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;

/**
 * 描述：GroMore聚合banner广告
 */
public class GroMoreBannerAdLoader extends BaseAdLoader implements BannerAdLoader {
    /**
     * Banner from the latest load; onAdDestroy and the next load release it.
     */
    private GMBannerAd bannerAd;

    public GroMoreBannerAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadBannerAd(final ViewGroup container, final BannerAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 2, getAdInfo());
        // Frees the previous banner before the field is overwritten.
        onAdDestroy();
        bannerAd = new GMBannerAd(getActivity(), getAdInfo().getAdId());
        // The listener is attached before loadAd, so a show event that follows the load is not
        // missed.
        bannerAd.setAdBannerListener(new GMBannerAd.GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                // Clicks are uploaded only; the listener is not called.
                uploadEvent("QFQBannerAd", "onAdClicked", "");
            }

            @Override
            public void onAdShow() {
                uploadEvent("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
            }
        });
        bannerAd.loadAd(new GMBannerAd.GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError error) {
                uploadEvent("QFQBannerAd", "onError", error.message);
                listener.onError(error.code, error.message);
            }

            @Override
            public void onAdLoaded() {
                // The view is swapped in only after a successful load, so a failure leaves the
                // container's earlier content alone.
                container.removeAllViews();
                container.addView(bannerAd.getBannerView());
            }
        });
    }

    @Override
    public void onAdDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}

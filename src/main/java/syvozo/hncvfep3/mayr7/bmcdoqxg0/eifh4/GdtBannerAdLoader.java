/*
 * Shows a banner using the SDK's UnifiedBannerView inside a caller-supplied container.
 * loadBannerAd rebuilds the reporter and destroys any earlier banner. It creates a new view, puts
 * it in the container and then starts loading it. Exposure and errors are uploaded and forwarded;
 * clicks are only uploaded.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;

/**
 * 描述：广点通banner广告
 */
public class GdtBannerAdLoader extends BaseAdLoader implements BannerAdLoader {
    /**
     * Banner from the latest load, kept so that onAdDestroy and the next load can release it.
     */
    private UnifiedBannerView bannerView;

    public GdtBannerAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadBannerAd(ViewGroup container, final BannerAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 2, getAdInfo());
        // Releases the previous banner before replacing the field, so repeated loads hold only one
        // live view.
        onAdDestroy();
        bannerView = new UnifiedBannerView(getActivity(), getAdInfo().getAdId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                uploadEvent("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onADClicked() {
                // Clicks are uploaded only; the listener is not told.
                uploadEvent("QFQBannerAd", "onAdClicked", "");
            }

            @Override
            public void onNoAD(AdError error) {
                uploadEvent("QFQBannerAd", "onError", error.getErrorMsg());
                listener.onError(error.getErrorCode(), error.getErrorMsg());
            }
        });
        // The view is attached before loadAD, so it fills in place once the ad arrives.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    public void onAdDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}

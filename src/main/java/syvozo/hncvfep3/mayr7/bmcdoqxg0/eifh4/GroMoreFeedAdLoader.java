/*
 * Loads one native ad through GMUnifiedNativeAd and renders it into a large-picture list-item
 * layout. On load it inflates the layout, fills in the title and description, and loads the image
 * if a URL exists. It sets the click/show listener, swaps the view into the container and
 * registers it with the ad. An empty result is turned into an error with code 2000. Shows are
 * uploaded, forwarded and counted with code 0.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.Collections;
import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.UrlImageLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.R;

/**
 * 描述：GroMore聚合信息流广告（自渲染大图）
 */
public class GroMoreFeedAdLoader extends BaseAdLoader implements FeedAdLoader {

    public GroMoreFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        // Requests a single ad; only the first entry is used.
        new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId()).loadAd(1, new GMUnifiedNativeAd.GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // Resolves to this callback's own onAdLoadedFail, so an empty result is
                    // uploaded and forwarded like an SDK failure.
                    onAdLoadedFail(new AdError(2000, "信息流异常"));
                    return;
                }
                GMNativeAd ad = ads.get(0);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, container, false);
                ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).setText(ad.getTitle());
                ((TextView) view.findViewById(R.id.tv_listitem_ad_desc)).setText(ad.getDescription());
                // With no image URL the image view is left as the layout defines it.
                if (ad.getImageUrl() != null) {
                    UrlImageLoader.loadImage(getActivity(), (ImageView) view.findViewById(R.id.iv_listitem_image), ad.getImageUrl());
                }
                ad.setNativeAdListener(new GMNativeAdListener() {
                    @Override
                    public void onAdClick() {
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
                container.removeAllViews();
                container.addView(view);
                // Registration comes after the view is attached; the cast needs the layout's root
                // to be a ViewGroup, and the whole item is the single clickable view.
                ad.registerView(getActivity(), (ViewGroup) view, Collections.singletonList(view));
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                uploadEvent("QFQFeedAd", "onError", error.message);
                listener.onError(error.code, error.message);
            }
        });
    }

    @Override
    public void loadFeedAd(ViewGroup container, FeedAdListener listener, boolean returnFloat) {
        loadFeedAd(container, listener);
    }

    @Override
    public void onAdDestroy() {
    }
}

/*
 * Requests one feed ad through TTAdNative and places it in a caller's container, reporting show,
 * click and error events to a FeedAdListener and to uploadEvent. loadFeedAd checks the SDK
 * manager, creates the native loader on first use, builds a reporter and then branches on render
 * type. Type 0 goes through loadNativeAd, which inflates a layout for the ad's image mode and
 * wires it with bindData. Type 1 goes through loadExpressAd, which lets the SDK render a view and
 * adds it, optionally after a delay read from the container's tag. convertToTTAdSlot builds the
 * request for both paths, and onAdDestroy cancels pending delayed shows and destroys the express
 * ad.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.MainThreadHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.UrlImageLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkScreenUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7.FeedShowSetting;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告
 */
public class QfqFeedAd extends BaseAdLoader implements FeedAdLoader {
    /**
     * 组图
     */
    private static final int IMAGE_MODE_GROUP_IMG = 4;
    /**
     * 大图
     */
    private static final int IMAGE_MODE_LARGE_IMG = 3;
    /**
     * 小图
     */
    private static final int IMAGE_MODE_SMALL_IMG = 2;
    /**
     * 视频
     */
    private static final int IMAGE_MODE_VIDEO = 5;

    /**
     * Created lazily by the first loadFeedAd call and reused by every later load on this instance.
     */
    private TTAdNative ttAdNative;
    /**
     * Holds the ad from the latest native-render load; unlike expressAd it is not destroyed in
     * onAdDestroy.
     */
    private TTFeedAd feedAd;
    private TTNativeExpressAd expressAd;
    /**
     * Carries the delayed show of express views, so onAdDestroy can drop a show that has not run
     * yet.
     */
    private MainThreadHandler handler;

    /**
     * The handler is created here so it exists before any load callback or onAdDestroy can use it.
     */
    public QfqFeedAd(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
        handler = new MainThreadHandler();
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        // Without an SDK manager nothing can be requested, so the caller gets code 2000 at once
        // and no reporter is built.
        if (SdkCore.getInstance().getTtAdManager() == null) {
            listener.onError(2000, "广告平台出错");
            return;
        }
        // The null check keeps one loader per instance across repeated loads.
        if (ttAdNative == null) {
            ttAdNative = SdkCore.getInstance().getTtAdManager().createAdNative(getActivity());
        }
        // A fresh reporter is assigned on every load call, before either render branch starts.
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        // Render type 0 selects the self-rendered layouts and 1 the SDK-rendered express view; any
        // other value returns without calling the listener at all.
        if (getAdInfo().getRenderType() == 0) {
            loadNativeAd(container, listener);
        } else if (getAdInfo().getRenderType() == 1) {
            loadExpressAd(container, listener);
        }
    }

    /**
     * The returnFloat flag is ignored; this behaves exactly like the two-argument overload.
     */
    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener, boolean returnFloat) {
        loadFeedAd(container, listener);
    }

    @Override
    public void onAdDestroy() {
        // A null token removes every pending runnable, so a delayed express show still waiting on
        // the handler never adds its view after destruction.
        handler.removeCallbacksAndMessages(null);
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Flow: request, take the first ad, attach dislike, interaction and optional download
     * listeners, then call render(); the outcome arrives later in onRenderSuccess or onRenderFail.
     */
    private void loadExpressAd(final ViewGroup container, final FeedAdListener listener) {
        ttAdNative.loadNativeExpressAd(convertToTTAdSlot(adSlot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQFeedAd", "onError", message);
                // The SDK's code and message are only logged; the caller always gets the fixed
                // code 2000 here, whereas the native path forwards the SDK code.
                listener.onError(2000, "信息流异常");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    // The request sets an ad count of 1, and only index 0 is used even if more
                    // arrive.
                    expressAd = list.get(0);
                    // The cast requires the container to have been created with an Activity
                    // context; any other context throws ClassCastException.
                    expressAd.setDislikeCallback(((Activity) container.getContext()), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            // Picking a dislike reason just empties the container; the listener is
                            // not told the ad was dismissed.
                            container.removeAllViews();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            uploadEvent("QFQFeedAd", "onAdClicked", "");
                            listener.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A fill that cannot be rendered is reported to the caller as the same
                            // 2000 error used for load failures.
                            uploadEvent("QFQFeedAd", "onRenderFail", "填充成功，展示失败");
                            listener.onError(2000, "信息流异常");
                        }

                        @Override
                        public void onRenderSuccess(final View view, float width, float height) {
                            // The container's tag, when set, must be a FeedShowSetting; its delay
                            // is in seconds, so a delay of 3 posts the show 3000 ms later. A tag
                            // of another type would throw ClassCastException.
                            FeedShowSetting adView = (FeedShowSetting) container.getTag();
                            if (adView != null) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The view work is wrapped in runOnUiThread so container
                                        // changes happen on the UI thread regardless of where the
                                        // handler delivers.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clearing first keeps an earlier ad or placeholder
                                                // from stacking under the new view.
                                                container.removeAllViews();
                                                container.addView(view);
                                                uploadEvent("QFQFeedAd", "onAdShow", "");
                                                listener.onAdShow();
                                                statisticsAction(getAdInfo().getChannel(), 0);
                                            }
                                        });
                                    }
                                }, adView.delay * 1000);
                            } else {
                                // Without a tag the rendered view is shown immediately inside the
                                // render callback.
                                container.removeAllViews();
                                container.addView(view);
                                uploadEvent("QFQFeedAd", "onAdShow", "");
                                listener.onAdShow();

                                statisticsAction(getAdInfo().getChannel(), 0);
                            }

                        }
                    });

                    // 4: download-type interaction
                    if (expressAd.getInteractionType() == 4) {
                        // For download-type ads only failure, finish and install are logged; idle,
                        // active and paused states are ignored.
                        expressAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                // The detail string is the file name and app name joined by a
                                // comma, for example "x.apk,Demo".
                                uploadEvent("QFQFeedAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                uploadEvent("QFQFeedAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                uploadEvent("QFQFeedAd", "onInstalled", String.format("%s,%s", fileName, appName));
                            }
                        });
                    }
                    // render() comes after all listeners are set, because its success or failure
                    // is delivered to the interaction listener attached above.
                    expressAd.render();
                } else {
                    // A null or empty list counts as a failed fill.
                    uploadEvent("QFQFeedAd", "onError", "信息流异常");
                    listener.onError(2000, "信息流异常");
                }
            }
        });
    }


    /**
     * Registers the inflated root for interaction; the cast means the root of each feed layout
     * must be a ViewGroup.
     */
    private void bindData(View view, TTNativeAd ad, final FeedAdListener listener) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        // The same one-element list is passed as both click and creative views, so a tap anywhere
        // on the card counts for both.
        ad.registerViewForInteraction((ViewGroup) view, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                uploadEvent("QFQFeedAd", "onAdShow", "");
                // For self-rendered ads the show is reported when the SDK signals an impression,
                // not when the view is added to the container.
                listener.onAdShow();
                statisticsAction(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // Clicks arriving without an ad object are dropped without logging or notifying
                // the listener.
                if (ttNativeAd != null) {
                    uploadEvent("QFQFeedAd", "onAdClicked", "");
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                // Creative clicks are only logged; the caller's listener is not called for them.
                uploadEvent("QFQFeedAd", "onAdCreativeClick", "");
            }
        });
        // 4: download-type interaction
        if (ad.getInteractionType() == 4) {
            // Download-type ads get the current Activity so the SDK can start the app download
            // from it.
            ad.setActivityForDownloadApp(getActivity());
        }
    }

    /**
     * Inflates a layout matching the ad's image mode, fills title, description, logo and media,
     * then binds clicks; SDK load errors reach the caller with their original code.
     */
    private void loadNativeAd(final ViewGroup container, final FeedAdListener listener) {
        ttAdNative.loadFeedAd(convertToTTAdSlot(adSlot, getAdInfo().getAdId()), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQFeedAd", "onError", message);
                listener.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {
                    feedAd = list.get(0);

                    // Modes 2 and 3 share the large-picture layout, 4 uses the three-image layout,
                    // 5 the video layout, and any other mode is reported as a parse error.
                    int mode = feedAd.getImageMode();
                    if (mode == IMAGE_MODE_SMALL_IMG || mode == IMAGE_MODE_LARGE_IMG) {
                        //大小图
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);

                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView imageView = view.findViewById(R.id.iv_listitem_image);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
                        // Sizes the image to the slot width at about 16:9 before the card is
                        // added; for example a width of 640 gives a height of 359.
                        resetHeight(imageView);
                        container.addView(view);
                        titleTv.setText(feedAd.getTitle());
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        // Only the first image is used in this layout.
                        if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                            TTImage image = feedAd.getImageList().get(0);
                            // A null or invalid image leaves the ImageView empty, but the ad is
                            // still bound and can still report a show.
                            if (image != null && image.isValid()) {
                                UrlImageLoader.loadImage(getActivity(), imageView, image.getImageUrl());
                            }
                        }
                        bindData(view, feedAd, listener);

                    } else if (mode == IMAGE_MODE_GROUP_IMG) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                        // Here the card is added before its fields are filled, unlike the other
                        // two modes.
                        container.addView(view);
                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView imageView1 = view.findViewById(R.id.iv_listitem_image1);
                        ImageView imageView2 = view.findViewById(R.id.iv_listitem_image2);
                        ImageView imageView3 = view.findViewById(R.id.iv_listitem_image3);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
                        LinearLayout groupLayout = view.findViewById(R.id.layout_image_group);
                        titleTv.setText(feedAd.getTitle());
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        // With fewer than three images none are loaded, and all three slots stay
                        // empty.
                        if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {
                            TTImage image1 = feedAd.getImageList().get(0);
                            TTImage image2 = feedAd.getImageList().get(1);
                            TTImage image3 = feedAd.getImageList().get(2);
                            if (image1 != null && image1.isValid()) {
                                UrlImageLoader.loadImage(getActivity(), imageView1, image1.getImageUrl());
                            }
                            if (image2 != null && image2.isValid()) {
                                UrlImageLoader.loadImage(getActivity(), imageView2, image2.getImageUrl());
                            }
                            if (image3 != null && image3.isValid()) {
                                UrlImageLoader.loadImage(getActivity(), imageView3, image3.getImageUrl());
                            }
                        }

                        // The whole image row, not each image, gets the 16:9 sizing.
                        resetHeight(groupLayout);

                        bindData(view, feedAd, listener);
                    } else if (mode == IMAGE_MODE_VIDEO) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);

                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
                        FrameLayout videoLayout = view.findViewById(R.id.iv_listitem_video);
                        // The video frame gets the same width-based 16:9 sizing as the picture
                        // layouts.
                        resetHeight(videoLayout);
                        container.addView(view);
                        titleTv.setText(feedAd.getTitle());
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        // Video events are only logged; a video error does not reach the caller's
                        // onError.
                        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoLoad", "");
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                uploadEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdPaused", "");
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdContinuePlay", "");
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdComplete", "");
                            }
                        });
                        // The SDK's video view is added only when it has no parent, since adding a
                        // view that is already attached elsewhere would throw
                        // IllegalStateException.
                        if (view != null) {
                            View adView = feedAd.getAdView();
                            if (adView != null && adView.getParent() == null) {
                                videoLayout.removeAllViews();
                                videoLayout.addView(adView);
                            }
                        }
                        bindData(view, feedAd, listener);
                    } else {
                        // Unrecognised image modes add nothing to the container and report error
                        // 2000.
                        uploadEvent("QFQFeedAd", "onError", "解析错误");
                        listener.onError(2000, "信息流异常");
                    }
                } else {
                    // An empty or null list is treated the same way as an unknown mode.
                    uploadEvent("QFQFeedAd", "onError", "解析错误");
                    listener.onError(2000, "信息流异常");
                }
            }
        });
    }

    /**
     * The adSlot parameter shadows the field of the same name; both paths request a single ad,
     * deep links and a 640 by 320 image.
     */
    private AdSlot convertToTTAdSlot(AdRequestInfo adSlot, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320);
        builder.setSupportDeepLink(true);
        // Express requests also set a view width converted from the slot's pixel width to dip,
        // with 0 passed as height.
        if (getAdInfo().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(SdkScreenUtil.px2dip(getActivity(), adSlot.getAdWidth()),
                    0);
        }
        return builder.build();
    }

    /**
     * The view must already have layout params or this throws NullPointerException; 1.78
     * approximates 16:9, so a slot width of 1080 gives a height of 606 after truncation.
     */
    private void resetHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = adSlot.getAdWidth();
        params.height = (int) (params.width / 1.78);
        view.setLayoutParams(params);
    }
}

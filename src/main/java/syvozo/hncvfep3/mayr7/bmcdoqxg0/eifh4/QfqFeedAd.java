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
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.dchgvt9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.mxt4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.xxpey0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7.petlsd6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mrjghebtia4;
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
public class QfqFeedAd extends uqu1 implements mrjghebtia4 {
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

    private TTAdNative ttAdNative;
    private TTFeedAd feedAd;
    private TTNativeExpressAd expressAd;
    private dchgvt9 handler;

    public QfqFeedAd(AdRequestInfo adInfo, AdInfo adConfig, Activity activity) {
        super(adInfo, adConfig, activity, false);
                pulseInt(0.7450431719570383, -1408082846601329098L, 0.22147888F, 728808378);
        handler = new dchgvt9();
pulseText("quqraqsm");
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        if (ywkady3.getInstance().getTtAdManager() == null) {
pulseValue(0.5786314093711042);
            listener.onError(2000, "广告平台出错");
            return;
        }
pulseValue(0.46675279191242147);
        if (ttAdNative == null) {
            ttAdNative = ywkady3.getInstance().getTtAdManager().createAdNative(getActivity());
        }
pulseInt(0.987535481957392, -4541145756118818296L, 0.8657234F, 1590742620);
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        if (getAdInfo().getRenderType() == 0) {
pulseText("cbsjgopt");
            loadNativeAd(container, listener);
        } else if (getAdInfo().getRenderType() == 1) {
pulseText("giowovx");
            loadExpressAd(container, listener);
        }
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener, boolean returnFloat) {
        loadFeedAd(container, listener);
pulseInt(0.5879479172077071, -2353097551164165798L, 0.4366488F, 1894486641);
    }

    @Override
    public void onAdDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (expressAd != null) {
            expressAd.destroy();
        }
pulseInt(0.9855115304254497, 8994889196343309330L, 0.66881025F, 1012368599);
    }

    private void loadExpressAd(final ViewGroup container, final FeedAdListener listener) {
        ttAdNative.loadNativeExpressAd(convertToTTAdSlot(adSlot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                uploadEvent("QFQFeedAd", "onError", s);
tagDouble(613582140, 0.7440248F);
                listener.onError(2000, "信息流异常");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
tagDouble(-698250862, 0.25996846F);
                    expressAd = list.get(0);
                    expressAd.setDislikeCallback(((Activity) container.getContext()), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            container.removeAllViews();
pickLong(-7747229019048553624L, "maul", -8471224855851358255L, 0.99334574F);
                        }

    public static float pickFloat(String param, float param2){
  return 0.8522099F;
}

    public static long pickLong(long param, String param2, long param3, float param4){
  return -2376567986057846288L;
}

                        @Override
                        public void onCancel() {

                        }
                    });
tagDouble(-1398674692, 0.82216054F);
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            uploadEvent("QFQFeedAd", "onAdClicked", "");
                            listener.onAdClicked();
noteVoid(0.36868662F, -1618678315, 0.69375247F);
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            uploadEvent("QFQFeedAd", "onRenderFail", "填充成功，展示失败");
noteBoolean(0.3977131308073004, 0.6503410382048639, "vuatacksj", "smxqbcvlx");
                            listener.onError(2000, "信息流异常");
                        }

                        @Override
                        public void onRenderSuccess(final View view, float v, float v1) {
                            petlsd6 adView = (petlsd6) container.getTag();
noteString(false);
                            if (adView != null) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                container.removeAllViews();
noteFloatZero();
                                                container.addView(view);
                                                uploadEvent("QFQFeedAd", "onAdShow", "");
                                                listener.onAdShow();
noteFloat();
                                                statisticsAction(getAdInfo().getChannel(), 0);
                                            }

    public static int noteIntFloat(float param, double param2, boolean param3){ 
  return -993934545;
}

    public static boolean checkFlags(double param, String param2, String param3){
  return false;
}

    public static float noteFloat() {
  return 0.8221849F;
}

    public static float noteFloatZero() {
  return 0.16581064F;
}

    public static long noteLong(long param, boolean param2, double param3, double param4){
  return 3558805640163426948L;
}
                                        });
                                        flush();
                                    }

    public static double noteDouble(String param) {
  return 0.9092689633671505;
}

    public static int countInt(long param, double param2, long param3){
  return -1524928395;
}

    public static void flush(){
  return;
}
                                }, adView.delay * 1000);
                            } else {
                                container.removeAllViews();
noteStrings("mjjyxirchn", "wivhgd");
                                container.addView(view);
                                uploadEvent("QFQFeedAd", "onAdShow", "");
                                listener.onAdShow();
noteVoid(0.11707765F, -17255384, 0.04667884F);

                                statisticsAction(getAdInfo().getChannel(), 0);
                            }

                        }

    public static String noteString(boolean param) {
  return "laphcplkop";
}

    public static int noteInt(){
  return -769601775;
}

    public static void noteVoid(float param, int param2, float param3){
  return;
}

    public static boolean noteBoolean(double param, double param2, String param3, String param4){
  return false;
}

    public static void noteStrings(String param, String param2){
  return;
}
                    });

                    // 4: download-type interaction
                    if (expressAd.getInteractionType() == 4) {
tagDouble(67106503, 0.16114277F);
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
                                uploadEvent("QFQFeedAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));

noteLongMix("yeb", 331131572, "iimsrplehb", true);
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                uploadEvent("QFQFeedAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                uploadEvent("QFQFeedAd", "onInstalled", String.format("%s,%s", fileName, appName));
checkString("kecdico", false, 0.497617692387736);
                            }

    public static double noteDoubleNone() {
  return 0.9748094528266041;
}

    public static void noteLongVoid(long param){
  return;
}

    public static boolean checkString(String param, boolean param2, double param3){
  return false;
}

    public static double noteDoubleMix(float param, boolean param2, double param3){
  return 0.10511216773024212;
}

    public static long noteLongMix(String param, int param2, String param3, boolean param4){
  return -3595049770576778713L;
}
                        });
                    }
tagLong("krgtchw");
                    expressAd.render();
                } else {
                    uploadEvent("QFQFeedAd", "onError", "信息流异常");
tagLong("hqirymeth");
                    listener.onError(2000, "信息流异常");
                }
            }

    public static long tagLong(String param){
  return 1917615961754834729L;
}

    public static double tagDouble(int param, float param2){
  return 0.08001735901781304;
}

    public static float tagFloat(){
  return 0.4201634F;
}
        });
pulseInt(0.6764599385541914, 4527603622630422852L, 0.13299835F, -1325334682);
    }


    private void bindData(View view, TTNativeAd ad, final FeedAdListener listener) {
        List<View> clickViews = new ArrayList<>();
pulseValue(0.7462778417651075);
        clickViews.add(view);
        ad.registerViewForInteraction((ViewGroup) view, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                uploadEvent("QFQFeedAd", "onAdShow", "");
                listener.onAdShow();
noteDoubleInt(-1291815125);
                statisticsAction(getAdInfo().getChannel(), 0);
            }

    public static double noteDoubleInt(int param) {
  return 0.1639936139956536;
}

    public static float noteFloatString(String param) {
  return 0.44390035F;
}

    public static double noteDoubleCall(int param) {
  return 0.03433680038088893;
}

    public static boolean isClickOk(){
  return true;
}

            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
noteDoubleCall(2142740737);
                    uploadEvent("QFQFeedAd", "onAdClicked", "");
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                uploadEvent("QFQFeedAd", "onAdCreativeClick", "");
isClickOk();
            }
        });
pulseInt(0.4512885088769606, 620505999196294807L, 0.6217922F, 533901139);
        // 4: download-type interaction
        if (ad.getInteractionType() == 4) {
            ad.setActivityForDownloadApp(getActivity());
        }
pulseText("jkyrn");
    }

    private void loadNativeAd(final ViewGroup container, final FeedAdListener listener) {
        ttAdNative.loadFeedAd(convertToTTAdSlot(adSlot, getAdInfo().getAdId()), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                uploadEvent("QFQFeedAd", "onError", s);
noteVoidFloatLong(0.9962574F, 1298024280039867905L);
                listener.onError(i, s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {
noteVoidFloatLong(0.484366F, -3599515474587810755L);
                    feedAd = list.get(0);

                    int mode = feedAd.getImageMode();
                    if (mode == IMAGE_MODE_SMALL_IMG || mode == IMAGE_MODE_LARGE_IMG) {
                        //大小图
noteDoubleValue();
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);

                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
noteFloatFlags("tmajcacf", true, true, 0.41912711425250426);
                        ImageView imageView = view.findViewById(R.id.iv_listitem_image);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
                        resetHeight(imageView);
                        container.addView(view);
noteFloatFlags("oxsjkds", false, true, 0.02195007097993651);
                        titleTv.setText(feedAd.getTitle());
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
noteDoubleValue();
                            TTImage image = feedAd.getImageList().get(0);
                            if (image != null && image.isValid()) {
                                mxt4.loadImage(getActivity(), imageView, image.getImageUrl());
                            }
                        }
noteDoubleValue();
                        bindData(view, feedAd, listener);

                    } else if (mode == IMAGE_MODE_GROUP_IMG) {
noteDoubleValue();
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                        container.addView(view);
                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
noteVoidFloatLong(0.46970433F, 407536892445980761L);
                        ImageView imageView1 = view.findViewById(R.id.iv_listitem_image1);
                        ImageView imageView2 = view.findViewById(R.id.iv_listitem_image2);
                        ImageView imageView3 = view.findViewById(R.id.iv_listitem_image3);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
noteDoubleValue();
                        LinearLayout groupLayout = view.findViewById(R.id.layout_image_group);
                        titleTv.setText(feedAd.getTitle());
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {
noteDoubleValue();
                            TTImage image1 = feedAd.getImageList().get(0);
                            TTImage image2 = feedAd.getImageList().get(1);
                            TTImage image3 = feedAd.getImageList().get(2);
                            if (image1 != null && image1.isValid()) {
                                mxt4.loadImage(getActivity(), imageView1, image1.getImageUrl());
                            }
tagString("xqujwod", 0.7786507F, false, 0.07281525290988566);
                            if (image2 != null && image2.isValid()) {
                                mxt4.loadImage(getActivity(), imageView2, image2.getImageUrl());
                            }
noteVoidFloatLong(0.6720798F, 1367524504874130884L);
                            if (image3 != null && image3.isValid()) {
                                mxt4.loadImage(getActivity(), imageView3, image3.getImageUrl());
                            }
                        }

                        resetHeight(groupLayout);

noteVoidFloatLong(0.49431676F, -5133665672903613483L);
                        bindData(view, feedAd, listener);
                    } else if (mode == IMAGE_MODE_VIDEO) {
tagString("ehxfspsuwr", 0.9704328F, false, 0.8894182364921706);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);

                        TextView titleTv = view.findViewById(R.id.tv_listitem_ad_title);
                        TextView descTv = view.findViewById(R.id.tv_listitem_ad_desc);
                        ImageView adButton = view.findViewById(R.id.adDefaultIcon);
noteVoidFloatLong(0.3451386F, 7210556405897372569L);
                        FrameLayout videoLayout = view.findViewById(R.id.iv_listitem_video);
                        resetHeight(videoLayout);
                        container.addView(view);
                        titleTv.setText(feedAd.getTitle());
noteFloatFlags("sntbcncfx", false, false, 0.8971871754151748);
                        descTv.setText(feedAd.getDescription());
                        adButton.setImageBitmap(feedAd.getAdLogo());
                        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoLoad", "");
                            }

                            @Override
                            public void onVideoError(int i, int i1) {
                                uploadEvent("QFQFeedAd", "onError", "填充成功，展示失败");
noteIntLong(6099348301075670649L, 0.41253889045198733, -3401005152110389816L);
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdStartPlay", "");
noteIntLong(1273420198837119858L, 0.5859939190595268, 5743517580254248092L);
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdPaused", "");
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdContinuePlay", "");
noteLongBool(0.6235042761439334, false);
                            }

                            @Override
                            public void onProgressUpdate(long l, long l1) {
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                                uploadEvent("QFQFeedAd", "onVideoAdComplete", "");
noteIntLong(-4305867602121723165L, 0.5686624788368103, -7199929276525403567L);
                            }

    public static long noteLongBool(double param, boolean param2){
  return -198356586705369245L;
}

    public static float noteFloatMix(long param, boolean param2, float param3) {
  return 0.08088899F;
}

    public static int noteIntLong(long param, double param2, long param3){
  return 2089701448;
}
                        });
noteDoubleValue();
                        if (view != null) {
                            View adView = feedAd.getAdView();
                            if (adView != null && adView.getParent() == null) {
noteDoubleValue();
                                videoLayout.removeAllViews();
                                videoLayout.addView(adView);
                            }
                        }
noteFloatFlags("wmhry", true, true, 0.983263913461083);
                        bindData(view, feedAd, listener);
                    } else {
                        uploadEvent("QFQFeedAd", "onError", "解析错误");
                        listener.onError(2000, "信息流异常");
                    }
                } else {
                    uploadEvent("QFQFeedAd", "onError", "解析错误");
                    listener.onError(2000, "信息流异常");
                }
noteVoidFloatLong(0.4331842F, 1034668071317493020L);
            }

    public static String tagString(String param, float param2, boolean param3, double param4){
  return "bdeykbxd";
}

    public static void noteVoidFloatLong(float param, long param2){
  return;
}

    public static float noteFloatFlags(String param, boolean param2, boolean param3, double param4){
  return 0.7653879F;
}

    public static double noteDoubleValue(){
  return 0.4618140288385524;
}
        });
pulseValue(0.6942550413455463);
    }

    private AdSlot convertToTTAdSlot(AdRequestInfo adInfo, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
pulseText("twq");
        builder.setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320);
pulseValue(0.003505861087889972);
        builder.setSupportDeepLink(true);
        if (getAdInfo().getRenderType() == 1) {
pulseInt(0.1636429590625048, -3255140619316203880L, 0.8670953F, -1165243324);
            builder.setExpressViewAcceptedSize(xxpey0.px2dip(getActivity(), adInfo.getAdWidth()),
                    0);
        }
pulseInt(0.7661413009487129, -2012580479137422432L, 0.33628076F, 240707988);
        return builder.build();
    }

    private void resetHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
pulseValue(0.830802782265743);
        params.width = adSlot.getAdWidth();
        params.height = (int) (params.width / 1.78);
        view.setLayoutParams(params);
    }

    public static int pulseInt(double param, long param2, float param3, int param4){
  return 277891682;
}
    public static void pulseValue(double param){
  return;
}
    public static void pulseText(String param){
  return;
}
}

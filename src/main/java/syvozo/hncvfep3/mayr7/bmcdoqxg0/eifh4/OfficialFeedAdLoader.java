/*
 * Shows an ad served by the app's own backend in a feed container. requestAd posts the ad id and
 * type to a path taken from the loader's ad URL. render inflates a large-picture item from the
 * returned model. loadFeedAd joins the two: on success the view replaces the container's contents
 * and the show is reported at once, not when the view becomes visible. A tap reports the click
 * first, then opens clickUrl if there is one. Both helpers are static and take the loader or
 * activity as arguments, so other classes in this package can call them.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.UrlImageLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;
import syvozo.hncvfep3.mayr7.R;

/**
 * 描述：官方（自有）信息流广告，广告内容取自服务端
 */
public class OfficialFeedAdLoader extends BaseAdLoader implements FeedAdLoader {

    /**
     * 官方广告的结果
     */
    interface OfficialAdCallback {
        /**
         * Receives the "model" object from a response whose status is 0.
         */
        void onAd(JSONObject ad);

        /**
         * code is the server's status, or -1 for a missing status or a request that failed in
         * transit.
         */
        void onError(int code, String message);
    }

    public OfficialFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    /**
     * 向服务端请求一条官方广告：{status:0, model:{title, desc, imageUrl, clickUrl, duration}}
     */
    static void requestAd(BaseAdLoader loader, int adType, final OfficialAdCallback callback) {
        // The keys are constants and the values are a string and an int, so the ignored
        // JSONException is not expected here.
        JSONObject params = new JSONObject();
        try {
            params.put("adId", loader.getAdInfo().getAdId());
            params.put("type", adType);
        } catch (JSONException ignored) {
        }
        // 官方广告的路径取自广告链接，主机随服务端设置（null 即当前的服务端地址）
        String path = loader.getAdUrl().replaceFirst("^https?://[^/]+/", "");
        // Each response leads to exactly one callback. A transport error becomes code -1, with the
        // error's message as text, or the string "null" when the error has no message.
        SdkApiClient.getInstance().getAppCompatDataWithPath(null, path, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject ad = response.optJSONObject("model");
                // Success needs status exactly 0 and a model object. For example, {status:0}
                // without a model gives onError(0, "no ad") unless a "message" field is present,
                // and a missing status is read as -1.
                if (response.optInt("status", -1) != 0 || ad == null) {
                    callback.onError(response.optInt("status", -1), response.optString("message", "no ad"));
                } else {
                    callback.onAd(ad);
                }
            }
        }, error -> callback.onError(-1, String.valueOf(error.getMessage())));
    }

    /**
     * 官方广告的视图（大图样式），点击打开落地页
     */
    static View render(final Activity activity, ViewGroup parent, final JSONObject ad, final Runnable onClick) {
        // attachToRoot is false, so parent supplies only layout parameters; the caller adds the
        // view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.qfq_listitem_ad_large_pic, parent, false);
        ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).setText(ad.optString("title"));
        ((TextView) view.findViewById(R.id.tv_listitem_ad_desc)).setText(ad.optString("desc"));
        // The image is loaded only when imageUrl is non-empty; otherwise the image view keeps its
        // layout default.
        if (!TextUtils.isEmpty(ad.optString("imageUrl"))) {
            UrlImageLoader.loadImage(activity, (ImageView) view.findViewById(R.id.iv_listitem_image), ad.optString("imageUrl"));
        }
        view.setOnClickListener(v -> {
            // onClick runs before the landing page is opened, so the click is reported even when
            // clickUrl is empty.
            onClick.run();
            if (!TextUtils.isEmpty(ad.optString("clickUrl"))) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.optString("clickUrl"))));
            }
        });
        return view;
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        // reporter is assigned before the request, so it is set when the callbacks below call
        // uploadEvent.
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        requestAd(this, 0, new OfficialAdCallback() {
            @Override
            public void onAd(JSONObject ad) {
                // The container is cleared first, so it holds only this ad's view.
                container.removeAllViews();
                container.addView(render(getActivity(), container, ad, () -> {
                    uploadEvent("QFQFeedAd", "onAdClicked", "");
                    listener.onAdClicked();
                }));
                // The show is uploaded and reported as soon as the view is added, before it is
                // drawn.
                uploadEvent("QFQFeedAd", "onAdShow", "");
                listener.onAdShow();
                statisticsAction(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQFeedAd", "onError", message);
                listener.onError(code, message);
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

/*
 * Inflates one of three list-item layouts chosen by template id, fills in the title, description
 * and images from the native ad, replaces the container's content with the result, and registers
 * it with the ad.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.Collections;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.UrlImageLoader;
import torritec.hseynylnxl7.vyvqkqdv6.R;

/**
 * 按模板渲染聚合原生广告
 */
public class NativeAdTemplateBinder {
    /**
     * 模板：1 大图，2 组图，3 视频；其他按大图
     */
    public static void bindingNativeAd(Activity activity, int templateId, ViewGroup container, GMNativeAd ad) {
        // For example, 2 picks the group-picture layout, 3 the video layout, and 1 or any other id
        // the large-picture layout.
        int layout = templateId == 2 ? R.layout.qfq_listitem_ad_group_pic
                : templateId == 3 ? R.layout.qfq_listitem_ad_large_video : R.layout.qfq_listitem_ad_large_pic;
        View view = LayoutInflater.from(activity).inflate(layout, container, false);
        ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).setText(ad.getTitle());
        ((TextView) view.findViewById(R.id.tv_listitem_ad_desc)).setText(ad.getDescription());
        // Only the large-picture layout gets the single image; the video layout loads no image
        // here.
        if (templateId != 2 && templateId != 3 && ad.getImageUrl() != null) {
            UrlImageLoader.loadImage(activity, view.findViewById(R.id.iv_listitem_image), ad.getImageUrl());
        }
        if (templateId == 2 && ad.getImageList() != null) {
            int[] imageIds = {R.id.iv_listitem_image1, R.id.iv_listitem_image2, R.id.iv_listitem_image3};
            // Loads at most three images, or fewer if the ad has fewer.
            for (int i = 0; i < imageIds.length && i < ad.getImageList().size(); i++) {
                UrlImageLoader.loadImage(activity, view.findViewById(imageIds[i]), ad.getImageList().get(i));
            }
        }
        container.removeAllViews();
        container.addView(view);
        // Registration happens after the view is attached, with the whole item as the single
        // clickable view.
        ad.registerView(activity, (ViewGroup) view, Collections.singletonList(view));
    }
}

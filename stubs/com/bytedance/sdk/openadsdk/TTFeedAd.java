// Stand-in for Pangle's TTFeedAd (not served): a large-image feed ad with the title and description it was built with.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd extends TTNativeAd {
    private static final int IMAGE_MODE_LARGE_IMG = 3;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    private final String title;
    private final String description;

    TTFeedAd(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE_IMG;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * no logo, no images and no video view: the ad has only its text
     */
    public Bitmap getAdLogo() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public View getAdView() {
        return null;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        // an image ad plays no video
    }
}

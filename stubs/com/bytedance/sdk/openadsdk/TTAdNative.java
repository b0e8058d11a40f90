// Stand-in for Pangle's TTAdNative (not served): each load (feed, express, full-screen, splash, reward, banner, interaction) answers at once with one ad built from the slot; splash, reward, banner and interaction loads answer an error for a code id that is not a number (a full-screen video of such an id is skipped).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /**
     * Pangle code ids are numbers; any other id names no ad unit
     */
    private static final int CODE_ID_INVALID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Loads here answer before returning; Pangle answers later, after its network request.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(slot.codeId, slot.codeId)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(!isKnownCode(slot)));
    }

    /**
     * timeout is ignored and onTimeout never fires here; Pangle calls onTimeout when the splash
     * does not load in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!isKnownCode(slot)) {
            listener.onError(CODE_ID_INVALID, "code id invalid: " + slot.codeId);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!isKnownCode(slot)) {
            listener.onError(CODE_ID_INVALID, "code id invalid: " + slot.codeId);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!isKnownCode(slot)) {
            listener.onError(CODE_ID_INVALID, "code id invalid: " + slot.codeId);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!isKnownCode(slot)) {
            listener.onError(CODE_ID_INVALID, "code id invalid: " + slot.codeId);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
    }

    private static boolean isKnownCode(AdSlot slot) {
        return slot.codeId != null && slot.codeId.matches("\\d+");
    }
}

// Stand-in for Tencent GDT's RewardVideoAD (not served): loadAD makes it ready (or no ad for an unknown position); showAD plays through: show, complete, reward, close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        loaded = true;
        listener.onADLoad();
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(AdError.NO_AD, "not loaded"));
            return;
        }
        loaded = false;
        listener.onADShow();
        listener.onVideoComplete();
        Map<String, Object> extra = new HashMap<>();
        extra.put("transId", posId + "_" + System.currentTimeMillis());
        listener.onReward(extra);
        listener.onADClose();
    }
}

// Stand-in for Tencent GDT's RewardVideoADListener (not served): the rewarded-video callbacks.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADClick();

    void onReward(Map<String, Object> extra);

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}

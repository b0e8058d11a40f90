// Stand-in for GroMore's GMNativeAd (not served): the type of a mediated native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAd {
}

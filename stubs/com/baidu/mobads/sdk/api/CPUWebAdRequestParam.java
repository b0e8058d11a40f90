// Stand-in for Baidu Mobads' CPUWebAdRequestParam (not served): the content-ad request settings, which the stand-in does not need.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {

    private CPUWebAdRequestParam() {
    }

    public static class Builder {

        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}

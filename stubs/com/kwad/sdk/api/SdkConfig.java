// Stand-in for Kuaishou's SdkConfig (not served): the init settings, which the stand-in's init does not need.
package com.kwad.sdk.api;

public class SdkConfig {

    private SdkConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}

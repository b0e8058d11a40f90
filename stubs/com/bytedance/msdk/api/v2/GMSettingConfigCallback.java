// Stand-in for GroMore's GMSettingConfigCallback (not served): told when the mediation settings are loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}

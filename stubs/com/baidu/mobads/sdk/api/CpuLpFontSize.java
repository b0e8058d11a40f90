// Stand-in for Baidu Mobads' CpuLpFontSize (not served): the font size of the content pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}

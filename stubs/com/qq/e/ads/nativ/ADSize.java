// Stand-in for Tencent GDT's ADSize (not served): the wanted size of an express ad (FULL_WIDTH / AUTO_HEIGHT allowed).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

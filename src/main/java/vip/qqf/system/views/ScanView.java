package vip.qqf.system.views;

import android.content.Context;
import android.util.AttributeSet;

import torritec.ypsxx8.bupjhteer7.gfrpwdm9.egpm0;

/**
 * 手机加速扫描动画，即 egpm0
 */
public class ScanView extends egpm0 {

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

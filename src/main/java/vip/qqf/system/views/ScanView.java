/*
 * Gives ScanAnimationView a name under vip.qqf.system.views. Both constructors are passed straight
 * through, so it can be built in code or inflated from layout XML.
 */
package vip.qqf.system.views;

import android.content.Context;
import android.util.AttributeSet;

import torritec.ypsxx8.bupjhteer7.gfrpwdm9.ScanAnimationView;

/**
 * 手机加速扫描动画，即 ScanAnimationView
 */
public class ScanView extends ScanAnimationView {

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

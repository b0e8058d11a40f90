/*
 * A FrameLayout that adds nothing but the XML-inflation constructor, so it can be declared in a
 * layout as a container for other code to fill.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.ycqwggt7.xdqvowclbh8;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 广告容器（信息流广告放入其中）
 */
public class bpw3 extends FrameLayout {

    public bpw3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

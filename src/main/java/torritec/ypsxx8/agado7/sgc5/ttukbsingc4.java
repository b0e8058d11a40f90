/*
 * A TextView with centred text on a filled oval drawn in a fixed opaque colour. setBubbleText only
 * sets the text.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 首页福利气泡: 圆形, 显示奖励文案或倒计时
 */
public class ttukbsingc4 extends TextView {

    public ttukbsingc4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The oval stretches to the view's bounds, so it forms a circle only when the view's width
        // and height are equal.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFFFFB600);
        setBackground(bg);
    }

    public void setBubbleText(String text) {
        setText(text);
    }
}

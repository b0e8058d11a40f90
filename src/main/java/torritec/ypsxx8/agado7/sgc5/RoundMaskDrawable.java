/*
 * Paints a translucent black cover over its bounds with a rounded-rectangle hole at the given
 * rect, so GuideView can spotlight a target.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundMaskDrawable extends Drawable {

    private RectF rectF;
    private float radius;
    private Paint mPaint;

    public RoundMaskDrawable(Rect rect, float radius) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF(rect);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        // A separate layer lets the CLEAR round rect erase only the cover, leaving whatever lies
        // beneath visible through the hole.
        int saveCount = canvas.saveLayer(0, 0, getBounds().width(), getBounds().height(), mPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(Color.parseColor("#CC000000"));
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // Resetting matters because the same paint is passed to saveLayer on the next draw.
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

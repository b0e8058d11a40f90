/*
 * A view that animates a white stroked circle followed by a check mark. startAnimation drives
 * progress from 0 to 2 over one second and redraws on each frame. onDraw uses 0 to 1 for the
 * circle and 1 to 2 for the tick. startAnimation calls cancelAnimation first, so two animators
 * never run at once.
 */
package vip.qqf.system.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成功页动画：画圆后打勾
 */
public class SuccessView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float progress;

    public SuccessView(Context context) {
        this(context, null);
    }

    public SuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0, 2);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twentieth of the shorter side, and the arc is inset by that much. For
        // example, size 200 gives a stroke of 10 and an oval from 10 to 190.
        float stroke = size / 20;
        paint.setStrokeWidth(stroke);
        // The arc starts at the top (-90 degrees) and sweeps clockwise. Progress 0.5 draws half
        // the circle, and any value past 1 draws all of it.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, -90, Math.min(progress, 1) * 360, false, paint);
        if (progress > 1) {
            float check = progress - 1;
            path.reset();
            path.moveTo(size * 0.28f, size * 0.5f);
            // The first leg runs down and right from (0.28, 0.5) to (0.43, 0.65) of size, over
            // progress 1 to 1.5. For example, progress 1.25 gives check 0.25, which draws half the
            // leg.
            path.lineTo(size * 0.28f + size * 0.15f * Math.min(check * 2, 1), size * 0.5f + size * 0.15f * Math.min(check * 2, 1));
            if (check > 0.5f) {
                // The second leg rises from the first leg's end to (0.73, 0.35) of size, over
                // progress 1.5 to 2.
                path.lineTo(size * 0.43f + size * 0.3f * (check - 0.5f) * 2, size * 0.65f - size * 0.3f * (check - 0.5f) * 2);
            }
            canvas.drawPath(path, paint);
        }
    }
}

/*
 * Custom view that draws a radar-style scan: a rotating sweep gradient over concentric rings, with
 * white rounded squares. From creation it sweeps without end; scanFinish plays one animator chain
 * that pops the squares in, shrinks the scan away, grows a check icon, then drives a gauge arc and
 * pointer from 0 to 1. Each stage sets an int state that picks what onDraw paints and is reported
 * to the optional OnScanCallback. Size comes from a radius attribute plus padding, and all
 * geometry is centred on a point fixed at construction.
 */
package torritec.ypsxx8.bupjhteer7.gfrpwdm9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import torritec.ypsxx8.bupjhteer7.R;

public class ScanAnimationView extends View {

    /**
     * Shorter constructors forward with null attrs and zero styles, so attributes are read only in
     * the four-argument form.
     */
    public ScanAnimationView(Context context) {
        this(context, null);
    }


    public ScanAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScanAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // With null attrs every getter returns its default, in raw pixels: radius 300, dash 20,
        // arc radius 280, pointer 200 by 20, cycle 1000 ms.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScanView);
        mRadius = array.getDimensionPixelSize(R.styleable.ScanView_android_radius, 300);
        mDashStokeWidth = array.getDimensionPixelSize(R.styleable.ScanView_dash_width, 20);
        // Ring stroke is a fifth of the dash stroke: default 20 gives 4.
        mStokeWidth = mDashStokeWidth / 5f;
        mDashGap = array.getDimensionPixelSize(R.styleable.ScanView_dash_gap, 4);
        arcRadius = array.getDimensionPixelSize(R.styleable.ScanView_arc_radius, 280);
        mArcStokeWidth = array.getDimensionPixelSize(R.styleable.ScanView_arc_stoke_width, 30);
        mArcDashGap = array.getDimensionPixelSize(R.styleable.ScanView_arc_dash_gap, 4);
        pointerLength = array.getDimensionPixelSize(R.styleable.ScanView_pointer_length, 200);
        pointerRadius = array.getDimensionPixelSize(R.styleable.ScanView_pointer_radius, 20);
        pointerColor = array.getColor(R.styleable.ScanView_pointer_color, Color.WHITE);
        cycleTime = array.getInt(R.styleable.ScanView_scan_cycle_time, 1000);
        array.recycle();
        initView();
    }

    /**
     * 圆半径
     */
    private float mRadius;
    /**
     * 虚线宽度
     */
    private float mDashStokeWidth;
    /**
     * 圆线条宽度
     */
    private float mStokeWidth;
    /**
     * 虚线间距
     */
    private float mDashGap;

    /**
     * 中心点
     */
    private float centerX;
    private float centerY;

    /**
     * 外圈圆弧区域
     */
    private RectF mArcRect;
    /**
     * 外圈圆弧半径
     */
    private float arcRadius;
    /**
     * 外圈圆弧宽度
     */
    private float mArcStokeWidth;
    /**
     * 外圈圆弧间距
     */
    private float mArcDashGap;
    /**
     * 指针长度
     */
    private float pointerLength;
    /**
     * 指针半径
     */
    private float pointerRadius;
    /**
     * 指针颜色
     */
    private int pointerColor;
    /**
     * 圆环画笔
     */
    private Paint mCirclePaint;
    /**
     * 扫描颜色样式
     */
    private Paint mSweepPaint;
    /**
     * 虚线效果
     */
    private PathEffect mPathEffect;

    /**
     * 外圈圆弧样式
     */
    private Paint mArcPaint;
    /**
     * 指针样式
     */
    private Paint pointerPaint;
    /**
     * 扫描矩形块
     */
    private Paint mRectPaint;
    /**
     * 外圈圆弧效果
     */
    private PathEffect mArcPathEffect;

    /**
     * 成功的图标
     */
    private Bitmap mCheckBitmap;

    /**
     * 扫描颜色
     */
    private SweepGradient sweepGradient;

    /**
     * Scale applied around the centre to the scan and the check; it stays 1 until the zoom
     * animators drive it to 0 and back to 1.
     */
    private float scanScale = 1;
    /**
     * 角度
     */
    private float mDegrees;
    /**
     * 循环一次时间
     */
    private long cycleTime;

    /**
     * 初始状态
     */
    public static final int STATE_SCANNING = 1;
    /**
     * 缩小
     */
    public static final int STATE_ZOOM_OUT = 2;
    /**
     * 放大，完成
     */
    public static final int STATE_ZOOM_IN = 3;
    /**
     * 加速进度
     */
    public static final int STATE_SPEED_UP = 4;
    /**
     * 加速完成
     */
    public static final int STATE_SPEED_UP_FINISH = 5;

    private OnScanCallback mCallback;

    /**
     * Filled once by generateRoundRect; its size sets the appearance animator's range and
     * duration.
     */
    private List<RoundRect> mRoundRectList = new ArrayList<>();

    /**
     * A rounded square drawn at (left, top) with side size * scale, rotated about its own centre;
     * scale 0 hides it.
     */
    class RoundRect {
        public float scale = 0f; //缩放比例
        public float left; //起始位置X
        public float top; //起始位置Y
        public float rotate; //旋转角度
        public float size; //大小

        public RoundRect(float left, float top, float rotate, float size) {
            this.left = left;
            this.top = top;
            this.rotate = rotate;
            this.size = size;
        }
    }

    /**
     * Picks the drawing branch in onDraw; only changeState writes it after construction.
     */
    private int state = STATE_SCANNING;

    private ValueAnimator mRectAnimator; //方块动画
    private ValueAnimator zoomInAnimator; //放大动画
    private ValueAnimator zoomOutAnimator; //缩小动画
    private ValueAnimator speedUpAnimator; //扫描完加速动画
    private float speedUpProgress; //加速进度

    /**
     * Null until the first scanFinish; each call cancels and replaces it.
     */
    private AnimatorSet scanSet;

    private void initView() {
        //中心点
        centerX = (getPaddingStart() + getPaddingEnd() + mRadius * 2) / 2f;
        // Centre comes from padding plus radius, before the squares are placed around it and
        // before initAnimator reads their count; default radius 300 without padding gives (300,
        // 300).
        centerY = (getPaddingTop() + getPaddingBottom() + mRadius * 2) / 2f;

        //生成扫描矩形块
        generateRoundRect();
        //动画
        initAnimator();

        //扫描旋转的颜色
        mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //最外围圆
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.argb(50, 255, 255, 255));
        // Dash pattern long, gap, short, gap: defaults 20, 4, 6.67, 4 pixels.
        mPathEffect = new DashPathEffect(new float[]{mDashStokeWidth, mDashGap, mDashStokeWidth / 3, mDashGap}, 0);

        //外圈圆弧
        mArcRect = new RectF();
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.argb(50, 255, 255, 255));
        // Zero-length dashes with the round cap draw dots, spaced half the arc stroke plus the
        // gap: default 15 + 4 = 19 px.
        mArcPathEffect = new DashPathEffect(new float[]{0, mArcStokeWidth / 2 + mArcDashGap}, 0);

        //指针样式
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //扫描矩形颜色
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setColor(Color.WHITE);
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        //方块出现动画
        mRectAnimator = ValueAnimator.ofFloat(0, mRoundRectList.size());
        // 200 ms per square: five squares run the value from 0 to 5 over 1000 ms.
        mRectAnimator.setDuration(mRoundRectList.size() * 200);
        // No invalidate here; the squares redraw because the sweep invalidates every frame in the
        // scanning state.
        mRectAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The last frame lands exactly on the list size, which this check keeps from indexing
            // past the end.
            if (mRoundRectList.size() > value) {
                // The fractional part is the current square's scale: value 2.4 sets square 2 to
                // 0.4, and the loop below sets squares 0 and 1 to 1.
                mRoundRectList.get((int) value).scale = value - (int) value;
            }
            //已经出现完的方块保持原大小
            for (int i = 0; i < Math.min((int) value, mRoundRectList.size()); i++) {
                mRoundRectList.get(i).scale = 1f;
            }
        });
        mRectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Squares done: the zoom-out state draws the same scene, now shrinking with
                // scanScale.
                changeState(STATE_ZOOM_OUT);
            }
        });

        //缩小
        zoomOutAnimator = ValueAnimator.ofFloat(1, 0);
        zoomOutAnimator.setDuration(500);
        zoomOutAnimator.addUpdateListener(animation -> {
            scanScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        zoomOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At scale 0 the scan has vanished; the check icon takes over and grows from 0 as
                // zoomInAnimator runs.
                changeState(STATE_ZOOM_IN);
            }
        });

        //放大
        zoomInAnimator = ValueAnimator.ofFloat(0, 1);
        zoomInAnimator.setDuration(500);
        zoomInAnimator.addUpdateListener(animation -> {
            // Invalidate is needed: the check branch of onDraw schedules no redraws of its own.
            scanScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        zoomInAnimator.addListener(new AnimatorListenerAdapter() {
            // Nothing happens on end, so the check stays on screen until the speed-up animator
            // sets the next state.
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        speedUpAnimator = ValueAnimator.ofFloat(0, 1);
        // Gauge progress goes 0 to 1 over 3000 ms after a 500 ms delay, fast at first and slowing
        // near the end.
        speedUpAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        speedUpAnimator.setDuration(3000);
        speedUpAnimator.setStartDelay(500);
        speedUpAnimator.addUpdateListener(animation -> {
            speedUpProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        speedUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                changeState(STATE_SPEED_UP);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_SPEED_UP_FINISH);
            }
        });
    }

    private void changeState(int state) {
        // State is stored before the callback runs, so the callback sees the new drawing state.
        this.state = state;
        if (mCallback != null) {
            mCallback.onStateChange(this.state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: size is always padding plus the diameter, 600 x 600 by
        // default.
        int w = (int) (getPaddingStart() + getPaddingEnd() + mRadius * 2);
        int h = (int) (getPaddingTop() + getPaddingBottom() + mRadius * 2);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scanning and zoom-out draw the scaled radar, zoom-in draws the check, and both speed-up
        // states fall to the gauge.
        switch (state) {
            case STATE_SCANNING:
            case STATE_ZOOM_OUT:
                canvas.save();
                canvas.scale(scanScale, scanScale, centerX, centerY);
                drawSweepGradient(canvas);
                drawCircle(canvas);
                drawRect(canvas);
                canvas.restore();
                break;
            case STATE_ZOOM_IN:
                drawSuccessIcon(canvas);
                break;
            default:
                drawSpeedUpProgress(canvas);
                break;
        }
    }

    /**
     * 绘制扫描背景
     */
    private void drawSweepGradient(Canvas canvas) {
        if (sweepGradient == null) {
            // Built once, since the centre never moves: transparent for the first 65 % of the
            // turn, fading to translucent white at 100 %.
            sweepGradient = new SweepGradient(centerX, centerY,
                    new int[]{
                            Color.TRANSPARENT,
                            Color.argb(50, 255, 255, 255),
                    },
                    new float[]{0.65f, 1f});
        }
        mSweepPaint.setShader(sweepGradient);
        canvas.save();
        // Turning the canvas, not the shader, spins the gradient by the current angle.
        canvas.rotate(mDegrees, centerX, centerY);
        canvas.drawCircle(centerX, centerY, mRadius, mSweepPaint);
        canvas.restore();
        // Assumes about 16 ms per frame: cycleTime 1000 gives 5.76 degrees per frame, one turn in
        // about a second at 60 fps; cycleTime must be positive.
        float step = 360f * 16 / cycleTime;
        mDegrees = (mDegrees + step) % 360;
        // Redraw is requested from inside onDraw, keeping the sweep turning for as long as the
        // scan branch is drawn.
        invalidate();
    }

    //三个不同效果的圆
    private void drawCircle(Canvas canvas) {
        //内圈1
        mCirclePaint.setStrokeCap(Paint.Cap.BUTT);
        // Inner rings at 0.3 and 0.6 of the radius use the thin solid stroke; the dash effect left
        // on the shared paint by the outer ring is cleared first.
        mCirclePaint.setStrokeWidth(mStokeWidth);
        mCirclePaint.setPathEffect(null);
        canvas.drawCircle(centerX, centerY, mRadius * 0.3f, mCirclePaint);
        //内圈2
        canvas.drawCircle(centerX, centerY, mRadius * 0.6f, mCirclePaint);
        //最外围圆
        mCirclePaint.setStrokeWidth(mDashStokeWidth);
        mCirclePaint.setPathEffect(mPathEffect);
        // Radius is pulled in by half the stroke so the dashed ring stays inside the view:
        // defaults give 290, stroke spanning 280 to 300.
        canvas.drawCircle(centerX, centerY, mRadius - mDashStokeWidth / 2, mCirclePaint);
    }

    /**
     * 绘制扫描矩形块
     */
    private void drawRect(Canvas canvas) {
        for (RoundRect roundRect : mRoundRectList) {
            canvas.save();
            // Side grows with scale: a 150 px square at scale 0.4 is 60 px wide, with corner
            // radius a fifth of that, 12 px.
            float offset = roundRect.scale * roundRect.size;
            // The pivot is the square's current centre, so it turns in place while growing from
            // its top-left corner.
            canvas.rotate(roundRect.rotate, roundRect.left + offset / 2, roundRect.top + offset / 2);
            canvas.drawRoundRect(
                    roundRect.left,
                    roundRect.top,
                    roundRect.left + offset,
                    roundRect.top + offset,
                    offset / 5,
                    offset / 5,
                    mRectPaint
            );
            canvas.restore();
        }
    }

    /**
     * 生成矩形块
     */
    private void generateRoundRect() {

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // Positions are fixed pixel offsets from centre and padding, not scaled with the radius;
        // with defaults this square's top is at -60, above the view.
        mRoundRectList.add(
                new RoundRect(
                        centerX - 75,
                        paddingTop - 60,
                        -30,
                        150
                )
        );

        mRoundRectList.add(
                new RoundRect(
                        centerX - 50,
                        centerY - 200 / 3f,
                        30,
                        100
                )
        );

        mRoundRectList.add(
                new RoundRect(
                        paddingLeft - 60,
                        centerY - 80,
                        -45,
                        120
                )
        );

        mRoundRectList.add(
                new RoundRect(
                        paddingLeft + mRadius * 2 - 120,
                        centerY - 180,
                        -45,
                        180
                )
        );

        mRoundRectList.add(
                new RoundRect(
                        paddingLeft + mRadius - 240,
                        centerY + 120,
                        15,
                        120
                )
        );
    }

    /**
     * 绘制成功的标记
     */
    private void drawSuccessIcon(Canvas canvas) {
        canvas.save();
        canvas.scale(scanScale, scanScale, centerX, centerY);
        // Bitmap is decoded on first draw and reused; if the drawable can't be loaded nothing is
        // drawn.
        if (mCheckBitmap == null) {
            mCheckBitmap = drawableToBitmap(getContext(), R.mipmap.ic_check_large);
        }
        if (mCheckBitmap != null) {
            canvas.drawBitmap(mCheckBitmap, centerX - mCheckBitmap.getWidth() / 2f, centerY - mCheckBitmap.getHeight() / 2f,
                    null);
        }
        canvas.restore();
    }

    /**
     * 绘制加速进度
     */
    private void drawSpeedUpProgress(Canvas canvas) {
        float radius = arcRadius;
        //最外圈圆弧
        mArcPaint.setPathEffect(null);
        mArcPaint.setStrokeWidth(mArcStokeWidth);
        mArcPaint.setColor(Color.argb(200, 255, 255, 255));
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Angles run clockwise from 3 o'clock: the arc spans 220 degrees from -200 to +20, open at
        // the bottom; progress 0.5 fills up to straight above the centre.
        canvas.drawArc(mArcRect, -200, speedUpProgress * 220, false, mArcPaint);
        mArcPaint.setColor(Color.argb(50, 255, 255, 255));
        canvas.drawArc(mArcRect, -200, 220, false, mArcPaint);

        mArcPaint.setStrokeWidth(mArcStokeWidth / 3);
        mArcPaint.setPathEffect(mArcPathEffect);
        radius = arcRadius * 0.9f;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(mArcRect, -200, 222, false, mArcPaint);

        canvas.save();

        // The pointer pivot sits below the centre by 0.9 * arcRadius * cos 70, about 86 px with
        // the default 280.
        float pointerY = (float) (centerY + radius * Math.cos(Math.toRadians(70)));

        // Half-angle of the pointer triangle: atan(20 / 200), about 5.7 degrees with defaults.
        double degrees = Math.toDegrees(Math.atan(pointerRadius / pointerLength));

        // At exactly zero progress the offset is negated, so the pointer rests about 11.4 degrees
        // further counterclockwise than once progress moves.
        double atrTan = 0 == speedUpProgress ? -degrees : degrees;

        // The pointer is built pointing up; -90 turns it left and progress * 180 swings it
        // clockwise, ending near 95.7 degrees with defaults.
        canvas.rotate((float) (-90 + atrTan + speedUpProgress * 180), centerX, pointerY);
        pointerPaint.setColor(pointerColor);
        canvas.drawCircle(centerX, pointerY, pointerRadius, pointerPaint);
        Path path = new Path();
        path.moveTo(centerX - pointerRadius, pointerY);
        path.lineTo(centerX, pointerY - pointerLength);
        path.lineTo(centerX + pointerRadius, pointerY);
        path.close();
        canvas.drawPath(path, pointerPaint);

        // Hub hole: a smaller circle filled with the colour found behind the view, so the pivot
        // looks hollow when that colour is plain.
        pointerPaint.setColor(getBackgroundColor(this));
        canvas.drawCircle(centerX, pointerY, pointerRadius * 0.7f, pointerPaint);
        canvas.restore();
    }

    /**
     * 递归获取背景色
     */
    private int getBackgroundColor(View view) {
        // Walks up the parents until one has a background: a ColorDrawable yields its colour, and
        // any other drawable or running out of parents yields transparent.
        if (null == view) {
            return Color.TRANSPARENT;
        }
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        } else if (null == background) {
            return getBackgroundColor(view.getParent() instanceof View ? (View) view.getParent() : null);
        }
        return Color.TRANSPARENT;
    }

    /**
     * 扫描结束
     */
    public void scanFinish() {
        if (scanSet != null) {
            // State is reset after the cancel, so any state set by end listeners of a cancelled
            // run is overwritten by SCANNING.
            scanSet.cancel();
        }
        changeState(STATE_SCANNING);

        // Squares restart at scale 0 so a repeat call pops them in again.
        for (RoundRect roundRect : mRoundRectList) {
            roundRect.scale = 0f;
        }

        scanSet = new AnimatorSet();
        // The same four animators are reused in order: squares, shrink, grow, gauge, each starting
        // when the previous ends.
        scanSet.playSequentially(mRectAnimator, zoomOutAnimator, zoomInAnimator, speedUpAnimator);
        scanSet.start();
    }


    /**
     * Drawable转换成Bitmap
     *
     * @param drawableRes int
     * @return Bitmap
     */
    private static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // Uses the drawable's intrinsic size; a drawable reporting -1, such as a plain colour,
        // makes createBitmap throw.
        Bitmap bitmapRet = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapRet);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmapRet;
    }


    @Override
    protected void onDetachedFromWindow() {
        // Cancelled animators still run their end listeners, so detaching can change the state and
        // notify the callback.
        if (scanSet != null) {
            scanSet.cancel();
        }

        if (mRectAnimator != null && mRectAnimator.isRunning()) {
            mRectAnimator.cancel();
        }

        if (zoomInAnimator != null && zoomInAnimator.isRunning()) {
            zoomInAnimator.cancel();
        }

        if (zoomOutAnimator != null && zoomOutAnimator.isRunning()) {
            zoomOutAnimator.cancel();
        }

        if (speedUpAnimator != null && speedUpAnimator.isRunning()) {
            speedUpAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }


    public void setOnScanCallback(OnScanCallback callback) {
        // Only one callback is kept; a new one replaces the old, and null stops notifications.
        this.mCallback = callback;
    }

    public interface OnScanCallback {
        void onStateChange(int state);
    }

}

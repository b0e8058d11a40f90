/*
 * Runs a step-by-step on-screen guide driven by configs that GuideManager publishes. Each config
 * selects a dialog, a highlighted video area or a highlighted card area; a config that is null or
 * marked STEP_FINISH hides the view. For the highlight steps the target bounds are requested from
 * GuideManager, padded and cut out of a dark RoundMaskDrawable cover. A release inside them, the
 * dialog button or the close button calls next, which after a delay asks GuideManager for the
 * following step. One Handler schedules the step advance and the close-button reveal, and
 * detaching clears it.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import taurus.banana.charge.R;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;
import torritec.ypsxx8.agado7.kxebl5.GuideManager;
import torritec.ypsxx8.agado7.umlhwv4.GuideConfig;

/**
 * 主屏引导页
 */
public class GuideView extends RelativeLayout {

    private static final String TAG = "mdtw4";
    private final View content;
    private final View dialog;
    private final View tipsVideo;
    private final View tipsCard;
    private final View ivClose;
    private final ProgressBar progress;
    /**
     * Created with no looper argument, so it posts to the thread that built the view;
     * onDetachedFromWindow drops everything it holds.
     */
    private final Handler mHandler;
    private final Runnable closeRunnable;
    /**
     * Padded bounds of the current highlight, compared directly against raw touch coordinates in
     * the content listener.
     */
    private Rect curRect;
    private GuideConfig configs;
    /**
     * System.nanoTime of the first failed bounds request in the current retry run, or 0 when no
     * run is active.
     */
    private long retryTime;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public GuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        mHandler = new Handler();
        // Reveals the close button; its click advances with no spinner and no GuideManager.onClick
        // call, hides the button and schedules it again for the next step.
        closeRunnable = new Runnable() {
            @Override
            public void run() {
                if (ivClose == null) {
                    return;
                }
                ivClose.setVisibility(VISIBLE);
                ivClose.setOnClickListener(v -> {
                    next(false);
                    ivClose.setVisibility(GONE);
                    setCloseButton();
                });
            }
        };

        LayoutInflater.from(getContext()).inflate(R.layout.view_guide_pages, this, true);
        content = findViewById(R.id.rl_content);
        content.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Returning true for every event makes the overlay consume all touches; only a release
        // inside curRect during the video or card step advances.
        content.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                float x = event.getRawX();
                float y = event.getRawY();
                if (configs != null && curRect != null) {
                    String step = configs.step;
                    if (("STEP_VIDEO".equals(step) || "STEP_CARD".equals(step))
                            && x >= curRect.left && x <= curRect.right && y >= curRect.top && y <= curRect.bottom) {
                        next(true);
                    }
                }
            }
            return true;
        });
        dialog = findViewById(R.id.rl_dialog);
        tipsVideo = findViewById(R.id.rl_video_tips);
        tipsCard = findViewById(R.id.rl_card_tips);
        ivClose = findViewById(R.id.iv_close);
        progress = findViewById(R.id.progress);

        //监听接口返回：配置文件变化
        GuideManager.getInstance().getConfigs().observe((LifecycleOwner) context, configs -> {
            // The cast in the observe call requires a LifecycleOwner context. A null or finished
            // config hides the guide; any other resets the retry clock, shows its step if
            // recognised, and is followed by saveNextStep even for an unrecognised step name.
            if (configs == null || "STEP_FINISH".equals(configs.step)) {
                setVisibility(GONE);
                return;
            }

            Log.i(TAG, "onConfigChange");
            retryTime = 0;
            this.configs = configs;
            if ("STEP_DIALOG".equals(configs.step)) {
                showDialog();
            } else if ("STEP_VIDEO".equals(configs.step)) {
                stepVideo();
            } else if ("STEP_CARD".equals(configs.step)) {
                stepCard();
            }

            GuideManager.getInstance().saveNextStep(getContext());
        });
    }

    /**
     * 将区域向四周各扩大10像素
     */
    private void fixRect(Rect rect) {
        // Mutates the rect in place: (100,100)-(200,200) becomes (90,90)-(210,210), which also
        // enlarges the area that accepts the advancing tap.
        rect.left = rect.left - 10;
        rect.top = rect.top - 10;
        rect.right = rect.right + 10;
        rect.bottom = rect.bottom + 10;
    }

    /**
     * 开始
     */
    public void start() {
        // Does nothing when already visible; otherwise it only arms the close-button timer, and
        // the guide appears once a config arrives.
        if (getVisibility() == VISIBLE) {
            return;
        }

        setCloseButton();
    }

    /**
     * 进入下一步引导
     */
    public void next(boolean showProgress) {
        //上一次点击的下一步还在等待中
        if (progress.getVisibility() == View.VISIBLE) {
            return;
        }

        // The wait is 3000 ms by default, 200 ms for the card step and 0 without the spinner, as
        // from the close button; configs must already be set because its step is read here.
        long delay = 3000;
        if ("STEP_CARD".equals(configs.step)) {
            delay = 200;
        }

        if (showProgress) {
            progress.setVisibility(View.VISIBLE);
            //通知后台
            GuideManager.getInstance().onClick(configs.step);
        } else {
            delay = 0;
        }

        // Hides the spinner and requests the next step; if the view detaches first this runnable
        // is removed and the step never advances.
        mHandler.postDelayed(() -> {
            progress.clearAnimation();
            progress.setVisibility(View.GONE);
            GuideManager.getInstance().nextStep(getContext());
        }, delay);
    }

    private boolean canRetry() {
        // Milliseconds since the first failure. On a first call retryTime is 0, so the large value
        // is ignored, the clock starts and true is returned; later calls fail once more than 1000
        // ms have passed, for example 1200 ms after the first failure.
        long interval = (System.nanoTime() - retryTime) / 1000000;
        Log.i(TAG, "interval:" + interval);
        if (retryTime > 0 && interval > 1000) {
            Log.i(TAG, "retry超时");
            return false;
        }

        if (retryTime == 0)
            retryTime = System.nanoTime();

        return true;
    }

    /**
     * 引导点击首页视频
     */
    public void stepVideo() {
        Log.i(TAG, "stepVideo");

        GuideManager.getInstance().requestViewRect("STEP_VIDEO", rect -> {
            Log.i(TAG, "rect:" + rect.toString());

            // A zero-width or zero-height rect means the target has no size yet, so the request
            // repeats until canRetry gives up and the guide is hidden.
            if (rect.width() == 0 || rect.height() == 0) {
                if (canRetry()) {
                    stepVideo();
                } else {
                    setVisibility(View.GONE);
                }

                return;
            }

            // Success resets the clock so a later step gets its own 1000 ms window.
            retryTime = 0;
            curRect = rect;
            fixRect(curRect);
            setVisibility(View.VISIBLE);
            dialog.setVisibility(View.GONE);
            tipsVideo.setVisibility(View.VISIBLE);
            tipsCard.setVisibility(View.GONE);
            content.setBackground(new RoundMaskDrawable(curRect, 20));

            View view = findViewById(R.id.iv_video_tips);
            // Places the tip three quarters of the way from the right edge and a quarter up from
            // the bottom; a padded rect from 90 to 210 gives x = 210 - 120 * 0.75 = 120.
            view.setX(curRect.right - curRect.width() * 0.75F);
            view.setY(curRect.bottom - curRect.height() * 0.25F);
        });
    }

    /**
     * 引导点击首页收入卡片
     */
    public void stepCard() {
        Log.i(TAG, "stepCard");

        GuideManager.getInstance().requestViewRect("STEP_CARD", rect -> {
            Log.i(TAG, "rect:" + rect.toString());

            if (rect.width() == 0 || rect.height() == 0) {
                if (canRetry()) {
                    stepCard();
                } else {
                    setVisibility(View.GONE);
                }

                return;
            }
            retryTime = 0;
            curRect = rect;
            fixRect(curRect);
            setVisibility(View.VISIBLE);
            dialog.setVisibility(View.GONE);
            tipsVideo.setVisibility(View.GONE);
            tipsCard.setVisibility(View.VISIBLE);
            content.setBackground(new RoundMaskDrawable(curRect, 20));

            View view = findViewById(R.id.iv_card_tips);
            // Only the vertical position follows the card; horizontal placement comes from the
            // layout.
            view.setY(curRect.bottom - curRect.height() * 0.25F);
        });
    }

    /**
     * 弹窗提示领取金币
     */
    private void showDialog() {
        Log.i(TAG, "showDialog");
        setVisibility(View.VISIBLE);
        // Posting defers the measurement until after layout so the dialog height is known; if it
        // is still 0, the 90 dp fallback is kept.
        dialog.post(() -> {
            //距离屏幕中间位置偏上点
            int space = ScreenUtil.dip2px(getContext(), 30);
            int defaultY = ScreenUtil.dip2px(getContext(), 90);
            int screenHeight = ScreenUtil.getScreenHeight(getContext());
            if (dialog.getHeight() > 0) {
                // Centers the dialog and lifts it by the space; a 2000 px screen, a 600 px dialog
                // and a 90 px space give (2000 - 600) / 2 - 90 = 610.
                defaultY = (screenHeight - dialog.getHeight()) / 2 - space;
            }

            dialog.setY(defaultY);
        });
        dialog.setVisibility(View.VISIBLE);
        tipsVideo.setVisibility(View.GONE);
        tipsCard.setVisibility(View.GONE);

        // An empty coin or cash string keeps the text already in the layout.
        if (!TextUtils.isEmpty(configs.coinStr)) {
            TextView view = findViewById(R.id.tv_coin);
            view.setText(configs.coinStr);
        }

        if (!TextUtils.isEmpty(configs.cashStr)) {
            TextView view = findViewById(R.id.tv_cash);
            view.setText(configs.cashStr);
        }

        // throttleFirst passes the first click and drops others for 800 ms, and next itself
        // ignores clicks while the spinner is showing.
        RxView.clicks(findViewById(R.id.btn_dialog)).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> next(true));
    }

    private void setCloseButton() {
        if (configs == null || !configs.canGiveUp) {
            return;
        }

        // Removing first keeps at most one reveal pending; a giveUpInterval of 5 becomes a 5000 ms
        // delay.
        mHandler.removeCallbacks(closeRunnable);
        //关闭按钮在 giveUpInterval 秒后出现，点击后直接进入下个步骤
        mHandler.postDelayed(closeRunnable, configs.giveUpInterval * 1000);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every pending runnable, both a scheduled step advance and the
        // close-button reveal.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        //只有在主窗口显示状态下才考虑是否显示关闭按钮
        if (configs == null || !configs.canGiveUp || getVisibility() != View.VISIBLE) {
            return;
        }

        // When the window shows again the close timer restarts from zero; when it is hidden, the
        // button is hidden too.
        if (visibility == View.VISIBLE) {
            setCloseButton();
        } else {
            ivClose.setVisibility(GONE);
        }
    }
}

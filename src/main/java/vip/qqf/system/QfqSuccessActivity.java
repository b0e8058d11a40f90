/*
 * Shows the result screen after a cleaning or boosting action. open packs the title, status text,
 * colors, ad slot code and coin reward into the Intent, and the activity reads them back in
 * onCreate and init. onCreate colors the status bar from the start color before calling super.
 * init then builds the views, posts a reward request when coins were earned, paints a
 * top-to-bottom gradient and loads a feed ad through the loaders held by QfqSystemManager. The
 * animation started in init is cancelled in onDestroy.
 */
package vip.qqf.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqNetworkLoader;
import vip.qqf.system.views.SuccessView;

public class QfqSuccessActivity extends AppCompatActivity {

    private SuccessView successView;
    /**
     * Gradient colors from the Intent, read in onCreate and reused in init; both must be strings
     * Color.parseColor accepts.
     */
    private String startColor;
    private String endColor;
    /**
     * Ad slot code; loadAd skips the ad when it is null or empty.
     */
    private String feedCode;

    /**
     * 打开成功页面
     */
    public static void open(Context context, String title, String statusText, String feedCode, int rewardCoin, String startColor, String endColor) {
        if (context == null) return;

        Intent intent = new Intent(context, QfqSuccessActivity.class);
        intent.putExtra(QfqSystem.Intent.BACKGROUND_START_COLOR, startColor);
        intent.putExtra(QfqSystem.Intent.BACKGROUND_END_COLOR, endColor);
        intent.putExtra(QfqSystem.Intent.TITLE, title);
        intent.putExtra(QfqSystem.Intent.STATUS_TEXT, statusText);
        intent.putExtra(QfqSystem.Intent.FEED_CODE, feedCode);
        intent.putExtra(QfqSystem.Intent.REWARD_COIN, rewardCoin);

        // A non-Activity context has no task to start into, so NEW_TASK is needed or startActivity
        // fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            // Drawing system bar backgrounds and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Intent intent = getIntent();
            if (intent != null) {
                startColor = intent.getStringExtra(QfqSystem.Intent.BACKGROUND_START_COLOR);
                endColor = intent.getStringExtra(QfqSystem.Intent.BACKGROUND_END_COLOR);
                try {
                    // A color string that Color.parseColor rejects throws here; the exception is
                    // ignored and the status bar keeps its theme color.
                    window.setStatusBarColor(Color.parseColor(startColor));
                } catch (Exception ignore) {
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        init();
    }

    protected void init() {
        successView = findViewById(R.id.success_view);
        // The animation starts even when the Intent is missing; onDestroy is where it is stopped.
        successView.startAnimation();

        Intent intent = getIntent();
        if (intent != null) {
            feedCode = intent.getStringExtra(QfqSystem.Intent.FEED_CODE);

            String title = intent.getStringExtra(QfqSystem.Intent.TITLE);
            TextView tvBack = findViewById(R.id.tv_back);
            tvBack.setText(title);
            tvBack.setOnClickListener(v -> finish());

            String statusText = intent.getStringExtra(QfqSystem.Intent.STATUS_TEXT);
            int rewardCoin = intent.getIntExtra(QfqSystem.Intent.REWARD_COIN, 0);
            // With no REWARD_COIN extra the default is 0, so the coin view, the finish button and
            // the reward request stay off; only positive amounts turn them on.
            if (rewardCoin > 0) {
                statusText += "，本次共获得金币";
                TextView tvCoin = findViewById(R.id.tv_coin);
                tvCoin.setVisibility(View.VISIBLE);
                tvCoin.setText(String.valueOf(rewardCoin));
                Button btnFinish = findViewById(R.id.btn_finish);
                btnFinish.setVisibility(View.VISIBLE);
                // This button logs a statistics event before closing, while the back label closes
                // without logging.
                btnFinish.setOnClickListener(v -> {
                    QfqStatistics.create("phoneclean")
                            .params("clean_event", "开心收下点击")
                            .send();
                    finish();
                });
                // The reward request is sent each time init runs with a positive reward.
                postReward();
            }
            TextView tvStatus = findViewById(R.id.tv_status);
            tvStatus.setText(statusText);

            // Both colors must parse; if either is rejected the background is left unchanged.
            try {
                View contentView = findViewById(R.id.content);
                contentView.setBackground(getGradientDrawable(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
            } catch (Exception ignore) {
            }
        }
        // Runs whether or not the Intent had extras; without a feed code loadAd does nothing.
        loadAd();
    }

    private void postReward() {
        QfqNetworkLoader networkLoader = QfqSystemManager.getInstance().getNetworkLoader();
        if (networkLoader != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The key is a non-null constant, so put does not throw here; the catch only
                // satisfies the checked exception.
                jsonObject.put("type", 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request body is {"type":3}, and with a null callback this activity does not
            // observe the response.
            networkLoader.postQfqDataWithPath(QfqSystem.BASE_URL, "api/power-saving/award", jsonObject, null);
        }
    }

    private void loadAd() {
        QfqAdLoader adLoader = QfqSystemManager.getInstance().getAdLoader();
        // The ad loader is only set once the SDK reports the app as open, so it can be null here.
        if (adLoader != null && !TextUtils.isEmpty(feedCode)) {
            ViewGroup container = findViewById(R.id.ad_container);
            adLoader.loadFeed(this, container, feedCode, new QfqAdLoader.QfqFeedCallback() {
                @Override
                public void onAdShow() {
                    // The white rounded background is applied only once an ad shows; on error the
                    // container is hidden so no empty slot remains.
                    container.setBackgroundResource(R.drawable.shape_round_rectangle_white);
                }

                @Override
                public void onAdError(int code, String msg) {
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * colors[0] is the top color and the last entry the bottom; init passes start then end.
     */
    public static GradientDrawable getGradientDrawable(int[] colors) {
        GradientDrawable backgroundImg = new GradientDrawable();
        backgroundImg.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        backgroundImg.setColors(colors);
        return backgroundImg;
    }

    @Override
    protected void onDestroy() {
        // onDestroy can run without init having assigned the view, hence the check.
        if (successView != null) {
            successView.cancelAnimation();
        }
        super.onDestroy();
    }
}

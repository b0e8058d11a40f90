/*
 * Shows a countdown dialog before a video plays. It reads a VideoDialogModel from the intent extra
 * named by modelKey, shows text plus the seconds left once per second, and finishes when the count
 * reaches 0. modelKey and text are hooks that subclasses override to change the extra and the
 * shown text.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.VideoDialogModel;

/**
 * 拉起视频弹窗（样式1）：显示标题并倒计时，到时关闭，页面随即播放视频
 */
public class cncdanva7 extends AppCompatActivity {

    private TextView textView;
    private VideoDialogModel model;
    private int secondsLeft;

    protected String modelKey() {
        return "ext_pull_video_dialog_model";
    }

    protected String text(VideoDialogModel model) {
        return model.title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (VideoDialogModel) getIntent().getSerializableExtra(modelKey());
        // Without a model or its adConfig there is no countdown length, so the page closes at
        // once.
        if (model == null || model.adConfig == null) {
            finish();
            return;
        }
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(60, 60, 60, 60);
        setContentView(textView);
        // The length comes from adConfig.time, in seconds. Zero or less finishes on the first
        // tick.
        secondsLeft = model.adConfig.time;
        tick();
    }

    /**
     * For time 3 the text shows 3, then 2, then 1, one second apart, and the page finishes on the
     * fourth tick, about 3 seconds in.
     */
    private void tick() {
        if (secondsLeft <= 0) {
            finish();
            return;
        }
        textView.setText(text(model) + "\n" + secondsLeft + "秒后播放视频");
        secondsLeft--;
        // Posting through the view keeps each tick on the main thread.
        textView.postDelayed(this::tick, 1000);
    }
}

/*
 * An activity, built in code, that shows a fixed warning line and one exit button. open() puts a
 * cancelable flag in the intent, and onCreate reads it back. Both the button and the back key go
 * through onBackPressed. When cancelable, that closes only this screen. When not, it finishes this
 * activity and every activity below it in the task that shares its affinity.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screen shown to a device found risky: it tells so and offers to leave the app. When it is not cancelable,
 * leaving it (back or the button) closes the app.
 */
public class rsuesicl9 extends Activity {
    private static final String EXTRA_CANCELABLE = "cancelable";
    private boolean cancelable;

    /**
     * Opens the screen as cancelable.
     */
    public static void open(Context context) {
        open(context, true);
    }

    public static void open(Context context, boolean cancelable) {
        // A null context is ignored rather than causing a crash.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, rsuesicl9.class).putExtra(EXTRA_CANCELABLE, cancelable);
        // Android requires NEW_TASK when an activity is started from a non-Activity context, such
        // as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as true, the same as open(context), for example when the screen
        // is started by an intent built elsewhere.
        cancelable = getIntent().getBooleanExtra(EXTRA_CANCELABLE, true);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("系统检测到您的设备存在异常，暂时无法使用");
        layout.addView(text);
        Button exit = new Button(this);
        exit.setText("退出");
        // The button reuses the back path, so both ways out follow the same cancelable rule.
        exit.setOnClickListener(v -> onBackPressed());
        layout.addView(exit);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        if (cancelable) {
            finish();
        } else {
            finishAffinity();
        }
    }
}

/*
 * An activity that shows a centred prompt to plug in a charger and closes on a tap. It also
 * observes ChargeManager's charge status and finishes as soon as a non-null status reports that
 * the device is not discharging.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 充电引导页(未充电时点充电卡片打开): 提示插上充电线, 开始充电后自动关闭, 点击关闭
 */
public class amqfqm3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setText("插上充电线\n充电就能赚金币");
        tips.setOnClickListener(v -> finish());
        setContentView(tips);
        ChargeManager.getInstance().getChargeStatus().observe(this, status -> {
            // A null status is skipped, so it cannot close the page.
            if (status != null && !status.isDisCharged()) {
                finish();
            }
        });
    }
}

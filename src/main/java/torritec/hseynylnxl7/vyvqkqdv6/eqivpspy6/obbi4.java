/*
 * Activity that shows a red-packet check-in screen built in code. Pressing the button posts a
 * check-in request of type 1. On success the text shows the coin amount and the same button
 * becomes one that closes the screen. Errors go through the tips listener, which toasts the server
 * message before result is called.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;

/**
 * 红包签到：拆开红包即签到（Home/Checkin，checkinType=1，得当天的签到金币），显示所得金币，收下后关闭；
 * 签到失败时提示服务端的原因并关闭
 */
public class obbi4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#CCE53935"));
        TextView tipTv = new TextView(this);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(22);
        tipTv.setText("签到红包");
        Button openBtn = new Button(this);
        openBtn.setText("开");
        // The button's click listener is replaced only after a successful reply that contains a
        // model.
        openBtn.setOnClickListener(v -> QfqRequest.post(QfqApiUrls.getQfqHomeApi(), "Home/Checkin").params("checkinType", 1)
                .send(new QfqBaseTipsListener<JSONObject>(this, JSONObject.class) {
                    @Override
                    public void result(boolean success, JSONObject result, int code, VolleyError error) {
                        // A failed call, or a response without a model object, ends the activity.
                        // Example: {"model":{"coin":50}} shows 恭喜获得50金币, and a model with no coin
                        // shows 0.
                        JSONObject model = success ? result.optJSONObject("model") : null;
                        if (model == null) {
                            finish();
                            return;
                        }
                        tipTv.setText("恭喜获得" + model.optInt("coin") + "金币");
                        openBtn.setText("收下");
                        openBtn.setOnClickListener(x -> finish());
                    }
                }));
        root.addView(tipTv);
        root.addView(openBtn);
        setContentView(root);
    }
}

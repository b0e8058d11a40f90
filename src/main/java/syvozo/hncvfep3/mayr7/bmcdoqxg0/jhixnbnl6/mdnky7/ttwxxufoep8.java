/*
 * Popup page opened from a web page. It shows the title, content and one button from a
 * WebPopWindowModel extra. Tapping the button sends the button text as a NotifyMessageCenter
 * message named md5 of fromUrl, the same name SdkModuleHelper.openDialogWithType uses, and closes
 * the popup. It also listens on "notification_popwindow_finish" plus md5 of fromUrl, which
 * SdkModuleHelper.popAdWindowFinish sends, so it closes from outside. onDestroy removes that
 * listener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.WebPopWindowModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.NotifyMessageCenter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;

/**
 * 页面拉起的弹窗（extra ext_popwindow_model）：按钮结果发给 fromUrl 的页面；该页面关闭时弹窗随之关闭
 */
public class ttwxxufoep8 extends AppCompatActivity {

    /**
     * Set only after the model is found. It stays null when the page finished early.
     */
    private String finishName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebPopWindowModel model = (WebPopWindowModel) getIntent().getSerializableExtra("ext_popwindow_model");
        if (model == null) {
            // Without a model there is nothing to show. The early return also skips registering
            // the finish listener.
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(60, 60, 60, 60);
        TextView title = new TextView(this);
        title.setText(model.title);
        TextView content = new TextView(this);
        content.setText(model.content);
        Button button = new Button(this);
        button.setText(model.button);
        button.setOnClickListener(v -> {
            // The message is sent before finish, so the page receives the button text even as the
            // popup closes.
            NotifyMessageCenter.getInstance().sendNotifyMessage(Md5Util.md5(model.fromUrl), model.button);
            finish();
        });
        root.addView(title);
        root.addView(content);
        root.addView(button);
        setContentView(root);
        finishName = "notification_popwindow_finish" + Md5Util.md5(model.fromUrl);
        // Any message under this name closes the popup, whatever its content.
        NotifyMessageCenter.getInstance().addListener(finishName, message -> finish());
    }

    @Override
    protected void onDestroy() {
        // The null check covers pages that finished before registering a listener.
        if (finishName != null) {
            NotifyMessageCenter.getInstance().removeListener(finishName);
        }
        super.onDestroy();
    }
}

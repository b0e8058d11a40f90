/*
 * Base for web pages. It fades out on exit and copies the launch extras into the saved state, so
 * the page config and URL survive recreation.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.R;

/**
 * 网页页面基类：退出动画；重建时按启动参数（页面配置、地址）恢复
 */
public class BaseWebActivity extends AppCompatActivity {

    protected void initExitAnim() {
        // Enter animation 0 means none. This takes effect only when called right after finish or
        // startActivity.
        overridePendingTransition(0, R.anim.qfq_alpha_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every launch extra is copied. Without extras, only the superclass state is saved.
        if (getIntent().getExtras() != null) {
            outState.putAll(getIntent().getExtras());
        }
    }
}

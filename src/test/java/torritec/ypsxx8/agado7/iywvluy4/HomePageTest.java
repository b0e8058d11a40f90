package torritec.ypsxx8.agado7.iywvluy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import taurus.banana.charge.R;
import torritec.ypsxx8.agado7.MainActivity;
import vip.qqf.system.MainLooperIdler;

/** 首页(主界面的第一个模块)按后端替身的数据工作 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private MainActivity activity;

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Before
    public void start() throws Exception {
        assertEquals("ok", SdkStarter.start("10001", "20002"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooperIdler.idleUntil(() -> view(R.id.rewardTv1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePageFillsFromTheAccountInfo() throws Exception {
        assertEquals("看视频领金币", text(R.id.rewardTv1));
        assertEquals("幸运福利", text(R.id.rewardTv2));
        assertEquals(View.VISIBLE, view(R.id.treasurePnl).getVisibility());
        System.out.println(text(R.id.tv_withdraw_tips));
    }
}

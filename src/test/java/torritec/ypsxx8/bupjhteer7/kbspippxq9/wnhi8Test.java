/*
 * Runs wnhi8 with the device's memory info set to 4 GiB total and 2 GiB available, and records
 * each distinct status text while the clock steps forward. It then checks the ad request, the
 * Intent for eirrtuyiex8, and that this second screen shows the freed amount and loads its feed
 * ad.
 */
package torritec.ypsxx8.bupjhteer7.kbspippxq9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import torritec.ypsxx8.bupjhteer7.kgsb1.CleanerManager;
import torritec.ypsxx8.bupjhteer7.rrspja8.JunkCleanActivityTest;
import torritec.ypsxx8.bupjhteer7.R;
import vip.qqf.system.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class wnhi8Test {

    @Test
    public void speedUpScansBoostsPlaysVideoThenShowsFreedMemoryAndFeed() {
        Application app = RuntimeEnvironment.getApplication();
        // With the choreographer paused, the loop below sets the pace of every frame.
        ShadowChoreographer.setPaused(true); // 无限循环的动画只随 idleFor 推进
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4,294,967,296 bytes (4 GiB); the next line gives 2 GiB available.
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 2L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);

        wnhi8 scan = Robolectric.buildActivity(wnhi8.class).setup().get();
        TextView status = scan.findViewById(R.id.tv_status);
        List<String> states = new ArrayList<>();
        // At most 1250 steps of 16 ms (20,000 / 16), and the loop stops early once the activity is
        // finishing.
        for (int ms = 0; ms < 20_000 && !scan.isFinishing(); ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            String text = status.getText().toString();
            // A text is added only when it differs from the last one, so states holds each stage
            // once, in order.
            if (states.isEmpty() || !states.get(states.size() - 1).equals(text)) {
                states.add(text);
            }
        }
        assertEquals(Arrays.asList("正在扫描", "扫描完毕", "正在加速"), states);
        // Reads the AdLoaderHelper INFO logs through JunkCleanActivityTest.ads.
        assertEquals(Arrays.asList("loadFullScreenVideo:cleaner_ram_fullscreen"), JunkCleanActivityTest.ads());
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(eirrtuyiex8.class.getName(), result.getComponent().getClassName());
        long freed = CleanerManager.getInstance().getFakeMemory();
        // The freed amount must be positive and below the 2 GiB set as available.
        assertTrue(freed > 0 && freed < memoryInfo.availMem);

        eirrtuyiex8 boost = Robolectric.buildActivity(eirrtuyiex8.class, result).setup().get();
        // formatFileSize returns "value unit" separated by a space, and the two parts fill the two
        // text views.
        String[] size = FileUtil.formatFileSize(freed).split(" ");
        assertEquals(size[0], ((TextView) boost.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(size[1], ((TextView) boost.findViewById(R.id.tv_value_unit)).getText().toString());
        assertEquals(Arrays.asList("loadFullScreenVideo:cleaner_ram_fullscreen", "loadFeed:cleaner_ram_feed"), JunkCleanActivityTest.ads());
        assertEquals("内存加速", boost.getTitle());
    }
}

package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;

@RunWith(RobolectricTestRunner.class)
public class AdPositionTest {

    @Before
    public void start() throws Exception {
        SdkStarter.start("10001", "20002");
    }

    @Test
    public void unitedEnablesWinOverPriorities() {
        AdInfo csjUn = ful8.getAdInfo("qfq_video_reward", 4);
        assertEquals("csj_un", csjUn.getChannel());
        assertEquals("948001", csjUn.getAdId());
        assertEquals("b5f002", ful8.getAdInfo("qfq_video_top", 4).getAdId());
    }

    @Test
    public void positionPriorityWeightsPickAChannelWithItsIdAndBoard() {
        AdInfo feed = ful8.getAdInfo("qfq_feed_home", 0);
        assertTrue(feed.getChannel().equals("csj") ? feed.getAdId().equals("945011") : feed.getAdId().equals("8011"));
        assertEquals("home", feed.getAdModule());
        assertEquals("首页信息流", feed.getDesc());
        assertEquals("d3001", ful8.getAdInfo("qfq_interaction_dk", 3).getAdId());
        Map<String, String> weights = new HashMap<>();
        weights.put("csj", "1");
        weights.put("gdt", "0");
        for (int i = 0; i < 20; i++) {
            assertEquals("csj", ful8.weightRandom(weights));
        }
    }

    @Test
    public void unknownPositionFollowsTheDefaultOrderThenWeights() {
        assertEquals("945201", ful8.getAdInfo("no_such_code", 4).getAdId());
        AdInfo second = ful8.getAdInfo("no_such_code", 4);
        assertEquals("ks", second.getChannel());
        assertEquals("7004", second.getAdId());
        assertTrue(ful8.getAdInfo("no_such_code", 4).getAdId().matches("945201|8004|7004"));
    }

    @Test
    public void videoCountsOnlyForVideoTypes() {
        ful8.cacheVideoCount(4);
        ful8.cacheVideoCount(4);
        ful8.cacheVideoCount(1);
        assertEquals(2, ful8.getVideoCount(4));
        assertEquals(0, ful8.getVideoCount(5));
        assertEquals(-1, ful8.getVideoCount(1));
    }
}

/*
 * Checks how AdPositionResolver turns a position code and an ad type into an AdInfo: its channel,
 * id, module and description. It covers per-position priorities and weights, the order used for an
 * unknown code, and the per-type video counter. Every lookup reads the configuration loaded by the
 * SDK start that runs before each test.
 */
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
        // For type 4 on this position the csj_un channel is returned, whatever the position's
        // priority weights say.
        AdInfo csjUn = AdPositionResolver.getAdInfo("qfq_video_reward", 4);
        assertEquals("csj_un", csjUn.getChannel());
        assertEquals("948001", csjUn.getAdId());
        // Another position with the same type resolves to its own id, so the rule applies per
        // position.
        assertEquals("b5f002", AdPositionResolver.getAdInfo("qfq_video_top", 4).getAdId());
    }

    @Test
    public void positionPriorityWeightsPickAChannelWithItsIdAndBoard() {
        AdInfo feed = AdPositionResolver.getAdInfo("qfq_feed_home", 0);
        // The channel is drawn at random by weight, so the id is checked against whichever channel
        // was drawn: csj pairs with 945011 and any other channel with 8011.
        assertTrue(feed.getChannel().equals("csj") ? feed.getAdId().equals("945011") : feed.getAdId().equals("8011"));
        assertEquals("home", feed.getAdModule());
        assertEquals("首页信息流", feed.getDesc());
        assertEquals("d3001", AdPositionResolver.getAdInfo("qfq_interaction_dk", 3).getAdId());
        Map<String, String> weights = new HashMap<>();
        weights.put("csj", "1");
        weights.put("gdt", "0");
        // With weights csj=1 and gdt=0, the zero-weight key can never be drawn, so all twenty
        // draws must return csj.
        for (int i = 0; i < 20; i++) {
            assertEquals("csj", AdPositionResolver.weightRandom(weights));
        }
    }

    @Test
    public void unknownPositionFollowsTheDefaultOrderThenWeights() {
        // Repeated calls with the same unknown code step through a default order: 945201 first,
        // then ks with 7004. The third call is only checked to be one of the three ids.
        assertEquals("945201", AdPositionResolver.getAdInfo("no_such_code", 4).getAdId());
        AdInfo second = AdPositionResolver.getAdInfo("no_such_code", 4);
        assertEquals("ks", second.getChannel());
        assertEquals("7004", second.getAdId());
        assertTrue(AdPositionResolver.getAdInfo("no_such_code", 4).getAdId().matches("945201|8004|7004"));
    }

    @Test
    public void videoCountsOnlyForVideoTypes() {
        // Both type-4 calls are counted and the type-1 call is not. Type 1 therefore reads -1, and
        // type 5, never cached, reads 0.
        AdPositionResolver.cacheVideoCount(4);
        AdPositionResolver.cacheVideoCount(4);
        AdPositionResolver.cacheVideoCount(1);
        assertEquals(2, AdPositionResolver.getVideoCount(4));
        assertEquals(0, AdPositionResolver.getVideoCount(5));
        assertEquals(-1, AdPositionResolver.getVideoCount(1));
    }
}

/*
 * Opens QfqSuccessActivity using fake ad and network loaders on the QfqSystemManager singleton. It
 * checks the texts shown, the coin count, the feed ad request, the award post and that the finish
 * button closes the page.
 */
package vip.qqf.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vip.qqf.common.loader.QfqAdLoader;

@RunWith(RobolectricTestRunner.class)
public class QfqSuccessActivityTest {

    /**
     * The manager is a process-wide singleton, so the loaders are cleared after each test to keep
     * the fakes from leaking into other tests.
     */
    @After
    public void clearLoaders() {
        QfqSystemManager.getInstance().setAdLoader(null);
        QfqSystemManager.getInstance().setNetworkLoader(null);
    }

    @Test
    public void successPageShowsRewardLoadsFeedAndPostsAward() {
        List<Object> feed = new ArrayList<>();
        List<JSONObject> posts = new ArrayList<>();
        // The fake records the container and ad code it receives, then reports the ad as shown
        // straight away; the video methods are never expected here.
        QfqSystemManager.getInstance().setAdLoader(new QfqAdLoader() {
            @Override
            public void loadFeed(Activity activity, ViewGroup container, String adCode, QfqFeedCallback callback) {
                feed.add(container);
                feed.add(adCode);
                callback.onAdShow();
            }

            @Override
            public void loadVideo(Activity activity, int videoType, String videoCode, QfqVideoCallback callback) {
            }

            @Override
            public void loadVideoWithDialog(Activity activity, int videoType, String videoCode, String prefix, int coin,
                                            String unit, QfqVideoCallback callback) {
            }
        });
        // The fake network loader checks the request path and keeps the request body, but never
        // calls back.
        QfqSystemManager.getInstance().setNetworkLoader((baseUrl, path, params, callback) -> {
            assertEquals("api/power-saving/award", path);
            posts.add(params);
        });

        // open only starts an activity from the application context; the intent it started is
        // taken from the shadow application and used to build the activity.
        QfqSuccessActivity.open(RuntimeEnvironment.getApplication(), "垃圾清理", "清理完成", "feed", 20, "#FFB600", "#F77E00");
        QfqSuccessActivity activity = Robolectric.buildActivity(QfqSuccessActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        assertEquals("垃圾清理", ((TextView) activity.findViewById(R.id.tv_back)).getText().toString());
        // The status line is the passed text "清理完成" followed by a fixed phrase.
        assertEquals("清理完成，本次共获得金币", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        TextView coin = activity.findViewById(R.id.tv_coin);
        assertEquals(View.VISIBLE, coin.getVisibility());
        assertEquals("20", coin.getText().toString());
        // Setup must send exactly one award request, carrying type 3 in its body.
        assertEquals(1, posts.size());
        assertEquals(3, posts.get(0).optInt("type"));
        View container = activity.findViewById(R.id.ad_container);
        // The loader must receive the activity's own ad_container view, not a copy.
        assertSame(container, feed.get(0));
        assertEquals("feed", feed.get(1));
        // Both the ad container and the content view must have a background after setup.
        assertNotNull(container.getBackground());
        assertNotNull(activity.findViewById(R.id.content).getBackground());

        activity.findViewById(R.id.btn_finish).performClick();
        // Clicking the finish button must close the activity.
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives each AdLoaderHelper entry point against a BackendServer app, 10011: feed, native template
 * feed, interaction dialog, rewarded and full-screen video, splash, banner, video dialog, pop
 * window, floating pod and content ad. App 10011 is a copy of app 10001 with POSITIONS as its ad
 * config. Each test chooses a position code, which fixes the ad type and channel. Listener
 * callbacks are recorded as strings in events, and the tests assert on that list and on the text
 * found in the container views. Callbacks that arrive later are awaited with MainLooperIdler
 * before the asserts.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import qfq.server.AdsHandler;
import qfq.server.BackendServer;
import qfq.server.CoreHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.system.MainLooperIdler;

/** Every ad kind loaded and shown through AdLoaderHelper, routed by the positions of the app's ad config. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderHelperTest {
    /**
     * org.json's lenient parser reads this list: unquoted keys and single-quoted values. The tests
     * pair type 0 with feeds, 1 with splash, 2 with banner, 3 with interaction, 4 with rewarded
     * video and 5 with full-screen video, and priority2020 names the channel tried first. Rendered
     * ads show their channel id, so tests look for it in the view text. The _bad and _skip entries
     * carry ids whose loads fail or are skipped; t_reward_bad and t_splash_bad also list gdt and
     * ks ids that act as backups.
     */
    private static final String POSITIONS = "["
            + "{code:t_feed,type:0,csj:'945011',csjRenderType:0,priority2020:{csj:1,type:0}},"
            + "{code:t_feed_gdt,type:0,gdt:'8011',priority2020:{gdt:1,type:0}},"
            + "{code:t_feed_ow,type:0,ow:'o1',priority2020:{ow:1,type:0}},"
            + "{code:t_feed_official,type:0,official:'501',priority2020:{official:1,type:0}},"
            + "{code:t_native,type:0,csj_un:'948011',csj_unEnable:1},"
            + "{code:t_interaction,type:3,csj:'945401',priority2020:{csj:1,type:3}},"
            + "{code:t_reward,type:4,csj:'945201',priority2020:{csj:1,type:4}},"
            + "{code:t_reward_bad,type:4,csj:'x1',gdt:'8004',ks:'7004',priority2020:{csj:1,type:4}},"
            + "{code:t_full,type:5,csj:'945301',priority2020:{csj:1,type:5}},"
            + "{code:t_full_skip,type:5,csj:'s301',priority2020:{csj:1,type:5}},"
            + "{code:t_splash,type:1,csj:'887001',priority2020:{csj:1,type:1}},"
            + "{code:t_splash_bad,type:1,csj:'s1',gdt:'8002',ks:'7002',priority2020:{csj:1,type:1}},"
            + "{code:t_banner,type:2,csj:'945101',priority2020:{csj:1,type:2}},"
            + "{code:t_top,type:4,top_un:'b5f009',top_unEnable:1},"
            + "{code:t_top_bad,type:4,top_un:'x5f009',top_unEnable:1}]";

    /**
     * Built fresh in start(); it serves as context, dialog owner and content host for every load.
     */
    private ComponentActivity activity;
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty event list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Every test needs the server running before SdkStarter.start, because the SDK fetches its
        // config from it.
        BackendServer server = BackendServer.start();
        System.setProperty("qfq.server", server.baseUrl()); // a test before may have pointed it elsewhere
        // apps is a private map inside CoreHandler, so it is read through reflection.
        Field apps = CoreHandler.class.getDeclaredField("apps");
        apps.setAccessible(true);
        // The toString/parse round trip makes a deep copy, so the edits below change only the new
        // app 10011 and leave 10001 as other tests expect it.
        JSONObject app = new JSONObject(((JSONObject) apps.get(server.handler(CoreHandler.class))).getJSONObject("10001").toString());
        app.getJSONObject("config").put("position", new JSONArray(POSITIONS)).put("adPopConfirm", 0)
                .getJSONObject("template").remove("riskIndicator"); // no risk check: another test's reported device stays out
        ((JSONObject) apps.get(server.handler(CoreHandler.class))).put("10011", app);
        // The SDK must be started with app 10011 before any load; otherwise the positions above
        // would not be the ones it routes by.
        assertEquals("ok", SdkStarter.start("10011", "20002"));
        // setup() takes the activity through create, start and resume, so views and dialogs can
        // attach to it.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    /**
     * The listener records "show" or "error <code>", so, for example, an ow channel failure
     * appears as "error 404".
     */
    private SimpleFeedAdListener feedListener() {
        return new SimpleFeedAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code);
            }
        };
    }

    /**
     * onResponse is recorded as "<success> <msg>". For example, "true 945201" is a success whose
     * message is the channel id of t_reward.
     */
    private VideoResultListener videoListener() {
        return new VideoShowListener() {
            @Override
            public void onVideoShow() {
                events.add("show");
            }

            @Override
            public void onResponse(boolean success, String msg) {
                events.add(success + " " + msg);
            }
        };
    }

    /**
     * Collects text depth-first. A TextView returns its own text; a ViewGroup appends each child's
     * result followed by '|'; any other view gives "". Callers therefore match with contains(),
     * whatever nesting an ad uses.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return all.toString();
    }

    @Test
    public void feedShowsInItsContainerAndGoesOnClick() {
        FrameLayout container = new FrameLayout(activity);
        AdLoaderHelper.loadFeed(activity, container, "t_feed", feedListener());
        assertEquals("[show]", events.toString());
        assertTrue(text(container).contains("945011"));
        // Clicking the rendered ad is expected to take it out of the container, leaving zero
        // children.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedIsRoutedByTheConfiguredChannel() {
        FrameLayout container = new FrameLayout(activity);
        AdLoaderHelper.loadFeed(activity, container, "t_feed_gdt", feedListener());
        // The gdt entry must produce the gdt SDK's own NativeExpressADView, not the generic view
        // used for csj.
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        AdLoaderHelper.loadFeed(activity, new FrameLayout(activity), "t_feed_ow", feedListener());
        // The gdt load adds "show"; the ow id 'o1' then fails with 404 in a separate container, so
        // both events appear in order.
        assertEquals("[show, error 404]", events.toString());
    }

    @Test
    public void officialFeedComesFromTheBackend() throws Exception {
        // Registers the title and desc the backend serves for official id 501; the test later
        // finds the title in the rendered view.
        BackendServer.start().handler(AdsHandler.class).put("501", new JSONObject().put("title", "充电加速").put("desc", "官方"));
        FrameLayout container = new FrameLayout(activity);
        AdLoaderHelper.loadFeed(activity, container, "t_feed_official", feedListener());
        // The official feed comes back from a network call, so the main looper is idled until the
        // listener reports something.
        MainLooperIdler.idleUntil(() -> !events.isEmpty());
        assertEquals("[show]", events.toString());
        assertTrue(text(container).contains("充电加速"));
    }

    @Test
    public void nativeTemplateFeedIsBoundByTheHelper() {
        FrameLayout container = new FrameLayout(activity);
        AdLoaderHelper.loadNativeFeed(activity, 1, container, "t_native", new QfqAdLoader.QfqFeedCallback() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdError(int code, String msg) {
                events.add("error " + code);
            }
        });
        assertEquals("[show]", events.toString());
        assertTrue(text(container).contains("948011"));
    }

    @Test
    public void nativeTemplateFeedShowsWithoutACallback() {
        FrameLayout container = new FrameLayout(activity);
        // A null callback must still let the ad render; the test fails if the helper throws on it.
        AdLoaderHelper.loadNativeFeed(activity, 1, container, "t_native", null);
        assertTrue(text(container).contains("948011"));
    }

    @Test
    public void interactionAdShowsInADialogAndTellsItsDismissal() {
        AdLoaderHelper.loadInteractionAd(activity, 0, "t_interaction", false, new InteractionAdLoader.InteractionAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
        // Dismissing the dialog from outside the ad and idling 50 ms of frames must deliver
        // onDismiss after onShow, with no click or error in between.
        ShadowDialog.getLatestDialog().dismiss();
        MainLooperIdler.idleFrames(Duration.ofMillis(50));
        assertEquals("[show, dismiss]", events.toString());
    }

    @Test
    public void rewardVideoIsVerifiedAndClosesWithItsResult() {
        AdLoaderHelper.loadRewardedVideo(activity, "t_reward", videoListener());
        assertEquals("[show, true 945201]", events.toString());
    }

    @Test
    public void rewardVideoFallsBackToTheBackupChannelAfterALoadError() {
        AdLoaderHelper.loadRewardedVideo(activity, "t_reward_bad", videoListener());
        // csj 'x1' fails to load, so the result must come from the gdt (8004) or ks (7004) backup.
        // The regex accepts either because the test does not fix which backup is chosen, and the
        // load error itself never reaches the listener.
        assertTrue(events.toString(), events.toString().matches("\\[show, true (8004|7004)]"));
    }

    @Test
    public void topOnRewardIsVerifiedAndAnUnknownPlacementFails() {
        // This calls the SDK's ad manager directly rather than AdLoaderHelper, to see reward and
        // close callbacks. t_top is expected to give reward and then "close b5f009"; t_top_bad
        // gives only error 12400.
        for (String code : new String[]{"t_top", "t_top_bad"}) {
            QfqSdk.getAdManager().createVideoAdLoader(new AdRequestInfo.Builder().adCode(code).build(), activity)
                    .loadVideoAd(new VideoAdListenerAdapter() {
                        @Override
                        public void onRewardVerify() {
                            events.add("reward");
                        }

                        @Override
                        public void onAdClose(String info) {
                            events.add("close " + info);
                        }

                        @Override
                        public void onError(int code, String message, String channel, String backupChannel) {
                            events.add("error " + code);
                        }
                    });
        }
        assertEquals("[reward, close b5f009, error 12400]", events.toString());
    }

    @Test
    public void fullScreenVideoPlaysThrough() {
        AdLoaderHelper.loadVideo(activity, 5, "t_full", videoListener());
        // A full-screen video that plays to the end reports success with a null message, unlike
        // the rewarded video, which passes its channel id.
        assertEquals("[show, true null]", events.toString());
    }

    @Test
    public void splashShowsAndClosesAfterItsTime() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdLoaderHelper.loadSplash(activity, container, "t_splash", new QfqAdLoader.QfqSplashGoCallback() {
            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onClick() {
                events.add("click");
            }
        });
        // The splash renders after a short wait. It is clicked, and six more seconds of frames
        // must bring the close, giving exactly click then close with no error.
        MainLooperIdler.idleFrames(Duration.ofMillis(100));
        assertTrue(text(container).contains("887001"));
        container.getChildAt(0).performClick();
        MainLooperIdler.idleFrames(Duration.ofSeconds(6));
        assertEquals("[click, close]", events.toString());
    }

    @Test
    public void splashWithoutACallbackClosesAfterItsTime() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // With a null callback, the test only requires that rendering and the timed close run
        // without throwing.
        AdLoaderHelper.loadSplash(activity, container, "t_splash", null);
        MainLooperIdler.idleFrames(Duration.ofMillis(100));
        assertTrue(text(container).contains("887001"));
        MainLooperIdler.idleFrames(Duration.ofSeconds(6));
    }

    @Test
    public void splashErrorNamesAnotherConfiguredChannelAsBackup() {
        // t_splash_bad's csj id fails, and the error must name one of the entry's other configured
        // channels as the backup.
        QfqSdk.getAdManager().createSplashAdLoader(new AdRequestInfo.Builder().adCode("t_splash_bad").build(), activity)
                .loadSplashAd(new FrameLayout(activity), new SplashAdLoader.SplashAdListener() {
                    @Override
                    public void onAdShow(String channelAdCode) {
                    }

                    @Override
                    public void onError(int code, String message, String backupChannel) {
                        events.add(backupChannel);
                    }

                    @Override
                    public void onTimeout() {
                    }

                    @Override
                    public void onSkip() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
        assertTrue(events.toString(), events.toString().matches("\\[(gdt|ks)]"));
    }

    @Test
    public void videoDialogPlaysTheVideoFromItsButton() {
        // The label parts and count are joined into one line, "看视频领" + 100 + "金币". The last child
        // of the dialog root is the button that plays t_reward; clicking it reports "true null".
        AdLoaderHelper.loadVideoWithDialog(activity, 4, "t_reward", "看视频领", 100, "金币", videoListener());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.findViewById(android.R.id.content)).contains("看视频领100金币"));
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals("[true null]", events.toString());
        // This overload takes two strings. After four seconds of frames, clicking the root's first
        // child must end the flow with false.
        AdLoaderHelper.loadVideoWithDialog(activity, 4, "t_reward", "a", "b", videoListener());
        MainLooperIdler.idleFrames(Duration.ofSeconds(4));
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("[true null, false null]", events.toString());
    }

    @Test
    public void videoDialogFailsWhenItsFullScreenVideoIsSkipped() {
        // The skipped full-screen video behind t_full_skip must turn the dialog's play button into
        // a failed result, "false null".
        AdLoaderHelper.loadVideoWithDialog(activity, 5, "t_full_skip", "a", "b", videoListener());
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals("[false null]", events.toString());
    }

    @Test
    public void popWindowAnswersItsButtonAndReusesTheManagerOfItsTag() {
        // Reward count 10 is shown as "+10". The second call with the same "reward" tag must close
        // the first dialog and show its own.
        AdLoaderHelper.loadPopWindow(activity, "reward", new PopWindowData().setTitle("获得奖励").setRewardCount(10), events::add);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(text(first.findViewById(android.R.id.content)).contains("+10"));
        AdLoaderHelper.loadPopWindow(activity, "reward", new PopWindowData().setTitle("再次奖励"), events::add);
        assertFalse(first.isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0);
        // Each Button child is clicked. The callback receives the button's text, so the recorded
        // event is that label, and the click also closes the dialog.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
            }
        }
        assertEquals("[我知道了]", events.toString());
        assertFalse(second.isShowing());
    }

    @Test
    public void bannerShowsInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        AdLoaderHelper.loadBannerAd(activity, "t_banner", container, new BannerAdLoader.BannerAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error");
            }
        });
        assertEquals("[show]", events.toString());
        assertTrue(text(container).contains("945101"));
    }

    @Test
    public void podAdFloatsOnThePageAndMayBeClosed() {
        // Pod ads are added to the activity's content view itself, not to a container the test
        // passes in.
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdLoaderHelper.loadPodAd(activity, "t_feed", false);
        assertTrue(text(content).contains("945011"));
        // With the flag false, no "×" close mark is added.
        assertFalse(text(content).contains("×"));

        AdLoaderHelper.loadPodAd(activity, "t_feed_gdt", true); // the loader clears its container: the mark must stay
        // The newest pod is the last child of the content view, and its close mark is the pod's
        // last child.
        ViewGroup pod = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertTrue(text(pod), text(pod).contains("8011") && text(pod).contains("×"));
        pod.getChildAt(pod.getChildCount() - 1).performClick();
        // Clicking the mark must take the whole gdt pod off the page.
        assertFalse(text(content).contains("8011"));
    }

    @Test
    public void baiduContentAdFillsItsParent() {
        FrameLayout parent = new FrameLayout(activity);
        AdLoaderHelper.loadMobadCpuAd(activity, parent, "cpu1", new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdError(int code, String msg) {
                events.add("error");
            }
        });
        // The content ad view must be the parent's first child, and show must be reported once.
        assertTrue(parent.getChildAt(0) instanceof CpuAdView);
        assertEquals("[show]", events.toString());
    }
}

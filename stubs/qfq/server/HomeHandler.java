// Backend stand-in, home page area (issue 15): account info of the home page (bubbles, notification task, sign-in,
// daily tasks, the "other" icon and its image, beginner guide), bubble/notification/pull-to-refresh rewards, withdraw guide, the hd
// task and red packets. State in memory per user (the token the app sends): coins, cool-downs, claims.
package qfq.server;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeHandler implements BackendServer.Handler {
    static final String VIDEO_CODE = "qfq_video_reward";
    static final int VIDEO_COINS = 88, LUCKY_COINS = 38, VIDEO_LIMIT = 5, NOTIFY_COINS = 500, SIGN_COINS = 100;
    static final long VIDEO_COOL = 300, LUCKY_COOL = 600, WITHDRAW_COUNTDOWN = 60, PACKET_WAIT = 600;

    static final class User {
        final long since = System.currentTimeMillis();
        int coins, videos, signDays;
        long videoNext, luckyNext;
        boolean notified, signed, refreshed, hdDone;
        final boolean[] packetOpened = new boolean[2];
        final Map<String, int[]> tasks = new LinkedHashMap<>(); // code -> {progress, target, reward, status}

        User() {
            tasks.put("video", new int[]{0, 3, 300, 0});
            tasks.put("sign", new int[]{0, 1, 100, 0});
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** what the "other" icon does: 3 web page, 4 download, 1 "百亿补贴" page */
    public volatile int otherAction = 3;
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.file("web3/img/other.png", "image/png", otherPng());
        server.route("Home/AccountInfo", p -> with(p, this::accountInfo));
        server.route("Home/IndexReward", p -> with(p, u -> indexReward(u, p.optString("code"))));
        server.route("Home/NotifyReward", p -> with(p, u -> once(u.notified, () -> u.notified = true, u, NOTIFY_COINS, "开启通知奖励")));
        server.route("Home/RefreshReward", p -> with(p, this::refreshReward));
        server.route("Home/WithdrawGuide", p -> with(p, this::withdrawGuide));
        server.route("Home/SignIn", p -> with(p, this::signIn));
        server.route("Home/Tasks", p -> with(p, u -> tasks(u, null)));
        server.route("Home/TaskReward", p -> with(p, u -> taskReward(u, p.optString("code"))));
        server.route("Home/HdTask", p -> with(p, this::hdTask));
        server.route("Home/HdTaskReward", p -> with(p, u -> once(u.hdDone, () -> u.hdDone = true, u, 200, "活动奖励")));
        server.route("RedPacket/Open", p -> with(p, u -> openPacket(u, p.optInt("id"), p.optBoolean("permission"))));
        server.route("qfqdata/v1/money", p -> with(p, u -> BackendServer.ok(new JSONObject().put("coin", u.coins))));
        server.route("RedPacket/List", p -> {
            User u = user(p);
            synchronized (u) {
                return new JSONObject().put("list", packets(u));
            }
        });
    }

    /** the "other" icon's image: a placeholder, a teal rounded square */
    private static byte[] otherPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x00897B));
        graphics.fillRoundRect(0, 0, 48, 48, 12, 12);
        graphics.dispose();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private interface UserRoute {
        JSONObject answer(User user) throws Exception;
    }

    private JSONObject with(JSONObject p, UserRoute route) throws Exception {
        User u = user(p);
        synchronized (u) {
            return route.answer(u);
        }
    }

    private User user(JSONObject p) {
        return users.computeIfAbsent(p.optString("token"), k -> new User());
    }

    private static long left(long until) {
        return Math.max(0, (until - System.currentTimeMillis() + 999) / 1000);
    }

    private static JSONObject incentive() throws Exception {
        return new JSONObject().put("code", VIDEO_CODE).put("type", 4);
    }

    private static JSONObject once(boolean done, Runnable mark, User u, int coins, String title) throws Exception {
        if (done) return no();
        mark.run();
        return reward(u, coins, title);
    }

    private static JSONObject no() throws Exception {
        return new JSONObject().put("ok", 0);
    }

    /** credits coins: ok, ext.coin and the reward dialog */
    private static JSONObject reward(User u, int coins, String title) throws Exception {
        u.coins += coins;
        return new JSONObject().put("ok", 1).put("ext", new JSONObject().put("coin", u.coins))
                .put("dialog", new JSONObject().put("title", title).put("rewardCount", coins).put("coinDesc", "金币已到账"));
    }

    private JSONObject accountInfo(User u) throws Exception {
        JSONArray iv = new JSONArray().put(new JSONObject().put("position", "iv_other").put("icon", server.baseUrl() + "web3/img/other.png")
                .put("action", otherAction).put("actionSetting", new JSONObject().put("url", server.baseUrl() + "web3/subsidy").put("ext", "{}").put("name", "subsidy")));
        return new JSONObject()
                .put("videoWelfare", new JSONObject().put("id", u.videos < VIDEO_LIMIT ? "video_welfare" : "")
                        .put("interval", left(u.videoNext)).put("title", u.videos < VIDEO_LIMIT ? "看视频领金币" : "明日再来").put("incentive", incentive()))
                .put("luckyWelfare", new JSONObject().put("id", "lucky_welfare").put("interval", left(u.luckyNext))
                        .put("title", "幸运福利").put("incentive", incentive()))
                .put("chargingReward", new JSONObject().put("incentive", incentive()))
                .put("notifyPermission", new JSONObject().put("finished", u.notified).put("incentive", incentive()))
                .put("signIn", new JSONObject().put("canSignIn", !u.signed).put("days", u.signDays).put("reward", SIGN_COINS))
                .put("task", tasks(u, null))
                .put("ivList", iv)
                .put("guideConfigs", new JSONObject().put("showGuidePages", true).put("coinStr", "+3000金币")
                        .put("cashStr", "约0.3元").put("canGiveUp", true).put("giveUpInterval", 5));
    }

    private static JSONObject tasks(User u, String only) throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, int[]> t : u.tasks.entrySet()) {
            if (only != null && !only.equals(t.getKey())) continue;
            int[] v = t.getValue();
            list.put(new JSONObject().put("code", t.getKey()).put("title", "video".equals(t.getKey()) ? "看视频领金币" : "每日签到")
                    .put("progress", v[0]).put("target", v[1]).put("reward", v[2]).put("status", v[3]));
        }
        return new JSONObject().put("list", list);
    }

    private static void progress(User u, String code) {
        int[] v = u.tasks.get(code);
        if (v[3] == 0 && ++v[0] >= v[1]) v[3] = 1;
    }

    /** the video bubble (daily limit, cool-down) or the lucky bubble (cool-down) */
    private JSONObject indexReward(User u, String code) throws Exception {
        boolean video = "video_welfare".equals(code);
        if (!video && !"lucky_welfare".equals(code)) return no();
        if (left(video ? u.videoNext : u.luckyNext) > 0 || (video && u.videos >= VIDEO_LIMIT)) return no();
        JSONObject out = reward(u, video ? VIDEO_COINS : LUCKY_COINS, video ? "视频奖励" : "幸运福利");
        if (video) {
            u.videos++;
            u.videoNext = System.currentTimeMillis() + VIDEO_COOL * 1000;
            progress(u, "video");
            if (u.videos >= VIDEO_LIMIT) out.put("title", "明日再来");
        } else {
            u.luckyNext = System.currentTimeMillis() + LUCKY_COOL * 1000;
        }
        return out.put("interval", video ? VIDEO_COOL : LUCKY_COOL).put("incentive", incentive()).put("refresh", tasks(u, "video"));
    }

    /** the first pull to refresh gives coins and points to the red packets */
    private JSONObject refreshReward(User u) throws Exception {
        if (u.refreshed) return new JSONObject();
        u.refreshed = true;
        JSONObject out = reward(u, 20, "下拉刷新奖励");
        out.getJSONObject("dialog").put("btnText", "去开红包");
        return out.put("type", 1).put("behavior", new JSONObject().put("page", "QFQ_RED_PACKET"));
    }

    private JSONObject withdrawGuide(User u) throws Exception {
        return new JSONObject().put("tips", "你的金币可提现" + String.format("%.2f", u.coins / 10000f) + "元")
                .put("countdown", left(u.since + WITHDRAW_COUNTDOWN * 1000)).put("title", "提现引导")
                .put("content", "金币满0.3元即可提现到微信").put("url", server.baseUrl() + "web3/withdraw");
    }

    private JSONObject signIn(User u) throws Exception {
        if (u.signed) return no();
        u.signed = true;
        u.signDays++;
        progress(u, "sign");
        return reward(u, SIGN_COINS, "签到成功");
    }

    private JSONObject taskReward(User u, String code) throws Exception {
        int[] v = u.tasks.get(code);
        if (v == null || v[3] != 1) return no();
        v[3] = 2;
        return reward(u, v[2], "任务奖励").put("refresh", tasks(u, code));
    }

    private JSONObject hdTask(User u) throws Exception {
        return new JSONObject().put("title", "幸运大转盘").put("reward", 200).put("url", server.baseUrl() + "web3/game/turntable")
                .put("finished", u.hdDone);
    }

    private static JSONArray packets(User u) throws Exception {
        long wait = left(u.since + PACKET_WAIT * 1000);
        return new JSONArray()
                .put(new JSONObject().put("id", 0).put("title", "新人红包").put("amount", "3000金币").put("canOpen", true)
                        .put("opened", u.packetOpened[0]))
                .put(new JSONObject().put("id", 1).put("title", "充电红包").put("amount", "1000金币").put("canOpen", wait == 0)
                        .put("countdown", wait).put("opened", u.packetOpened[1]));
    }

    private JSONObject openPacket(User u, int id, boolean permission) throws Exception {
        if (id < 0 || id > 1 || u.packetOpened[id]) return no();
        if (!packets(u).getJSONObject(id).getBoolean("canOpen") && !permission) return no();
        u.packetOpened[id] = true;
        return reward(u, id == 0 ? 3000 : 1000, "红包已开启");
    }
}

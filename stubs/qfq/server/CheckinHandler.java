// Backend stand-in, daily check-in (issue 13): the home setting of the check-in panel, check-in (once a day, coins
// of the day's place in a 7-day run or the general coins, added to the user's coins) and the video multiple of that
// day's reward (applied once); state in memory per device (one user per device, as at login).
package qfq.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CheckinHandler implements BackendServer.Handler {

    static final int[] DAY_COINS = {10, 20, 50, 30, 40, 60, 100};
    static final int GENERAL_COIN = 5;
    static final int MULTIPLE = 2;

    static class User {
        long lastDay = Long.MIN_VALUE; // epoch day of the last check-in
        int keepDays; // days in a row (1..7) up to lastDay
        int times, coin, reward;
        boolean multiplied;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.route("qfqhome/Home/Setting", p -> withUser(p, this::setting));
        server.route("qfqhome/Home/Checkin", p -> withUser(p, u -> checkin(u, p.optInt("checkinType"))));
        server.route("qfqhome/Charge/MultipleDo", p -> withUser(p, u -> multipleDo(u, p.optString("code"))));
    }

    private interface UserRoute {
        JSONObject answer(User user) throws Exception;
    }

    private synchronized JSONObject withUser(JSONObject p, UserRoute route) throws Exception {
        return route.answer(users.computeIfAbsent(p.optString("deviceId"), t -> new User()));
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    /** The day of the run today's check-in is (or was) on: the run goes on from yesterday, else starts again. */
    private static int day(User u) {
        if (u.lastDay == today()) return u.keepDays;
        return (u.lastDay == today() - 1 ? u.keepDays % 7 : 0) + 1;
    }

    private JSONObject setting(User u) throws Exception {
        JSONArray coins = new JSONArray();
        for (int c : DAY_COINS) coins.put(c);
        return BackendServer.ok(new JSONObject().put("checkinIsOpen", true).put("displayRPBtn", true)
                .put("ischeckin", true).put("isautocheckin", false).put("checkinCloseAble", 1)
                .put("checkinCountdown", 0).put("checkinRemain", u.lastDay == today() ? 0 : 1)
                .put("checkinKeepDays", day(u)).put("checkinFromGeneral", GENERAL_COIN)
                .put("checkinTimes", u.times).put("checkinCoinList", coins));
    }

    /** checkinType 1: red-packet check-in (the day's coins), 0: general check-in. */
    private JSONObject checkin(User u, int type) throws Exception {
        if (u.lastDay == today()) return BackendServer.fail(1, "今天已经签到过了，明天再来吧");
        u.keepDays = day(u);
        u.lastDay = today();
        u.reward = type == 1 ? DAY_COINS[u.keepDays - 1] : GENERAL_COIN;
        u.multiplied = false;
        u.times++;
        u.coin += u.reward;
        return BackendServer.ok(new JSONObject().put("coin", u.reward).put("multiple", MULTIPLE));
    }

    /** Adds (multiple - 1) times today's check-in reward once; answers the added coins and the user's coins. */
    private JSONObject multipleDo(User u, String code) throws Exception {
        if (!"checkin".equals(code) || u.lastDay != today()) return BackendServer.fail(1, "没有可翻倍的奖励");
        if (u.multiplied) return BackendServer.fail(2, "奖励已经翻倍过了");
        u.multiplied = true;
        int added = u.reward * (MULTIPLE - 1);
        u.coin += added;
        return BackendServer.ok(new JSONObject().put("coin", added))
                .put("ext", new JSONObject().put("coin", u.coin).put("cash", u.coin / 10000.0));
    }
}

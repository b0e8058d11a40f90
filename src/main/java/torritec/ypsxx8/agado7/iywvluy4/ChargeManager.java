/*
 * Tracks battery charging through ChargeReceiver broadcasts and turns each charging session into a
 * server-synced coin counter exposed as LiveData. init seeds a ChargeStatus from BatteryManager.
 * Each broadcast then updates that status and the notification text, and either starts a session,
 * sends a heartbeat on unplug, or re-checks whether a start is due. Server replies reset the local
 * slice index, set the coin total and limits, and split each reward string into 50 jittered slices
 * that increaseCoins adds one at a time, capped at maxReward. The firstCharging and charging flags
 * together decide which start endpoint is called and keep a session from being started twice.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import retrofit2.Response;

import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppToast;
import torritec.ypsxx8.agado7.kamv5;
import torritec.ypsxx8.agado7.ooifulgxe7.NotificationUtil;
import torritec.ypsxx8.agado7.ooifulgxe7.TimeUtil;
import torritec.ypsxx8.agado7.umlhwv4.ChargeResult;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.RewardApi;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 充电盒子的manager
 */
public class ChargeManager {
    private static final String TAG = "diafp7";
    /**
     * Built eagerly when the class loads, so the lifecycle observer in the constructor is
     * registered on first access to the class.
     */
    private static final ChargeManager INSTANCE = new ChargeManager();

    private ChargeManager() {
        // isInBackground follows the whole app process: ON_START marks it foreground and ON_STOP
        // marks it background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onForeground() {
                Log.i(TAG, "is in foreground");
                isInBackground.setValue(false);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onBackground() {
                Log.i(TAG, "is in background");
                isInBackground.setValue(true);
            }
        });
    }

    public static ChargeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Created lazily by getChargeNotificationBuilder and afterwards only mutated, so all callers
     * share one builder.
     */
    private NotificationCompat.Builder chargeNotificationBuilder;

    private TaskChangeCallback taskChangeCallback;

    /**
     * The server value replaces this on every charging reply, and increaseCoins adds slices in
     * between.
     */
    private final MutableLiveData<Float> chargeCoins = new MutableLiveData<>();
    private final MutableLiveData<ChargeStatus> status = new MutableLiveData<>();

    /**
     * Stays 0 until a start reply arrives, and while it is 0 increaseCoins and isMaxReward treat
     * the cap as reached, since a coin value of 0 is already >= 0.
     */
    private int maxReward = 0;

    /**
     * Only replaced by positive rewardLimit values from charging replies, so a reply with 0 keeps
     * the last limit.
     */
    private int rewardLimit = 0;

    private final MutableLiveData<Boolean> isInBackground = new MutableLiveData<>();

    private boolean firstCharging = true; // 当前是否是本次充电的第一次充电

    private boolean charging = false; // 是否正在充电

    private boolean isMainProcess;

    /**
     * When useManager is false nothing is registered and the LiveData stay empty.
     * initDefaultStatus runs first so the callback compares against real battery values rather
     * than a blank ChargeStatus.
     */
    public void init(Context context, boolean useManager) {
        if (!useManager) {
            return;
        }
        initDefaultStatus(context);
        ChargeReceiver.registerChargeCallback(TAG, intent -> {
            final String action = intent.getAction();
            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Fraction of full charge: level 45 with scale 100 gives 0.45. For power connect and
            // disconnect the value is not stored, since updateChargeStatus skips status and
            // percent for those actions.
            final float percent = (float) level / scale;
            // Status is updated before the branch below so refreshStatus reads the new state.
            updateChargeStatus(action, status, percent);
            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                // Clearing firstCharging before the call makes postChargingInfo use the
                // timestamped start endpoint.
                firstCharging = false;
                charging = true;
                postChargingInfo(true, -1);
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                charging = false;
                // Unplugging sends a heartbeat for the current segment rather than a start.
                chargeFinished();
            } else {
                refreshStatus();
            }
        });
        if (context != null) {
            ChargeReceiver.registerChargeReceiver(context.getApplicationContext());
        }
    }

    /**
     * Adds the next slice on each call. chargeRewardIndex is advanced, index / 50 picks the reward
     * array and index % 50 picks the slot, so index 73 takes slot 23 of segment 1. Returns false
     * without advancing once coins reach maxReward.
     */
    public boolean increaseCoins() {
        final Float coins = getCurChargeCoins();
        if (coins >= maxReward) {
            return false;
        }
        chargeRewardIndex++;
        final int size = chargeRewardList.size();
        final int divide = getRealChargeRewardIndex();
        if (chargeRewardList.size() > divide && divide >= 0) {
            final float[] list = chargeRewardList.get(divide);
            final int index = chargeRewardIndex % chargeDivideSize;
            if (index >= 0 && index < list.length) {
                final float update = list[index];
                final float newCoin = coins + update;
                // postValue lets this run off the main thread. The sum is clamped, so 19.9 + 0.3
                // with maxReward 20 posts 20.
                chargeCoins.postValue(newCoin >= maxReward ? (float) maxReward : newCoin);
            }
        }
        // 快到最后一段末尾时，向服务器同步下状态
        if (chargeRewardIndex == size * chargeDivideSize - 5) {
            postChargingInfo(false, divide);
        }
        return true;
    }

    /**
     * Reports the current segment, or -1 when no slice has been taken since the last reply.
     */
    public void chargeFinished() {
        final int divide = getRealChargeRewardIndex();
        postChargingInfo(false, divide);
    }

    public void setTaskChangeCallback(TaskChangeCallback taskChangeCallback) {
        this.taskChangeCallback = taskChangeCallback;
    }

    public boolean isMaxReward() {
        return getCurChargeCoins() >= maxReward;
    }

    public LiveData<Boolean> getIsBackground() {
        return isInBackground;
    }

    public LiveData<ChargeStatus> getChargeStatus() {
        return status;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public LiveData<Float> getChargeCoins() {
        return chargeCoins;
    }

    /**
     * Returns 0 before any coin value is set.
     */
    public Float getCurChargeCoins() {
        final Float value = chargeCoins.getValue();
        return value == null ? 0 : value;
    }

    /**
     * Falls back to a fresh, unstored ChargeStatus when none is set; its UNKNOWN status counts as
     * discharged.
     */
    public ChargeStatus getCurChargeStatus() {
        final ChargeStatus value = status.getValue();
        return value == null ? new ChargeStatus() : value;
    }

    /**
     * A full battery also counts as charging, because only a status that is neither charging nor
     * full is discharged.
     */
    public boolean isCharging() {
        return !getCurChargeStatus().isDisCharged();
    }

    public void startService(Context context) {
        if (context == null) {
            return;
        }
        // From API 26 on, the service is started through startForegroundService instead of
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, nitfo3.class));
        } else {
            context.startService(new Intent(context, nitfo3.class));
        }
    }

    /**
     * Claims the reward for the current segment. Only a reply with ok == 1 resets the slice index
     * and replaces coins and slices, while any non-empty message is shown as a toast either way.
     * Unlike the charging replies, it leaves maxReward and rewardLimit untouched.
     */
    public void postChargeReward() {
        RewardApi.getInstance().postChargingReward(getRealChargeRewardIndex(), new ApiCallback<ChargeResult>() {
            @Override
            protected void onSuccess(Response<ChargeResult> responseData) {
                final ChargeResult responseBody = responseData.body();
                if (responseBody == null) {
                    return;
                }
                if (responseBody.ok == 1) {
                    chargeRewardIndex = -1;
                    final float chargingCoins = (float) responseBody.chargingCoins;
                    chargeCoins.setValue(chargingCoins);
                    generateRewardBeanList(responseBody.reward);
                    QfqUserData.getInstance().setQfqUserExt(responseBody.ext);
                    if (taskChangeCallback != null) {
                        taskChangeCallback.onChange(responseBody);
                    }
                }

                if (!TextUtils.isEmpty(responseBody.message)) {
                    AppToast.show(kamv5.instance, responseBody.message);
                }
            }
        });
    }

    /**
     * start selects a start call; otherwise divide is sent as the heartbeat segment. Every
     * non-null reply resets the slice index to -1, so increaseCoins restarts at segment 0 of the
     * new reward list.
     */
    private void postChargingInfo(boolean start, int divide) {
        final ApiCallback<ChargeResult> responseCallback = new ApiCallback<ChargeResult>() {
            @Override
            protected void onSuccess(Response<ChargeResult> responseData) {
                final ChargeResult responseBody = responseData.body();
                if (responseBody == null) {
                    return;
                }
                chargeRewardIndex = -1;
                final float chargingCoins = (float) responseBody.chargingCoins;
                chargeCoins.setValue(chargingCoins);
                if (responseBody.rewardLimit > 0) {
                    rewardLimit = responseBody.rewardLimit;
                }
                // Only start replies set the cap; heartbeats keep the one from the session start.
                if (start) {
                    maxReward = responseBody.maxReward;
                }
                generateRewardBeanList(responseBody.reward);
                if (taskChangeCallback != null) {
                    taskChangeCallback.onChange(responseBody);
                }
                // Re-checks the current status after the reply, which can start a session if the
                // flags allow it.
                refreshStatus();
            }
        };
        // With firstCharging cleared the start carries the current time; while it is still set,
        // postChargingStart2 is used.
        if (start && !firstCharging) {
            ApiClient.getInstance().postChargingStart(TimeUtil.getNow(""), responseCallback);
        } else if (start) {
            ApiClient.getInstance().postChargingStart2(responseCallback);
        } else {
            ApiClient.getInstance().postChargingHeartbeat(divide, responseCallback);
        }
    }

    /**
     * Starts a session once when the status shows charging but the charging flag is not yet set.
     * When not charging, it still sends one start on the first check while firstCharging is set.
     */
    private void refreshStatus() {
        if (isCharging()) {
            if (!charging) {
                firstCharging = false;
                charging = true;
                postChargingInfo(true, -1);
            }
        } else {
            if (firstCharging && !charging) {
                postChargingInfo(true, -1);
                // Cleared only after the call, because postChargingInfo reads firstCharging to
                // choose postChargingStart2.
                firstCharging = false;
            }
        }
    }

    /**
     * Each server reward string is split into this many slices, and segment and slot come from
     * dividing by it and taking the remainder.
     */
    private final int chargeDivideSize = 50;
    /**
     * One 50-slot array per reward string, in server order, emptied on every reply.
     */
    private final List<float[]> chargeRewardList = new ArrayList<>();

    /**
     * Reward "10" gives 0.2 per slice. Each even slot draws diff from 0, 0.02, 0.04 or 0.06 and
     * adds it, and the next odd slot subtracts the same amount, so every pair sums to 0.4 and the
     * array to about 10 after rounding. A null or empty list leaves no slices, so increaseCoins
     * adds nothing.
     */
    private void generateRewardBeanList(List<String> list) {
        chargeRewardList.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        List<float[]> group = new ArrayList<>();
        Random random = new Random();
        for (String value : list) {
            final float reward = Float.parseFloat(value) / chargeDivideSize;
            final float[] array = new float[chargeDivideSize];

            // 区分奇偶对每份奖励加减同一个波动值
            float diff = 0f;
            for (int i = 0; i < chargeDivideSize; i++) {
                final int mod = i % 2;
                if (mod == 0) {
                    diff = random.nextInt(4) / 10f * reward;
                }
                final float result = round(reward + (mod == 0 ? diff : -diff));
                array[i] = result;
            }
            group.add(array);
        }
        // Arrays are added only after every string parses, so a parse exception leaves the list
        // empty rather than half-filled.
        chargeRewardList.addAll(group);
    }

    /**
     * -1 means no slice has been taken since the last server reply. increaseCoins pre-increments,
     * so the first slice is index 0.
     */
    private int chargeRewardIndex = -1;

    /**
     * Segment number: index 120 gives 2, and -1 passes through unchanged.
     */
    private int getRealChargeRewardIndex() {
        return chargeRewardIndex != -1 ? chargeRewardIndex / chargeDivideSize : -1;
    }

    private float round(float f) {
        // Rounds to three decimals: 0.2156 becomes 216 / 1000 = 0.216.
        return Math.round(f * 1000) / 1000f;
    }

    /**
     * 更新ChargeStatus
     */
    private void updateChargeStatus(String action, int statusCode, float percent) {
        boolean isChange = false;

        // Mutates the stored object in place and sets it again so observers are notified; when
        // nothing is stored yet, a fresh object is used.
        final ChargeStatus chargeStatus = getCurChargeStatus();

        if (!TextUtils.isEmpty(action) && !action.equals(chargeStatus.getAction())) {
            chargeStatus.setAction(action);
            isChange = true;
        }

        // Connect and disconnect only record the action; status and percent come from other
        // broadcasts.
        if (!Intent.ACTION_POWER_CONNECTED.equals(action)
                && !Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            if (statusCode != chargeStatus.getStatus()) {
                chargeStatus.setStatus(statusCode);
                isChange = true;
            }
            if (Float.compare(percent, chargeStatus.getPercent()) != 0) {
                chargeStatus.setPercent(percent);
                isChange = true;
            }
        }

        if (isChange) {
            // The notification text is refreshed only on a real change, before observers see the
            // new status.
            updateNotificationBuilder(chargeStatus);
            status.setValue(chargeStatus);
        }
    }

    /**
     * Built once with text from the live battery state. Later updates change this same builder,
     * and nothing here posts it.
     */
    public NotificationCompat.Builder getChargeNotificationBuilder() {
        if (chargeNotificationBuilder == null) {
            chargeNotificationBuilder = NotificationUtil.getBuilder(kamv5.instance)
                    .setContentText(getDefaultNotificationText(kamv5.instance))
                    .setWhen(System.currentTimeMillis());
        }
        return chargeNotificationBuilder;
    }

    private void updateNotificationBuilder(ChargeStatus status) {
        if (status == null) {
            return;
        }
        // Uses the status-based test, so a full battery shows the charging text.
        final CharSequence text = getNotificationText(!status.isDisCharged(), status.getPercent());
        getChargeNotificationBuilder().setContentText(text).setWhen(System.currentTimeMillis());
    }

    /**
     * 获取默认的通知文案
     *
     * @param context 上下文
     */
    private CharSequence getDefaultNotificationText(Context context) {
        // Without a BatteryManager, the defaults of not charging at 100% select the plain text.
        // Below API 23, isCharging stays false.
        boolean isCharging = false;
        float percent = 1;
        if (context != null) {
            final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                //noinspection ConstantConditions
                isCharging = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? batteryManager.isCharging() : false;
                percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100.0f;
            }
        }
        return getNotificationText(isCharging, percent);
    }

    private CharSequence getNotificationText(boolean isCharging, float percent) {
        String text = null;
        String color = null;
        // Charging takes precedence over low battery. Low means below 20%, so 0.19 is low while
        // exactly 0.2 gets the plain text, which carries no color span.
        if (isCharging) {
            text = "\u624b\u673a\u6b63\u5728\u5145\u7535\uff0c\u70b9\u51fb\u53ef\u9886\u53d6\u6536\u76ca";
            color = "#FD9910";
        } else if (Float.compare(percent, 0.2F) < 0) {
            text = "\u624b\u673a\u7535\u91cf\u504f\u4f4e\uff0c\u5efa\u8bae\u5c3d\u5feb\u5145\u7535";
            color = "#FF5353";
        } else {
            text = "\u968f\u65f6\u5145\u7535\uff0c\u968f\u65f6\u8d5a\u91d1\u5e01";
        }
        if (TextUtils.isEmpty(color)) {
            return text;
        }
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        SpannableString spanText = new SpannableString(text);
        // Colors the whole text.
        spanText.setSpan(colorSpan, 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * 初始化ChargeStatus
     *
     * @param context 上下文
     */
    private void initDefaultStatus(Context context) {
        // Seeds status before any broadcast so isCharging and the notification text have real
        // values. The action stays null, and percent stays 1 without a BatteryManager.
        ChargeStatus status = new ChargeStatus();
        boolean isCharging = false;
        if (context != null) {
            final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                //noinspection ConstantConditions
                isCharging = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? batteryManager.isCharging() : false;
                status.setPercent(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100.0f);
            }
        }
        // Only CHARGING or DISCHARGING is set here, so a full battery starts as discharging until
        // a broadcast reports FULL.
        status.setStatus(isCharging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        this.status.setValue(status);
    }
}

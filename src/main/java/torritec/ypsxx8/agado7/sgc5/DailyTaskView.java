/*
 * Shows the daily tasks as one header plus one text row per task, keyed by task code. A full list
 * arrives through refresh(JsonObject), which clears first; a partial update from a reward response
 * arrives through notifyTaskInfo, which overwrites matching codes and keeps the rest. Both rebuild
 * every row. Rows with status 1 are clickable and post a reward claim. A successful claim updates
 * user data, merges the returned tasks, may open a dialog and runs the callback.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.ypsxx8.agado7.umlhwv4.BubbleTaskReward;
import torritec.ypsxx8.agado7.veaycy7.HomeDialogs;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 首页每日任务(签到、看视频等进度由服务端记): 每个任务 code, title, progress/target, reward, status(0进行中 1可领取 2已领取), 可领取的点击领奖
 */
public class DailyTaskView extends LinearLayout {
    /**
     * LinkedHashMap keeps server order for display, and a repeated code replaces its value without
     * moving its position.
     */
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private Runnable callback;

    public DailyTaskView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    /**
     * True only when there is at least one task and every status equals 2; an empty map counts as
     * not done.
     */
    public boolean isAllTaskDone() {
        for (JsonObject task : tasks.values()) {
            if (task.get("status").getAsInt() != 2) {
                return false;
            }
        }
        return !tasks.isEmpty();
    }

    /** 账户信息里的任务列表 */
    public void refresh(JsonObject task) {
        tasks.clear();
        notifyTaskInfo(task);
    }

    /** 奖励接口带回的变化了的任务 */
    public void notifyTaskInfo(JsonObject refresh) {
        // A null object, or one without a list, still redraws with the current tasks.
        if (refresh != null && refresh.has("list")) {
            JsonArray list = refresh.getAsJsonArray("list");
            for (JsonElement element : list) {
                JsonObject task = element.getAsJsonObject();
                tasks.put(task.get("code").getAsString(), task);
            }
        }
        show();
    }

    /** 重新取任务状态; 全部完成与否变了时回调(重排首页底部) */
    public void refresh() {
        ApiClient.getInstance().getTasks(new ApiCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                // The state before the update is captured so the callback runs only when the
                // all-done result flips, for example from false before to true after.
                boolean done = isAllTaskDone();
                refresh(response.body());
                if (done != isAllTaskDone() && callback != null) {
                    callback.run();
                }
            }
        });
    }

    private void show() {
        // Each call rebuilds from scratch, so old rows and their click listeners are dropped.
        removeAllViews();
        TextView header = new TextView(getContext());
        header.setText("每日任务");
        addView(header);
        for (JsonObject task : tasks.values()) {
            int status = task.get("status").getAsInt();
            TextView row = new TextView(getContext());
            row.setText(task.get("title").getAsString() + " (" + task.get("progress").getAsInt() + "/"
                    + task.get("target").getAsInt() + ") +" + task.get("reward").getAsInt() + "金币 "
                    + (status == 0 ? "去完成" : status == 1 ? "领取" : "已完成"));
            if (status == 1) {
                row.setOnClickListener(v -> postReward(task.get("code").getAsString()));
            }
            addView(row);
        }
    }

    private void postReward(String code) {
        ApiClient.getInstance().postTaskReward(code, new ApiCallback<BubbleTaskReward>() {
            @Override
            protected void onSuccess(Response<BubbleTaskReward> response) {
                BubbleTaskReward result = response.body();
                // A null body, or ok other than 1, leaves the view unchanged and skips the
                // callback.
                if (result == null || result.ok != 1) {
                    return;
                }
                QfqUserData.getInstance().setQfqUserExt(result.ext);
                notifyTaskInfo(result.refresh);
                if (result.dialog != null && getContext() instanceof Activity) {
                    HomeDialogs.openDialog((Activity) getContext(), 1, result.dialog, null);
                }
                // Runs after every successful claim, unlike refresh(), which runs it only when the
                // all-done state changes.
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }
}

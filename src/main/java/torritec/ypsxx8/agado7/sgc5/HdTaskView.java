/*
 * Shows a single server activity task as one line of text, hidden until a task is loaded. The
 * constructor starts the fetch; each successful fetch replaces the task, redraws and runs the
 * callback. A tap opens the task url as a web module and, only while the task is unfinished, posts
 * the reward claim. A successful claim marks the local copy finished, so later taps just open the
 * page.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;

import retrofit2.Response;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;
import torritec.ypsxx8.agado7.veaycy7.HomeDialogs;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 首页活动任务: 服务端下发 title, reward, url, finished; 点击打开活动页并领取奖励
 */
public class HdTaskView extends TextView {
    private Runnable callback;
    private JsonObject task;

    public HdTaskView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> onTaskClick());
        // The fetch starts at construction, so a response that arrives before setCallback has no
        // callback to run.
        refreshHdTask();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public boolean isTaskFinished() {
        // A null task reads as not finished.
        return task != null && task.get("finished").getAsBoolean();
    }

    public void refreshHdTask() {
        ApiClient.getInstance().getHdTask(new ApiCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                task = response.body();
                show();
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    private void show() {
        // A null body hides the view.
        setVisibility(task == null ? GONE : VISIBLE);
        if (task != null) {
            setText(task.get("title").getAsString() + " +" + task.get("reward").getAsInt() + "金币 "
                    + (isTaskFinished() ? "已完成" : "去参与"));
        }
    }

    private void onTaskClick() {
        if (task == null || !(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        // The page opens on every tap, whether the task is finished or not.
        QfqSdkApi.openWebModuleWithType(1, task.get("url").getAsString(), "{}", activity);
        if (isTaskFinished()) {
            return;
        }
        ApiClient.getInstance().postHdTaskReward(new ApiCallback<RewardResult>() {
            @Override
            protected void onSuccess(Response<RewardResult> response) {
                RewardResult result = response.body();
                if (result == null || result.ok != 1) {
                    return;
                }
                QfqUserData.getInstance().setQfqUserExt(result.ext);
                // Updated locally instead of fetched again, so the next tap skips the claim and
                // the label shows completed.
                task.addProperty("finished", true);
                show();
                if (result.dialog != null) {
                    HomeDialogs.openDialog(activity, 1, result.dialog, null);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }
}

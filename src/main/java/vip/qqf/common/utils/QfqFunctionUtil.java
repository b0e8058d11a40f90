/*
 * Rate-limits tasks by tag on the main thread. debounce runs only the last task of a burst, once
 * the delay passes with no new call. throttle runs the first task and ignores the rest until the
 * delay ends, and setClickEvent applies throttle to clicks. Both share one map of pending tags and
 * one main-looper handler, so a tag should be used with only one of them.
 */
package vip.qqf.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class QfqFunctionUtil {

    private final static Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * A plain HashMap that handler callbacks also modify on the main thread, so calls are expected
     * from that thread.
     */
    private static final Map<Object, Runnable> functionList = new HashMap<>();

    /**
     * 函数防抖
     *
     * @param tag   任务标签
     * @param task  任务
     * @param delay 延迟时间
     */
    public static void debounce(Object tag, Runnable task, long delay) {
        if (tag == null || task == null) return;
        // A new call cancels the pending run. With delay 500, calls at 0 and 200 ms run the task
        // once, at 700 ms.
        Runnable runnable = functionList.remove(tag);
        if (runnable != null) {
            sHandler.removeCallbacks(runnable);
        }
        runnable = () -> {
            task.run();
            functionList.remove(tag);
        };
        functionList.put(tag, runnable);
        sHandler.postDelayed(runnable, delay);
    }

    /**
     * 函数节流
     *
     * @param tag   任务标签
     * @param task  任务
     * @param delay 延迟时间
     */
    public static void throttle(Object tag, Runnable task, long delay) {
        if (tag == null || task == null) return;
        // With delay 800, calls at 0, 300 and 900 ms run at 0 and 900; the call at 300 finds the
        // tag still held.
        if (functionList.containsKey(tag)) {
            return;
        }
        functionList.put(tag, task);
        task.run();
        sHandler.postDelayed(() -> functionList.remove(tag), delay);
    }

    /**
     * 设置点击事件(包含节流)
     */
    public static void setClickEvent(View view, Runnable task) {
        if (view == null || task == null) return;
        // The view itself is the tag, so each view is throttled separately, to one run per 800 ms.
        view.setOnClickListener(v -> throttle(v, task, 800L));
    }
}

/*
 * Keeps one listener per name in a concurrent map and delivers messages on the main thread by
 * posting to a main-looper handler. The listener is looked up when the post runs, not when the
 * message is sent, so a listener removed in between receives nothing. Adding a listener under an
 * existing name replaces the earlier one.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名字投递的消息通知（页面、弹窗之间），监听在主线程收到消息
 */
public class NotifyMessageCenter {

    private static final NotifyMessageCenter INSTANCE = new NotifyMessageCenter();
    private final Map<String, QfqNotifyMessageListener> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NotifyMessageCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(String name, QfqNotifyMessageListener listener) {
        listeners.put(name, listener);
    }

    public void removeListener(String name) {
        listeners.remove(name);
    }

    public void sendNotifyMessage(String name, String message) {
        // A name with no listener at delivery time drops the message silently.
        handler.post(() -> deliver(name, message));
    }

    /**
     * 稍后投递，让当前页面先结束
     */
    public void delayedSendMessage(String name, String message) {
        handler.postDelayed(() -> deliver(name, message), 500);
    }

    private void deliver(String name, String message) {
        QfqNotifyMessageListener listener = listeners.get(name);
        if (listener != null) {
            listener.receiveMessage(message);
        }
    }

    public interface QfqNotifyMessageListener {
        void receiveMessage(String message);
    }
}

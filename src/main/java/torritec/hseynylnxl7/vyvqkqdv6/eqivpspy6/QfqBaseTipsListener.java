/*
 * Folds the request callback into a single result method. Success gives (true, data, 0, null).
 * Failure shows the server message as a short toast, then gives (false, null, -1, an error
 * wrapping the message). Subclasses implement only result.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;

/**
 * 积分体系接口回调：失败时把服务端的提示弹出（Toast），结果统一交给 result
 */
public abstract class QfqBaseTipsListener<T> extends QfqRequest.QfqHttpCallback<T> {

    private final Context context;

    public QfqBaseTipsListener(Context context, Class<T> clazz) {
        super(clazz);
        this.context = context;
    }

    /**
     * @param success 是否成功
     * @param result  成功时的数据
     * @param code    0 成功，-1 失败
     * @param error   失败原因（服务端的提示）
     */
    public abstract void result(boolean success, T result, int code, VolleyError error);

    @Override
    public void onSuccess(T t) {
        result(true, t, 0, null);
    }

    @Override
    public void onError(String message) {
        // The parent's handling runs first, then the toast. A null or empty message skips the
        // toast, but result is still called.
        super.onError(message);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        result(false, null, -1, new VolleyError(message));
    }
}

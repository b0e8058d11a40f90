/*
 * Retrofit callback base that reduces every outcome to an optional onSuccess followed by exactly
 * one onFinish.
 */
package torritec.ypsxx8.agado7.wogkivnv4;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口回调: 成功时 onSuccess, 结束时 onFinish(是否成功)
 */
public abstract class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        }
        // Runs after onSuccess; a non-2xx reply counts as not ok, the same as a network failure.
        onFinish(response.isSuccessful());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFinish(false);
    }

    protected void onSuccess(Response<T> response) {
    }

    protected void onFinish(boolean isOk) {
    }
}

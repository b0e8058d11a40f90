package torritec.ypsxx8.agado7.goxw5;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import torritec.ypsxx8.agado7.umlhwv4.lrlg2;
import torritec.ypsxx8.agado7.wogkivnv4.hsbx9;
import torritec.ypsxx8.agado7.wogkivnv4.uqunlyicia8;

/**
 * 红包数据: 服务端的红包列表与其中第一个未开的红包
 */
public class toxdqm4 {
    private static final toxdqm4 INSTANCE = new toxdqm4();
    private final MutableLiveData<List<lrlg2>> redPackets = new MutableLiveData<>();
    private final MutableLiveData<lrlg2> firstNotOpened = new MutableLiveData<>();

    public static toxdqm4 getInstance() {
        return INSTANCE;
    }

    public LiveData<lrlg2> getFirstNotOpenedRedPacket() {
        return firstNotOpened;
    }

    public LiveData<List<lrlg2>> getRedPackets() {
        return redPackets;
    }

    public void refreshData() {
        uqunlyicia8.getInstance().getRedPackets(new hsbx9<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                List<lrlg2> list = response.body() == null ? new ArrayList<>()
                        : new Gson().fromJson(response.body().get("list"), new TypeToken<List<lrlg2>>() { }.getType());
                lrlg2 first = null;
                for (lrlg2 packet : list) {
                    if (!packet.opened) {
                        first = packet;
                        break;
                    }
                }
                redPackets.setValue(list);
                firstNotOpened.setValue(first);
            }
        });
    }

    /** 首页销毁: 清掉旧数据, 下次进入重新取 */
    public void destroy() {
        redPackets.setValue(null);
        firstNotOpened.setValue(null);
    }
}

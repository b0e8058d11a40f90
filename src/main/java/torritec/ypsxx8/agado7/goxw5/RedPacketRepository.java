/*
 * Shared holder of red packet data as LiveData. refreshData fetches the list from ApiClient,
 * parses its "list" field, and publishes both the list and its first unopened packet. destroy sets
 * both to null, so observers see no data until the next refresh.
 */
package torritec.ypsxx8.agado7.goxw5;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import torritec.ypsxx8.agado7.umlhwv4.RedPacketItem;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 红包数据: 服务端的红包列表与其中第一个未开的红包
 */
public class RedPacketRepository {
    private static final RedPacketRepository INSTANCE = new RedPacketRepository();
    private final MutableLiveData<List<RedPacketItem>> redPackets = new MutableLiveData<>();
    private final MutableLiveData<RedPacketItem> firstNotOpened = new MutableLiveData<>();

    public static RedPacketRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<RedPacketItem> getFirstNotOpenedRedPacket() {
        return firstNotOpened;
    }

    public LiveData<List<RedPacketItem>> getRedPackets() {
        return redPackets;
    }

    public void refreshData() {
        ApiClient.getInstance().getRedPackets(new ApiCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                // An empty body gives an empty list, and the first unopened packet is then null.
                List<RedPacketItem> list = response.body() == null ? new ArrayList<>()
                        : new Gson().fromJson(response.body().get("list"), new TypeToken<List<RedPacketItem>>() { }.getType());
                RedPacketItem first = null;
                // For example, with packets opened, unopened, unopened, the second one is
                // published.
                for (RedPacketItem packet : list) {
                    if (!packet.opened) {
                        first = packet;
                        break;
                    }
                }
                // setValue must run on the main thread.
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

/*
 * Shows a list of red packets and lets the user open them, either standalone or as a module page.
 * The activity adds one Page fragment into the content view on first creation. Page builds a
 * scrolling vertical list, observes the shared RedPacketRepository list for as long as its view
 * lives, and asks the repository to refresh. Each packet gets a text row and an open button. A tap
 * posts an open request that carries the overlay permission state; on a reply the page updates the
 * user data, shows a toast and refreshes the repository again, and the observer then redraws the
 * list.
 */
package torritec.ypsxx8.agado7.goxw5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import retrofit2.Response;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.ypsxx8.agado7.ooifulgxe7.OverlayPermission;
import torritec.ypsxx8.agado7.umlhwv4.RedPacketItem;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 红包页(没有主界面的红包模块时单独打开): 红包列表, 可开(或有权限)的点击开启
 */
public class xwkp5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only when there is no saved state, because after recreation the
        // fragment manager restores the existing Page and adding another would stack a second
        // copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Page()).commit();
        }
    }

    /** 红包页面(主界面模块 QFQ_RED_PACKET 也用它) */
    public static class Page extends Fragment {
        /**
         * Holds the rows and is rebuilt from scratch on every list emission.
         */
        private LinearLayout list;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(getContext());
            list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so show never writes into a stale list; the refresh is requested after subscribing
            // so its result reaches this observer.
            RedPacketRepository.getInstance().getRedPackets().observe(getViewLifecycleOwner(), this::show);
            RedPacketRepository.getInstance().refreshData();
            return scroll;
        }

        private void show(List<RedPacketItem> packets) {
            // Clearing first makes each emission replace the rows rather than append to them; a
            // null list leaves the page empty.
            list.removeAllViews();
            if (packets == null) {
                return;
            }
            for (RedPacketItem packet : packets) {
                TextView row = new TextView(getContext());
                row.setText(packet.title + " " + packet.amount);
                list.addView(row);
                Button open = new Button(getContext());
                // An opened packet keeps its button but disabled and relabelled, so only unopened
                // packets can be tapped.
                open.setText(packet.opened ? "已开启" : "开红包");
                open.setEnabled(!packet.opened);
                open.setOnClickListener(v -> open(packet));
                list.addView(open);
            }
        }

        private void open(RedPacketItem packet) {
            // The current overlay permission flag is sent with the packet id, and the server's ok
            // value decides the outcome.
            ApiClient.getInstance().postOpenRedPacket(packet.id, OverlayPermission.hasPermission(getContext()), new ApiCallback<RewardResult>() {
                @Override
                protected void onSuccess(Response<RewardResult> response) {
                    RewardResult result = response.body();
                    // Returns when there is no body or the fragment has lost its context, since
                    // the toast below needs a context.
                    if (result == null || getContext() == null) {
                        return;
                    }
                    // Only ok == 1 stores the returned user ext; any other value shows the
                    // not-yet-time toast, and both paths refresh the repository so the button
                    // state follows the server.
                    if (result.ok == 1) {
                        QfqUserData.getInstance().setQfqUserExt(result.ext);
                    }
                    Toast.makeText(getContext(), result.ok == 1 ? "开启成功 " + packet.amount : "红包还没到开启时间",
                            Toast.LENGTH_SHORT).show();
                    RedPacketRepository.getInstance().refreshData();
                }
            });
        }
    }
}

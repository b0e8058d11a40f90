package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.billy.android.loading.Gloading;

/** The loading view laid over an activity while an ad loads: a centred spinner on a dim background. */
public class AdLoadingAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // The view is reused whatever the status, so every status shows the same spinner.
        if (convertView != null) {
            return convertView;
        }
        FrameLayout layout = new FrameLayout(holder.getContext());
        // Alpha 0x66 over black is 102/255, about 40% dim.
        layout.setBackgroundColor(0x66000000);
        // Clickable so touches stop at the overlay instead of reaching the views below.
        layout.setClickable(true);
        layout.addView(new ProgressBar(holder.getContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}

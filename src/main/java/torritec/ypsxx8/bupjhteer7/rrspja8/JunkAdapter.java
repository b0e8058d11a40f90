/*
 * Binds a list of JunkItem rows to item_clean_junk views for a ListView. Each row's checkbox is
 * kept in step with the item's selected flag, and every user toggle is forwarded to one optional
 * outside listener.
 */
package torritec.ypsxx8.bupjhteer7.rrspja8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import torritec.ypsxx8.bupjhteer7.iqhi5.CleanerFileUtil;
import torritec.ypsxx8.bupjhteer7.R;

/**
 * 垃圾清理列表：图标、应用名、缓存大小、勾选框；勾选先改 JunkItem 的选中状态再通知监听
 */
public class JunkAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, so getCount and getItem always read the caller's list as it is now.
     */
    private final List<JunkItem> list;
    private CompoundButton.OnCheckedChangeListener listener;

    public JunkAdapter(Context context, List<JunkItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JunkItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_clean_junk, parent, false);
        JunkItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getAppName());
        ((TextView) view.findViewById(R.id.tv_size)).setText(CleanerFileUtil.formatFileSize(item.getCacheSize()));
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        // On a recycled view, setChecked would otherwise fire the previous row's listener and flip
        // that row's item, so the listener is detached first.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        // The lambda captures this row's item, so a toggle updates the right JunkItem before the
        // outside listener runs.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return view;
    }
}

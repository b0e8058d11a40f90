/*
 * Base for navigation modules. init stores the config and warms the image cache with the module's
 * normal and selected icons, and onModuleSelected records whether the module is showing.
 * statistics sends a navigation event through QfqStatistics and drops calls that come too close
 * together. Subclasses rely on init having set config before any other method runs.
 */
package vip.qqf.common.module;

import android.content.Context;
import android.text.TextUtils;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common.utils.QfqImageUtil;

/**
 * 模块
 */
public abstract class QfqBaseModule implements IQfqModule {

    protected QfqModuleConfig config;
    protected boolean isShowing;

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
        // Icons are preloaded at 42dp for a protruding tab and 22dp otherwise, converted to pixels
        // for this context's density.
        int size = QfqDensityUtil.dip2px(context, config.isProtruding() ? 42.0F : 22.0F);
        //初始化时加载图片缓存
        QfqImageUtil.preload(context, config.getNormalImg(), size);
        QfqImageUtil.preload(context, config.getSelectedImg(), size);
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public void onModuleSelected(Context context, boolean fromUser, boolean isFirst) {
        isShowing = fromUser;
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    private long statisticsTime;

    @Override
    public void statistics(boolean isClick) {
        long time = System.currentTimeMillis();
        // statisticsTime is updated on every call, whether or not an event is sent, so a burst
        // keeps pushing the 800 ms window forward. Calls at 0, 500 and 1000 ms send only the
        // first, because each gap is under 800 ms.
        if (time - statisticsTime > 800) {
            String id = config.getStatistics();
            // A module whose config has no statistics id never sends, though the timestamp still
            // moves.
            if (!TextUtils.isEmpty(id)) {
                QfqStatistics.create("appNavigation")
                        .params("title", config.getTitle())
                        .params("source", "root")
                        .params("is_click", isClick)
                        .params("statistics_id", id)
                        .send();
            }
        }
        statisticsTime = time;
    }
}

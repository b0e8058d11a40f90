/*
 * A base for AndroidX Startup initializers. create registers the instance in a static list and
 * returns null. Later, notifySdkInitSuccess passes the SDK info to each registered initializer
 * through onQfqSdkInitSuccess, which does nothing unless a subclass overrides it. An initializer
 * whose create has not yet run misses that call.
 */
package vip.qqf.common;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vip.qqf.common.bean.QfqSdkInfo;

/**
 * 各模块的初始化器，sdk初始化成功后收到QfqSdkInfo
 */
public abstract class QfqBaseInitializer<T> implements Initializer<T> {

    /**
     * Copy-on-write lets notifySdkInitSuccess iterate over the list while another thread
     * registers, without a ConcurrentModificationException.
     */
    private static final List<QfqBaseInitializer<?>> sInitializers = new CopyOnWriteArrayList<>();

    public static void notifySdkInitSuccess(QfqSdkInfo sdkInfo) {
        for (QfqBaseInitializer<?> initializer : sInitializers) {
            initializer.onQfqSdkInitSuccess(sdkInfo);
        }
    }

    @Override
    public T create(Context context) {
        // The contains check keeps one entry per instance, even if create runs twice.
        if (!sInitializers.contains(this)) {
            sInitializers.add(this);
        }
        return null;
    }

    public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}

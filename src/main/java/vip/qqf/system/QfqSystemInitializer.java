/*
 * Hooks this module into SDK startup: create initializes QfqSystemManager with the context before
 * the base class runs, and on SDK success the network loader is always handed over while the ad
 * loader is handed over only when the app is open.
 */
package vip.qqf.system;

import android.content.Context;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.bean.QfqSdkInfo;

/**
 * @描述: 内部模块的初始化器
 */
public class QfqSystemInitializer extends QfqBaseInitializer<Void> {


    @Override
    public Void create(Context context) {
        //模块初始化时，做一些操作
        QfqSystemManager.getInstance().init(context);
        return super.create(context);
    }

    @Override
    public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
        if (sdkInfo.isAppOpen()) {
            QfqSystemManager.getInstance().setAdLoader(sdkInfo.getQfqAdLoader());
        }
        QfqSystemManager.getInstance().setNetworkLoader(sdkInfo.getQfqNetworkLoader());
    }
}

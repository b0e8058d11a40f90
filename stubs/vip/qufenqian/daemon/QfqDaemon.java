// Stands in for the maker's keep-alive library vip.qufenqian.daemon.QfqDaemon (not served): a plain stand-in that starts nothing.
package vip.qufenqian.daemon;

import android.content.Context;

public class QfqDaemon {

    private static final QfqDaemon INSTANCE = new QfqDaemon();

    public static QfqDaemon getInstance() {
        return INSTANCE;
    }

    public void startDaemon(Context context) {
    }
}

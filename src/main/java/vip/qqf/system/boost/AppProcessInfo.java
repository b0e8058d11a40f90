/*
 * A ProcessInfo subclass that adds nothing; its constructor passes the name, pid and uid straight
 * to the parent.
 */
package vip.qqf.system.boost;

import torritec.ypsxx8.bupjhteer7.yfg8.ProcessInfo;

/**
 * 加速的进程信息，即 ProcessInfo
 */
public class AppProcessInfo extends ProcessInfo {

    public AppProcessInfo(String processName, int pid, int uid) {
        super(processName, pid, uid);
    }
}

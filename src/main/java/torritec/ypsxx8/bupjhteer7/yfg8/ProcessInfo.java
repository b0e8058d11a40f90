/*
 * Holds one process's ids, names, display fields, memory and selection flag, and sorts such
 * records by name, then by memory.
 */
package torritec.ypsxx8.bupjhteer7.yfg8;

import android.graphics.drawable.Drawable;

public class ProcessInfo implements Comparable<ProcessInfo> {
    public int pid;
    public int uid;
    public String processName;
    public String packageName;
    public Drawable icon;
    public String appName;
    public String status;
    public String threadsCount;
    public String cpu;
    public boolean isSystem;
    public long memory;
    public boolean checked;

    public ProcessInfo(String processName, int pid, int uid) {
        // Every new record starts selected.
        checked = true;
        this.processName = processName;
        // Keeps the text before the first colon, so "com.example:remote" gives "com.example"; a
        // name without a colon is used whole.
        this.packageName = processName.split(":")[0];
        this.pid = pid;
        this.uid = uid;
    }

    // Orders by process name, then by memory with the largest first.
    @Override
    public int compareTo(ProcessInfo another) {
        int compareNameResult = this.processName.compareTo(another.processName);
        if (0 == compareNameResult) {
            // With equal names, memory 100 against 200 returns 1, placing the 200 record first.
            return this.memory < another.memory ? 1 : (this.memory == another.memory ? 0 : -1);
        } else {
            return this.processName.compareTo(another.processName);
        }
    }
}

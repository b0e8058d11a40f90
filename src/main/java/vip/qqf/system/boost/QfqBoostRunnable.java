/*
 * Base task that scans packages through a version-specific subclass and then stops each found
 * package in the background. run reports start of scan, calls scanPackage, reports start of boost,
 * calls killBackgroundProcesses for each entry in boostList, reports completion and records the
 * finish time under LAST_SPEED_UP. Every callback is posted to the UI thread through
 * QfqSystemManager. The running flag is checked between steps, so clearing it from another thread
 * ends the task early without a finish callback or a new timestamp.
 */
package vip.qqf.system.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import vip.qqf.system.QfqSystemManager;

/**
 * 加速抽象
 */
public abstract class QfqBoostRunnable implements Runnable {
    /**
     * Volatile so a setRunning(false) from the manager's thread is seen by the executor thread at
     * its next check.
     */
    protected volatile boolean running = true;
    /**
     * Filled by scanPackage and read by run; the list is never cleared, so each instance is meant
     * for a single run.
     */
    protected List<AppProcessInfo> boostList = new ArrayList<>();

    protected String mPackage;
    protected PackageManager packageManager;
    protected ActivityManager activityManager;
    private SharedPreferences sp;
    private OnBoostCallback mCallback;

    public interface OnBoostCallback {
        void onStartScan();//开始扫描

        void onScanPackage(String packageName, long boostMemory, long totalBoostMemory);//每扫描到一个package时回调/会回调都UI线程

        void onStartBoost();//开始加速

        void onBoostFinish();//加速完成
    }

    /**
     * Captures the package name, services and preferences up front so the executor thread never
     * needs the Context.
     */
    public QfqBoostRunnable(Context context) {
        this.mPackage = context.getPackageName();
        this.packageManager = context.getPackageManager();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.sp = context.getSharedPreferences("vipcSystem", Context.MODE_PRIVATE);
    }

    public void setOnBoostCallback(OnBoostCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        //执行之前
        onStartScan();
        //扫描开始
        scanPackage();
        // A stop during the scan skips both the kill step and the finish callback.
        if (!running) {
            return;
        }
        //扫描结束
        onStartBoost();
        //加速开始
        if (!boostList.isEmpty()) {
            for (AppProcessInfo info : boostList) {
                if (!running) {
                    return;
                }
                // killBackgroundProcesses is called with the package name of each entry.
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
        //加速结束
        onBoostFinish();
        // The timestamp is written only when the task was not stopped, and createFakeMemory reads
        // it to shrink the next figure.
        sp.edit().putLong("LAST_SPEED_UP", System.currentTimeMillis()).apply();
    }

    /**
     * Arguments are captured in the posted lambda, so the UI thread gets the values as they were
     * at scan time.
     */
    protected void onScanPackage(String packageName, long boostMemory, long totalBoostMemory) {
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> {
                mCallback.onScanPackage(packageName, boostMemory, totalBoostMemory);
            });
        }
    }

    protected void onStartBoost() {
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> {
                mCallback.onStartBoost();
            });
        }
    }

    private void onStartScan() {
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> {
                mCallback.onStartScan();
            });
        }
    }

    private void onBoostFinish() {
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> {
                mCallback.onBoostFinish();
            });
        }
    }

    /**
     * Called by QfqBoostManager.stopBoost to end a task still in progress.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * 子类实现
     */
    protected abstract void scanPackage();

}

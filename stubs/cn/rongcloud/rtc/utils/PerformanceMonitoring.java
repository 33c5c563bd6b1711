// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.utils;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/** CPU use of this process between two countCpuData() calls, in percent of one core. */
public class PerformanceMonitoring {
    private long lastCpu;
    private long lastWall;
    private double appRate;

    public PerformanceMonitoring(int pid) {
        countCpuData();
    }

    public void countCpuData() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        if (lastWall > 0 && wall > lastWall) {
            appRate = 100.0 * (cpu - lastCpu) / (wall - lastWall);
        }
        lastCpu = cpu;
        lastWall = wall;
    }

    public boolean isAboveAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public String getAppRate() {
        return String.format(java.util.Locale.US, "%.1f", appRate);
    }

    /** The device-wide figures are not readable by apps: they report this process's rate. */
    public String getCpuRate() {
        return getAppRate();
    }

    public String getProcRate() {
        return getAppRate();
    }

    public void relase() {
        lastWall = 0;
    }
}

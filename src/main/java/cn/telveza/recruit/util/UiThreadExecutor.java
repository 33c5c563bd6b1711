/*
 * Executor that sends each command to ThreadUtils.runOnUiThread, so code that expects an Executor
 * can target the UI thread.
 */
package cn.telveza.recruit.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class UiThreadExecutor implements Executor {

    @Override
    public void execute(@NonNull Runnable command) {
        ThreadUtils.runOnUiThread(command);
    }
}

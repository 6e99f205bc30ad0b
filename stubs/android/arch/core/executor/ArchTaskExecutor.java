/*
 * Stand-in for ArchTaskExecutor of android.arch.core:runtime, which no registry serves. It holds
 * only the members that Room 1.1.1 calls: disk I/O runs on a background thread and the main-thread
 * check asks the main Looper.
 */
package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library class, it lacks setDelegate and main-thread posting.
 */
public class ArchTaskExecutor {
    private static volatile ArchTaskExecutor instance;

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

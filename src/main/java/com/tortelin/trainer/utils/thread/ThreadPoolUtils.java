/*
 * Lazily builds one shared fixed-size executor for background work on the first getNewInstance
 * call, and returns that same instance to every later caller.
 */
package com.tortelin.trainer.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局后台线程池（上传等耗时任务）。
 */
public class ThreadPoolUtils {

    /**
     * Clamped between 2 and 4 threads: a device with 8 processors gets 4, and one with 1 processor
     * gets 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));
    private static final long KEEP_ALIVE_SECONDS = 30L;

    /**
     * Volatile so that the double-checked lock in getNewInstance publishes a fully built executor
     * to other threads.
     */
    private static volatile ThreadPoolExecutor executor;

    private ThreadPoolUtils() {
    }

    /**
     * 返回共用的线程池，第一次调用时创建。
     */
    public static ExecutorService getNewInstance() {
        if (executor == null) {
            synchronized (ThreadPoolUtils.class) {
                if (executor == null) {
                    // Core and maximum sizes are equal and the queue is unbounded, so extra tasks
                    // wait in the queue and no threads are added beyond CORE_POOL_SIZE.
                    executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        private final AtomicInteger count = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "tortelin-pool-" + count.getAndIncrement());
                            // Daemon threads do not keep the process's JVM alive on their own.
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                    // Idle core threads also end after 30 seconds, so an unused pool holds no
                    // threads.
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }
}

/*
 * Lazily created static instance that holds a thread pool for background work.
 */
package co.belrabex.hypersnapsdk.threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor
{
    public static volatile TaskExecutor instance;
    public ThreadPoolExecutor executor;
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    /**
     * The queue is static, so every TaskExecutor shares it.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    public TaskExecutor()
    {
        // Tasks beyond three running threads wait in the unbounded queue, which never fills, so
        // the pool stays at three threads.
        executor = new ThreadPoolExecutor(3, 5, 120L, keepAliveUnit, workQueue);
    }

    public static synchronized TaskExecutor getInstance()
    {
        if(instance == null)
        {
            instance = new TaskExecutor();
        }

        return instance;
    }
}

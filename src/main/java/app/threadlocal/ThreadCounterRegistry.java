/*
 * Keeps one integer counter per thread in a Hashtable keyed by Thread, caching the last caller's
 * counter so repeated calls from one thread skip the lookup. Every counter operation goes through
 * the synchronized current(), which also sweeps out entries of ended threads from time to time.
 */
package app.threadlocal;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * 按线程保存的计数器
 */
public class ThreadCounterRegistry implements ThreadCounter
{

    /**
     * A sweep runs after more than max(MIN_THRESHOLD, CLEANUP_THRESHOLD / map size) thread
     * switches: 10 threads give 2000, while 400 threads give 50, which is raised to 100.
     */
    public static final int CLEANUP_THRESHOLD = 20000;
    public static final int MIN_THRESHOLD = 100;

    public Thread lastThread;

    public Counter current;

    public Hashtable threadMap = new Hashtable();

    public int accessCount = 0;

    public ThreadCounterRegistry()
    {
    }

    public final synchronized Counter current()
    {
        Thread curThread = Thread.currentThread();
        if (curThread != lastThread)
        {
            lastThread = Thread.currentThread();
            current = (Counter)threadMap.get(lastThread);
            if (current == null)
            {
                current = new Counter();
                threadMap.put(lastThread, current);
            }

            accessCount++ ;

            // 切换线程次数超过阈值时，清理已结束线程的条目
            int maxValue = Math.max(1, threadMap.size());
            if (accessCount > Math.max(MIN_THRESHOLD, CLEANUP_THRESHOLD / maxValue))
            {
                // Dead threads are gathered first and removed afterward, so the map is not changed
                // while its keys are being enumerated.
                List waitCleanList = new ArrayList();
                Enumeration keys = threadMap.keys();
                while (keys.hasMoreElements())
                {
                    Thread curThread0 = (Thread)keys.nextElement();
                    if (!curThread0.isAlive())
                    {
                        waitCleanList.add(curThread0);
                    }
                }

                for (Thread target : (List<Thread>)waitCleanList)
                {
                    threadMap.remove(target);
                }

                accessCount = 0;
            }
        }

        return current;
    }

    public void decrement()
    {
        current().count-- ;
    }

    public void release()
    {
        // ThreadCounterRegistry不支持释放
    }

    public boolean isActive()
    {
        // Any nonzero value counts as active, including a negative count after unmatched
        // decrements.
        return current().count != 0;
    }

    public void increment()
    {
        current().count++ ;
    }

    public static class Counter
    {
        public int count = 0;
    }

}

/*
 * Uses the same per-thread caching and dead-thread sweep as the counter registry, but each thread
 * gets its own java.util.Stack, created empty on that thread's first call.
 */
package app.threadlocal;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

/**
 * 基于线程映射表方式实现
 */
public class ThreadStackRegistry implements StackHolder
{

    public static final int CLEANUP_THRESHOLD = 20000;
    public static final int MIN_THRESHOLD = 100;

    public Thread lastThread;

    public java.util.Stack current;

    public Hashtable threadMap = new Hashtable();

    public int accessCount = 0;

    public ThreadStackRegistry()
    {
    }

    public synchronized java.util.Stack current()
    {
        Thread curThread = Thread.currentThread();
        // Only a switch to a different thread counts toward the sweep; repeat calls from one
        // thread return the cached stack directly.
        if (curThread != lastThread)
        {
            lastThread = Thread.currentThread();
            current = (java.util.Stack)threadMap.get(lastThread);
            if (current == null)
            {
                current = new java.util.Stack();
                threadMap.put(lastThread, current);
            }

            accessCount++ ;

            // 切换线程次数超过阈值时，清理已结束线程的条目
            int maxValue = Math.max(1, threadMap.size());
            // With 4 entries, a sweep runs after more than 20000 / 4 = 5000 switches; with 300
            // entries the result of 66 is raised to the floor of 100.
            if (accessCount > Math.max(MIN_THRESHOLD, CLEANUP_THRESHOLD / maxValue))
            {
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

                for (Object aWaitCleanList : waitCleanList)
                {
                    Thread target = (Thread)aWaitCleanList;
                    threadMap.remove(target);
                }

                accessCount = 0;
            }
        }

        return current;
    }

    /**
     * This does nothing: a thread's stack, with whatever it still holds, stays mapped until that
     * thread ends and a sweep removes it.
     */
    public void release()
    {
        // ThreadStackRegistry不支持释放
    }

}

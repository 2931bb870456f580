/*
 * Supplies holders backed by ThreadLocal, so each thread gets its own value without a shared map
 * or lock. Each call creates a fresh ThreadLocal, so threads share state only by reusing the same
 * returned instance.
 */
package app.threadlocal;

import java.util.Stack;

/**
 * 基于{@link ThreadLocal}方式实现
 */
public class ThreadLocalProvider implements CounterProvider
{
    public ThreadCounter counter()
    {
        return new ThreadCounterLocal();
    }

    public StackHolder stack()
    {
        return new ThreadStackLocal();
    }

    public static class ThreadCounterLocal extends ThreadLocal implements ThreadCounter
    {
        public ThreadCounterLocal()
        {
        }

        /**
         * The marker argument is ignored; it only selects this constructor.
         */
        public ThreadCounterLocal(ConstructorMarker marker)
        {
            this();
        }
        
        public CounterValue current()
        {
            // get() calls initialValue on a thread's first access, so the first read yields a
            // counter at 0 instead of null.
            return (CounterValue)get();
        }
        
        public void decrement()
        {
            current().count-- ;
        }
        
		public Object initialValue()
		{
			return new CounterValue();
		}

        public void release()
        {
            // Unlike the registry version, this drops the thread's value, so the next access
            // starts again at 0.
            remove();
        }

        public boolean isActive()
        {
            return current().count != 0;
        }

        public void increment()
        {
            current().count++ ;
        }
        
        public static class CounterValue
        {
	        public int count = 0;
        }
        
    }

    public static class ThreadStackLocal extends ThreadLocal implements StackHolder
    {
        public ThreadStackLocal()
        {
        }

        public ThreadStackLocal(ConstructorMarker marker)
        {
            this();
        }

        public Stack current()
        {
            return (Stack)get();
        }

        public Object initialValue()
        {
            return new Stack();
        }

        public void release()
        {
            remove();
        }
    }

}

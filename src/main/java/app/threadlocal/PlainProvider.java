/*
 * Supplies Hashtable-backed holders; each call builds a new registry, so callers must reuse the
 * returned instance to share state.
 */
package app.threadlocal;

/**
 * 基于线程映射表方式的计数器获取实现
 */
public class PlainProvider implements CounterProvider
{

    public ThreadCounter counter()
    {
        return new ThreadCounterRegistry();
    }

    public StackHolder stack()
    {
        return new ThreadStackRegistry();
    }

}

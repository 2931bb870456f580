/*
 * Factory for a counter holder and a stack holder, so callers can swap storage strategies.
 */
package app.threadlocal;

/**
 * 计数器获取接口
 */
public interface CounterProvider
{
    public ThreadCounter counter();
    
    public StackHolder stack();
}

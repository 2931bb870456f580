/*
 * Counter contract; in both implementations isActive is true while the count is nonzero.
 */
package app.threadlocal;

/**
 * 线程计数器
 */
public interface ThreadCounter
{

    public void decrement();

    public void release();

    public boolean isActive();

    public void increment();

}

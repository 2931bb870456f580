/*
 * Contract for a Stack looked up for the caller; release may free it or do nothing.
 */
package app.threadlocal;

import java.util.Stack;

/**
 * 线程堆栈
 */
public interface StackHolder
{

    public Stack current();

    public void release();

}

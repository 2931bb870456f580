package app.network.callback;

import listener.MethodListener;

/**
 * 接口调用方法
 */
public interface ApiMethod extends ApiMethodInfo {

    /**
     * 设置监听器
     *
     * @param listener listener
     */
    void setListener(MethodListener listener);

    /**
     * 方法调用
     *
     * @return Object
     */
    Object invoke() throws Throwable;

    /**
     * 方法调用
     *
     * @param args 参数
     * @return Object
     */
    Object invokeWithArgs(Object[] args) throws Throwable;

}

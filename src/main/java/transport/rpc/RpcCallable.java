package transport.rpc;

/**
 * call() runs the request and returns its result object.
 */
public interface RpcCallable {
    /**
     * 调用接口
     *
     * @return the result object
     */
    public Object call();
}

package transport.rpc;

import java.lang.reflect.Method;

/**
 * Holds one call's parameters in public fields; the constructor stores each argument as given,
 * without checks.
 */
public abstract class RpcRequestBase implements RpcCallable{

    public String  serviceName;
    public int     priority;
    public String  protocol;
    public Method method;
    public boolean oneWay;
    public byte[]  body;

    public RpcRequestBase(Method method, int priority, String protocol, byte[] body, String serviceName,
                          boolean oneWay) {
        this.method = method;
        this.priority = priority;
        this.protocol = protocol;
        this.body = body;
        this.serviceName = serviceName;
        this.oneWay = oneWay;
    }

}

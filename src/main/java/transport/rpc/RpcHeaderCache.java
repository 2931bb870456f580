package transport.rpc;

import java.util.HashMap;

public class RpcHeaderCache {

    /**
     * Shared by all callers and null until setHeaders runs, so readers must check for null.
     */
    public static HashMap<String, String> headers;

    public static HashMap<String, String> getHeaders() {
        return headers;
    }

    public static void setHeaders(HashMap<String, String> newHeaders) {
        RpcHeaderCache.headers = newHeaders;
    }
}

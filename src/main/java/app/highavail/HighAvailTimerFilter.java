/*
 * Wraps an RpcInvoker's error handling so that errors from cancellation by the high-avail timer
 * are dropped, while other errors go to the inherited handler.
 */
package app.highavail;

import rpc.RpcCall;
import rpc.RpcErrorHandler;
import rpc.RpcInvoker;

/**
 * 
 * this class is for canceling request by high avail timer
 *
 */
public class HighAvailTimerFilter extends RpcErrorHandler {

    public HighAvailTimerFilter(RpcInvoker invoker) {
        super(invoker);
    }

    @Override
    public void onError(RpcCall internalCall, int statusCode, String errorMessage) {
        // Both code 13 and the marker text must match; the same text under another code still
        // reaches the inherited handler.
        if (statusCode == 13
                && errorMessage.contains("CANCELED_BY_HIGH_AVAIL_TIMER")) {
            return;

        } else {
            super.onError(internalCall, statusCode, errorMessage);
        }
    }

}

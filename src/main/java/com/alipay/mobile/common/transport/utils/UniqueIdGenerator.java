/*
 * Hands out increasing RPC ids from one lazily created shared instance; generateRpcId is
 * synchronized, so callers sharing the instance never receive the same id between reseeds.
 */
package com.alipay.mobile.common.transport.utils;

import java.util.Random;

public class UniqueIdGenerator {
    public static UniqueIdGenerator instance;

    public int rpcId = 0;

    public static final UniqueIdGenerator getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (UniqueIdGenerator.class) {
            if (instance != null) {
                return instance;
            }
            instance = new UniqueIdGenerator();
            return instance;
        }
    }

    public synchronized int generateRpcId() {
        int rpcIdRet = 0;
        try {
            if (rpcId == 0 || rpcId >= Integer.MAX_VALUE - 1) {
                // Seeds from the seconds within the current 1000-second window: 123456789 ms gives
                // 456789 / 1000 = 456, so ids start at 456001; the same step reseeds before the
                // counter reaches Integer.MAX_VALUE.
                rpcId = (int) (System.currentTimeMillis() % 1000000 / 1000) * 1000 + 1;
            }
            rpcIdRet = rpcId;
        } catch (Throwable e) {
            TransportLogger.warn("UniqueIDGenerator", "[generateRpcId] Exception: " + e.toString());
            rpcId = new Random().nextInt(1000) + 1;
            // 与 finally 自增后的 rpcId 保持一致
            rpcIdRet = rpcId + 1;
        } finally {
            // The caller gets the value from before this increment.
            ++rpcId;
        }
        return rpcIdRet;
    }
}

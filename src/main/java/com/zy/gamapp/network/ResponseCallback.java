/*
 * Abstract typed result callback: subclasses must implement onSuccess and the two-argument
 * onFailure, while the cache, three-argument failure and server-failure hooks do nothing unless
 * overridden.
 */
package com.zy.gamapp.network;

public abstract class ResponseCallback<T> {
    
    public abstract void onSuccess(T data);
    
    public abstract void onFailure(int code, String message);
    
    public void onCacheSuccess(T data) {
        // 默认空实现，子类可重写
    }

    public void onFailure(int resultCode, String error, String data) {
        // 默认空实现
    }

    public void onServerFailure(int resultCode, String error) {
        // 默认空实现
    }

}

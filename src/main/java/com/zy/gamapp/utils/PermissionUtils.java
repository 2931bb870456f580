package com.zy.gamapp.utils;

/** PermissionRequester under the name some screens use. */
public class PermissionUtils extends PermissionRequester {
    public interface PermissionCallback extends PermissionRequester.PermissionCallback {
    }
}

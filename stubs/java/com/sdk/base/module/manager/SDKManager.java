// Stand-in for one carrier login library bundled with the one-key login SDK (not served): its
// debug switch only.
package com.sdk.base.module.manager;

public class SDKManager {
    public static boolean debug;

    public static void setDebug(boolean debug) {
        SDKManager.debug = debug;
    }
}

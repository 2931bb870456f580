// Stand-in for one carrier login library bundled with the one-key login SDK (not served): its
// debug switch only.
package com.cmic.gen.sdk.auth;

public class c_2 {
    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}

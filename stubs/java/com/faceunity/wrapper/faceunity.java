// Stand-in for FaceUnity's native wrapper (com.faceunity.wrapper.faceunity, not served; its
// libraries are native code), under the obfuscated names the app calls: it keeps the directory
// the beauty libraries were downloaded to; nothing native is loaded here.
package com.faceunity.wrapper;

public class faceunity {
    private static String libraryDir;

    public static String libraryDir() {
        return libraryDir;
    }

    public static class NnnNN0_2 {
        /** The directory to load the beauty libraries from. */
        public static void telveRo(String dir) {
            libraryDir = dir;
        }
    }
}

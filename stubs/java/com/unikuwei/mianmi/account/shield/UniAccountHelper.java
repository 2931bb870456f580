// Stand-in for one carrier login library bundled with the one-key login SDK (not served): its
// log switch only.
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    public boolean logEnable;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }
}

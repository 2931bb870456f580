// Stand-in for the Reyun DNA (device fingerprint) SDK's bridge (com.reyun.dna, not served), with
// the members the app's analytics.AnalyticsApi calls under their obfuscated names. The device id
// service is not available here: init answers a failed status without a token, a request fails,
// the id and token are empty, and reported events are dropped.
package com.reyun.dna;

import android.content.Context;

import analytics.DnaListener;
import analytics.DnaResult;

public class DnaBridge {
    private static final DnaBridge instance = new DnaBridge();

    /** The SDK's instance. */
    public static DnaBridge o0oN0o0on() {
        return instance;
    }

    /** init */
    public DnaResult n0onNnnnn(Context context) {
        return new DnaResult("fail", null, null);
    }

    /** report(type, data): 0 resets, 10 is an ad event. */
    public void NnnNN0(int type, String data) {
    }

    /** the DNA id */
    public String telveRo() {
        return "";
    }

    /** the DNA token */
    public String Nnoo0no0() {
        return "";
    }

    /** requestDna: the listener is told that the service is not available. */
    public boolean Nn00nNNo(Context context, String gvc, String userId, String userIp, DnaListener listener) {
        if (listener != null) {
            listener.onFailure("设备标识服务不可用");
        }
        return false;
    }
}

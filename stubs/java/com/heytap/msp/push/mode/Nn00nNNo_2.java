// Stand-in for the HeyTap push SDK's tag entry (com.heytap.msp.push.mode, not served, obfuscated
// name as called): the tag and the app package it is for, with the ids of the push message it
// came with when there is one.
package com.heytap.msp.push.mode;

public class Nn00nNNo_2 {
    public final String packageName;
    public final String tag;

    public Nn00nNNo_2(String packageName, String tag) {
        this.packageName = packageName;
        this.tag = tag;
    }

    public Nn00nNNo_2(String messageId, String packageName, String taskId, String appId, String tag,
                      String extra, String title, String content) {
        this(packageName, tag);
    }
}

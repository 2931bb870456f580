// Stand-in for a HeyTap push message (com.heytap.msp.push.mode, not served, obfuscated names as
// called): the ids and texts that PushTagHelper copies into a tag entry.
package com.heytap.msp.push.mode;

public class n0onNnnnn_2 {
    public String messageId, taskId, appId, title, content;

    public String nn00() { return messageId; }

    public String NnNonN00() { return taskId; }

    public String NNno00o() { return appId; }

    public String n00noon0oo() { return title; }

    public String Nnoo0no0() { return content; }
}

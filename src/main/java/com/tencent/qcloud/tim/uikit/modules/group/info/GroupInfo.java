/*
 * Adds a group picture URL, as a plain field with getter and setter, to the chat data ChatInfo
 * holds.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** A group chat, with the group's picture. */
public class GroupInfo extends ChatInfo {
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}

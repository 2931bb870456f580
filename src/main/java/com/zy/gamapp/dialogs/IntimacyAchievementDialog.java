/*
 * Fills the shared chat notice popup for an intimacy achievement with a fixed title, both avatars,
 * the caller's text and one acknowledgement button.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

/** An intimacy achievement reached with a chat partner: both avatars and the achievement's text. */
public class IntimacyAchievementDialog extends ChatNoticePopup {
    /**
     * These fields are stored by the setters and read only in bindViews.
     */
    private String myHeadUrl;
    private String userHeadUrl;
    private String content;

    public IntimacyAchievementDialog(@NonNull Context context) {
        super(context);
    }

    public void setMyHeadUrl(String myHeadUrl) {
        this.myHeadUrl = myHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void bindViews() {
        titleView.setText("亲密度成就达成");
        showAvatars(myHeadUrl, userHeadUrl);
        // A null content shows an empty text.
        contentView.setText(content);
        singleButton("知道了");
    }
}

package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

/**
 * The chat faces of a text: a face is written as its name in brackets ("[微笑]"). This app ships
 * no face pictures, so the text is shown as written.
 */
public class FaceManager {
    public static void handlerEmojiText(TextView view, String text, int size) {
        view.setText(text == null ? "" : text);
    }
}

package com.tencent.qcloud.tuicore.util;

import android.text.SpannableString;
import android.text.Spanned;

import com.tencent.qcloud.tuicore.view.LinearGradientFontSpan;

/** Styled texts. */
public class TextSpanUtils {

    /** The whole text drawn in a colour gradient in the given direction. */
    public static SpannableString setGradientSpan(String text, int startColor, int endColor, LinearGradientFontSpan.GradientDirection direction) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new LinearGradientFontSpan(startColor, endColor, direction), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

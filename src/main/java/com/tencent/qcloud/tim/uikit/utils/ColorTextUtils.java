/*
 * Builds a SpannableStringBuilder over a text, where chosen substrings get colour, size,
 * background or click spans. Parts are located with indexOf, so a part is styled where it is first
 * found; only the several-part variant searches onward from earlier matches. The private mark
 * method lays the colour span, an optional dp size and an optional ClickableSpan over one range.
 * Every public method except setSpanClick builds on it.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;

/**
 * Text with parts coloured (and sized, or clickable): the parts are found in the text by their
 * wording. A clickable part needs LinkMovementMethod on its TextView.
 */
public class ColorTextUtils {

    /** Told which part was tapped. */
    public interface OnSpanClickListener {
        void onClick(String part);
    }

    public static SpannableStringBuilder setSignalSpanClick(String text, String part, String color, View.OnClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A part missing from the text leaves the text unstyled; Color.parseColor throws on a
        // malformed colour string.
        mark(builder, text.indexOf(part), part, Color.parseColor(color), 0, listener);
        return builder;
    }

    /** As above with the part drawn at textSize dp. */
    public static SpannableStringBuilder setSignalSpanClick(String text, String part, String color, int textSize, View.OnClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        mark(builder, text.indexOf(part), part, Color.parseColor(color), textSize, listener);
        return builder;
    }

    /** Several parts, looked for in the order given, each in the colour and at textSize dp. */
    public static SpannableStringBuilder setSignalSpanClick(String text, String color, int textSize, View.OnClickListener listener, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (String part : parts) {
            // Searching from the end of the previous match lets repeated wording land on
            // successive places: in "a b a" with parts ["a", "a"], the first lands at 0 and the
            // second at 4.
            int start = text.indexOf(part, from);
            if (start < 0) {
                // Failing that, the search falls back to the first occurrence anywhere, which can
                // restyle an earlier range. The from index moves only when a match was found.
                start = text.indexOf(part);
            }
            mark(builder, start, part, Color.parseColor(color), textSize, listener);
            if (start >= 0) {
                from = start + part.length();
            }
        }
        return builder;
    }

    /** Each part in the colour resource, clickable, telling the listener which part it was. */
    public static SpannableStringBuilder setSpanClick(String text, int colorRes, OnSpanClickListener listener, String[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The colour resource is resolved once for all parts.
        int color = ColorUtils.getColor(colorRes);
        for (String part : parts) {
            // Only the first occurrence of each part becomes clickable; a missing part is skipped.
            int start = text.indexOf(part);
            if (start < 0) {
                continue;
            }
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener the part is still coloured, and a tap does nothing.
                    if (listener != null) {
                        listener.onClick(part);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drawing in the chosen colour without underline replaces the default link
                    // look a ClickableSpan gets.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The part in a text colour on a background colour. */
    public static SpannableStringBuilder setStrSpanClick(String text, String part, int color, int bgColor, View.OnClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(part);
        mark(builder, start, part, color, 0, listener);
        // The background covers the same range mark used, and only when the part was found.
        if (start >= 0) {
            builder.setSpan(new BackgroundColorSpan(bgColor), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static void mark(SpannableStringBuilder builder, int start, String part, int color, int textSize, View.OnClickListener listener) {
        // A missing part (index -1) or an empty one adds no span, so callers need not check first.
        if (start < 0 || part.isEmpty()) {
            return;
        }
        int end = start + part.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // A textSize of 0 keeps the text's own size; the true flag reads the value as dp.
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (listener != null) {
            // With a listener, taps on the part call it with the tapped view, and the span draws
            // in the same colour without underline; with none, the part is only coloured.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

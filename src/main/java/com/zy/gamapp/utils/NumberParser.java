package com.zy.gamapp.utils;

/** Numbers from text that may be missing or malformed. */
public class NumberParser {
    /** The number in text, or fallback when text is null or no number. */
    public static float parseFloat(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

package com.zy.gamapp.utils;

/** Page keys for analytics: a page's name as one lowercase word, spaces and punctuation as '_'. */
public class PageKeyUtils {
    public static String toKey(String pageName) {
        if (pageName == null) {
            return "";
        }
        return pageName.trim().toLowerCase().replaceAll("[\\s\\p{Punct}]+", "_");
    }
}

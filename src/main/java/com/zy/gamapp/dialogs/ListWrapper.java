/*
 * Wraps one object in a fixed-size, one-element list that is backed by an array.
 */
package com.zy.gamapp.dialogs;

import java.util.Arrays;
import java.util.List;

/**
 * 把单个元素包装成列表
 */
public final class ListWrapper {
    public static List toList(Object item){
        return Arrays.asList(new Object[]{item});
    }
}

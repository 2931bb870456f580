package com.tencent.qcloud.tuicore.util;

/** The state a list shows in place of (or below) its items. */
public enum State {
    ERROR
}

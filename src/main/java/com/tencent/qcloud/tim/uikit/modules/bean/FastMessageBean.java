package com.tencent.qcloud.tim.uikit.modules.bean;

/** A ready-made chat line (quick or flirt message) offered in the chat input. */
public class FastMessageBean {
}

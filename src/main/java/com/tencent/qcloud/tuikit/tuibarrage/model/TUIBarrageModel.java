package com.tencent.qcloud.tuikit.tuibarrage.model;

/** One barrage message: its text, and whether it goes as a paid danmu. */
public class TUIBarrageModel {
    public String content;
    public boolean isDanmu;
}

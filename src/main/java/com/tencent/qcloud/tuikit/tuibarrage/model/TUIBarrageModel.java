package com.tencent.qcloud.tuikit.tuibarrage.model;

import java.util.HashMap;
import java.util.Map;
import java.util.List;
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple;

/**
 * One barrage message: its text (content as typed, message as sent to the room), whether it goes
 * as a paid danmu, the html the server rendered for it, and the sender's extra values (levels,
 * fans data, mention) by name.
 */
public class TUIBarrageModel {
    public String content;
    public String message;
    public String htmlContent;
    public boolean isDanmu;
    public Map<String, String> extInfo = new HashMap<>();
    /** The sender's dress-up items shown with the message. */
    public List<DecorateResourceSimple> dress;
}

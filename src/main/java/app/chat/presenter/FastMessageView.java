/*
 * Callbacks that FastMessagePresenter calls on success; each position argument is the list index
 * the presenter was given, passed back unchanged.
 */
package app.chat.presenter;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.base.BaseView;

import java.util.List;

/**
 * 快捷消息视图接口
 */
public interface FastMessageView extends BaseView {
    void showFastMessages(List<FastMessageBean> messageBeans);

    void onMessageSent(int position);

    void onVoiceUpdated(int position, String voiceId);
}

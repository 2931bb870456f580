/*
 * Callbacks VoicePresenter calls: records after loading, a bare notice after submitVoice, and
 * onVoiceSent with time first, then id.
 */
package app.chat.presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.RecordResponse;

/**
 * 语音发送视图接口
 */
public interface VoiceSendView extends BaseView {
    void showRecords(RecordResponse records);

    void onVoiceSubmitted();

    void onVoiceSent(int time, int id);
}

/*
 * View contract for showing a RecordResponse, removing the record at a list position and handling
 * an empty record list.
 */
package app.chat.presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.RecordResponse;

public interface VoiceRecordView extends BaseView {
    void showRecords(RecordResponse response);

    void onRecordRemoved(int position);

    void onRecordsEmpty();
}

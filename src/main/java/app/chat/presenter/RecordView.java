/*
 * Single callback through which RecordPresenter delivers the loaded RecordResponse bean.
 */
package app.chat.presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.RecordResponse;

public interface RecordView extends BaseView {
    void showRecords(RecordResponse response);
}

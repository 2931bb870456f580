/*
 * Loads record data for a RecordView with one request and hands the whole response bean to
 * showRecords, or the error text to showMessage on failure.
 */
package app.chat.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;

/**
 * 记录Presenter
 */
public class RecordPresenter extends BasePresenter<RecordView> {


    /**
     * Sends no parameters, with an empty path and a null map. FastMessagePresenter and
     * VoicePresenter repeat this same call with the same code and response type.
     */
    public void loadRecord(LifecycleOwner lifecycleOwner) {
        ApiClient.request(lifecycleOwner, 59, "", null, RecordResponse.class, new ResponseCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse recordResponse) {
                mvpView.showRecords(recordResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }

    @Override
    public void handleApiError(Exception e) {

    }
}

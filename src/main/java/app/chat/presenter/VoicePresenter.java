/*
 * Handles voice requests for a VoiceSendView: it loads the record list, submits a parameter map
 * built by the caller, and sends a voice by its integer id. Each method issues one
 * ApiClient.request and maps success to a distinct view callback. On failure every method shows
 * the message and then calls hideLoading; the success paths here never call hideLoading.
 */
package app.chat.presenter;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;

/**
 * 语音录制Presenter
 */
public class VoicePresenter extends BasePresenter<VoiceSendView> {

    public static final String TAG = "VoicePresenter";

    public void loadRecords(LifecycleOwner lifecycleOwner) {
        ApiClient.request(lifecycleOwner, 59, "", null, RecordResponse.class, new ResponseCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse response) {
                mvpView.showRecords(response.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * The caller owns the parameter map and its keys, which go to ApiClient.request unchanged.
     * Success is reported only through onVoiceSubmitted, carrying no data from the response.
     */
    public void submitVoice(LifecycleOwner lifecycleOwner, ArrayMap<String, Object> parameter) {
        ApiClient.request(lifecycleOwner, 56, "userSendVoice", parameter, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.onVoiceSubmitted();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Only id goes into the request, while time stays local. Both return through onVoiceSent in
     * swapped order, so sendVoice(owner, 7, 15) ends in onVoiceSent(15, 7).
     */
    public void sendVoice(LifecycleOwner lifecycleOwner, int id, int time) {
        ArrayMap<String, Object> parameter = new ArrayMap<>();
        parameter.put("id", id);
        ApiClient.request(lifecycleOwner, 57, "userSendVoice", parameter, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.onVoiceSent(time, id);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
                mvpView.hideLoading();
            }
        });
    }

    @Override
    public void handleApiError(Exception e) {

    }


}

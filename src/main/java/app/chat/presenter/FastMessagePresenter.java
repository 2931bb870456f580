/*
 * Drives the quick-message screen by issuing one ApiClient.request per public method and
 * forwarding the result to the attached FastMessageView. Each request gets the caller's
 * LifecycleOwner, a numeric code, a path, an optional ArrayMap of parameters and a response class.
 * On success each method calls its own view callback, carrying back the list position it was
 * given. On failure every method shows the server message through showMessage. No fields are
 * written, and the callbacks read mvpView when the response arrives rather than when the request
 * is made.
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
 * 默认消息Presenter
 */
public class FastMessagePresenter extends BasePresenter<FastMessageView> {

    public final static String TAG = "FastMessagePresenter";

    /**
     * Sends id and messageName under the path userSendVoice. The position is not sent; the
     * callback captures it so onMessageSent can point back to the row the caller named.
     */
    public void sendMessage(LifecycleOwner lifecycleOwner,String messageId, String messageName, int position) {
        ArrayMap<String, Object> parameter = new ArrayMap<>();
        parameter.put("id", messageId);
        parameter.put("messageName",messageName);
        ApiClient.request(lifecycleOwner, 58, "userSendVoice", parameter,
                BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mvpView.onMessageSent(position);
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

    /**
     * Uses the same code, empty path, null parameters and RecordResponse type as
     * RecordPresenter.loadRecord and VoicePresenter.loadRecords. Unlike them, it passes only the
     * userSendVoices list from the response bean to the view.
     */
    public void loadFastMessages(LifecycleOwner lifecycleOwner) {
        ApiClient.request(lifecycleOwner, 59, "", null, RecordResponse.class,
                new ResponseCallback<RecordResponse>() {
                    @Override
                    public void onSuccess(RecordResponse response) {
                        mvpView.showFastMessages(response.getResponseBean().getUserSendVoices());
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showMessage(msg);
                    }
                });
    }

    /**
     * The voiceUrl argument is sent under the key id, and on success both it and position are
     * echoed back unchanged to onVoiceUpdated.
     */
    public void updateVoice(LifecycleOwner lifecycleOwner, String voiceUrl,int position){
        ArrayMap<String, Object> parameter = new ArrayMap<>();
        parameter.put("id",voiceUrl);
        ApiClient.request(lifecycleOwner, 57, "userSendVoice", parameter, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.onVoiceUpdated(position,voiceUrl);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }
}

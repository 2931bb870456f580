/*
 * Each callback reports to the view only if one is still attached, since mvpView can be gone when
 * an answer arrives. A new cover takes two steps: the file goes to COS first, and only its
 * returned URL is sent to the server. Failures of the upload go to onUploadFail; failures of
 * sending the URL or of deleting go to onSubmitError.
 */
package mvp;

import android.util.ArrayMap;

import com.blankj.utilcode.util.ThreadUtils;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.io.File;
import java.util.Map;

import app.core.CosUploadManager;

/**
 * The cover video page's presenter: one's cover video (coverVideo 1), a new one uploaded to COS
 * and then submitted (coverVideo 2), and deleting it (coverVideo 3).
 */
public class CoverVideoPresenter extends BasePresenter<CoverVideoView> {

    public void getUserProfile(Object owner) {
        // Sends no parameters; the answer is read as the user's whole profile.
        ApiClient.request(owner, 1, "coverVideo", new ArrayMap<String, Object>(), UserProfileInfoResponse.class,
                new ResponseCallback<UserProfileInfoResponse>() {
                    @Override
                    public void onSuccess(UserProfileInfoResponse data) {
                        if (mvpView != null) mvpView.onUserProfileResult(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (mvpView != null) mvpView.showMessage(message);
                    }
                });
    }

    public void uploadCoverVideo(Object owner, File file) {
        CosUploadManager.getInstance().upload(file, new CosUploadManager.CosUploadCallback() {
            @Override
            public void cosUploadSuccess(String url) {
                // Both upload callbacks move to the main thread before the next step, so the view
                // and the request are touched there.
                ThreadUtils.runOnUiThread(() -> submit(owner, url));
            }

            @Override
            public void cosUploadFail() {
                ThreadUtils.runOnUiThread(() -> {
                    // The view gets a fixed text, not a reason from the upload.
                    if (mvpView != null) mvpView.onUploadFail("上传失败");
                });
            }
        });
    }

    /**
     * Reached only from a successful upload: the url is the file's COS address, sent as videoUrl.
     */
    private void submit(Object owner, String videoUrl) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("videoUrl", videoUrl);
        // The answer is read as a single CoverVideo, which onUploadSuccess gets.
        ApiClient.request(owner, 2, "coverVideo", params, UserProfileInfoResponse.UserBaseBean.CoverVideo.class,
                new ResponseCallback<UserProfileInfoResponse.UserBaseBean.CoverVideo>() {
                    @Override
                    public void onSuccess(UserProfileInfoResponse.UserBaseBean.CoverVideo data) {
                        if (mvpView != null) mvpView.onUploadSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (mvpView != null) mvpView.onSubmitError(message);
                    }
                });
    }

    /**
     * params are sent as the caller built them; nothing is added here.
     */
    public void deleteCoverVideo(Object owner, Map<String, Object> params) {
        ApiClient.request(owner, 3, "coverVideo", params, Object.class, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.onDeleteSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.onSubmitError(message);
            }
        });
    }
}

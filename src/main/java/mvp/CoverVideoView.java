/*
 * Results CoverVideoPresenter reports for loading, replacing and deleting a cover video.
 */
package mvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;

/** The cover video page's callbacks (CoverVideoActivity). */
public interface CoverVideoView extends BaseView {
    void onUserProfileResult(UserProfileInfoResponse response);

    /**
     * Called after the uploaded URL is submitted, not when the upload alone ends.
     */
    void onUploadSuccess(UserProfileInfoResponse.UserBaseBean.CoverVideo response);

    void onUploadFail(String msg);

    void onSubmitError(String msg);

    void onDeleteSuccess();
}

package mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * Reports and suggestions: the report types (userReport 1; the family profile has its own list),
 * sending a report with its uploaded pictures (userReport 2) and sending a suggestion (userReport
 * 3). The app names no ids for these calls: these are the ids chosen for them.
 */
public class ReportPresenter extends BasePresenter<ReportView> {

    public void loadReportConfig(LifecycleOwner owner, boolean familyProfile) {
        Map<String, Object> params = new ArrayMap<>();
        // 1 the report types of users and content, 2 those of a family profile.
        params.put("configType", familyProfile ? 2 : 1);
        ApiClient.request(owner, 1, "userReport", params, ReportResponse.class, new ResponseCallback<ReportResponse>() {
            @Override
            public void onSuccess(ReportResponse data) {
                if (mvpView != null) mvpView.onConfigLoaded(data);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.showMessage(message);
            }
        });
    }

    /**
     * reportType: the chosen type; sourceCode: where the report was made (ReportActivity.sourceCode*);
     * sceneId: the room, group or moment it concerns; source: the kind of message reported.
     */
    public void submitReport(LifecycleOwner owner, String targetUserId, int reportType, int sourceCode,
                             List<String> imageUrls, String sceneId, String source) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("toUserId", targetUserId);
        params.put("reportType", reportType);
        params.put("sourceCode", sourceCode);
        params.put("content", mvpView.getDescription());
        if (imageUrls != null) {
            params.put("imgUrls", imageUrls);
        }
        params.put("sceneId", sceneId);
        params.put("source", source);
        send(owner, 2, params, "举报成功");
    }

    public void submitSuggest(LifecycleOwner owner, String userId, List<String> imageUrls) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("content", mvpView.getDescription());
        params.put("imgUrls", imageUrls);
        send(owner, 3, params, "提交成功");
    }

    private void send(LifecycleOwner owner, int id, Map<String, Object> params, String done) {
        ApiClient.request(owner, id, "userReport", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mvpView == null) return;
                mvpView.hideLoading();
                mvpView.showMessage(done);
                mvpView.closeScreen();
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView == null) return;
                mvpView.hideLoading();
                mvpView.showMessage(message);
            }

            @Override
            public void onServerFailure(int code, String message) {
                onFailure(code, message);
            }
        });
    }
}

/*
 * Drives real-name verification in two server steps that share the certifyId field. startFaceCheck
 * sends the trimmed name and ID number, stores the certifyId the server returns, and hands it to
 * the view to run the face check. queryCertifyResult later sends that same certifyId, so it must
 * follow a successful startFaceCheck. loadCustomServer does not depend on either step, and every
 * request starts from a fresh map that holds the user's token.
 */
package mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.model.responseBean.RealNameCertifyResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

/**
 * Real-name verification: the customer-service addresses (appConfig 3), opening a certification
 * for name and ID number (userAuthInfo 31, which gives the certifyId for the face check) and
 * asking for its result once the face check is back (userAuthInfo 32).
 */
public class VerifiedPresenter extends BasePresenter<VerifiedView> {
    /**
     * Null until a startFaceCheck succeeds, and each later success overwrites it, so a result
     * query asks about the latest certification.
     */
    public String certifyId;

    public void loadCustomServer(LifecycleOwner owner) {
        ApiClient.request(owner, 3, "appConfig", token(), CustomServerResponse.class, new ResponseCallback<CustomServerResponse>() {
            @Override
            public void onSuccess(CustomServerResponse data) {
                if (mvpView != null) mvpView.onCustomServerLoaded(data);
            }

            // A failure is dropped, and the view keeps whatever customer-service data it had.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void startFaceCheck(LifecycleOwner owner) {
        // The trimmed name is kept so the face check gets the same name the server was sent;
        // trim() throws if the view returns null.
        String realName = mvpView.getRealName().trim();
        Map<String, Object> params = token();
        params.put("realName", realName);
        params.put("idCardNumber", mvpView.getIdCardNumber().trim());
        mvpView.showLoading();
        ApiClient.request(owner, 31, "userAuthInfo", params, RealNameCertifyResponse.class, new ResponseCallback<RealNameCertifyResponse>() {
            @Override
            public void onSuccess(RealNameCertifyResponse data) {
                // The view may have detached while the request ran; loading is then not hidden and
                // certifyId stays as it was.
                if (mvpView == null) return;
                mvpView.hideLoading();
                certifyId = data.getCertifyId();
                mvpView.startFaceVerify(realName, certifyId);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView == null) return;
                mvpView.hideLoading();
                mvpView.showTip(0, message);
            }

            // Server-side failures take the same path, so the spinner goes away and the message
            // shows as a tip.
            @Override
            public void onServerFailure(int code, String message) {
                onFailure(code, message);
            }
        });
    }

    public void queryCertifyResult(LifecycleOwner owner) {
        Map<String, Object> params = token();
        params.put("certifyId", certifyId);
        ApiClient.request(owner, 32, "userAuthInfo", params, RealNameCertifyResponse.class, new ResponseCallback<RealNameCertifyResponse>() {
            @Override
            public void onSuccess(RealNameCertifyResponse data) {
                if (mvpView == null) return;
                // A query that completes but did not pass reports the server's message the same
                // way a failed request reports its own.
                if (data.isPassed()) {
                    mvpView.onVerifyDone();
                } else {
                    mvpView.onVerifyFailed(data.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.onVerifyFailed(message);
            }
        });
    }

    /**
     * Each call makes a new map, so keys one request adds never reach another.
     */
    private static Map<String, Object> token() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        return params;
    }
}

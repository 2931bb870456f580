/*
 * Supplies temporary Tencent COS credentials to the COS SDK's lifecycle provider.
 * fetchNewCredentials turns the held CosCredential into session credentials whenever the SDK asks
 * for them. fetchCredential asks the app server for a new CosCredential and passes it to a
 * CredentialCallback with refresh set to true. updateCredential swaps it in, invalidates the
 * cached credentials and can refresh at once. The credential field is the one source the SDK reads
 * on each fetch.
 */
package app.core;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.CosCredential;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.ApiClient;

public class CredentialProvider extends BasicLifecycleCredentialProvider {

    public CosCredential credential;

    public CredentialProvider(CosCredential credential) {
        this.credential = credential;

    }

    //通过创建 QCloudLifecycleCredentials 来设置获取到的临时密钥
    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // The credential field must be non-null here; a null given to the constructor surfaces as
        // a NullPointerException on the first fetch.
        String tmpSecretId = credential.getTmpSecretId();
        String tmpSecretKey = credential.getTmpSecretKey();
        String sessionToken = credential.getSessionToken();
        long expiredTime = credential.getExpireTime();
        long startTime = credential.getStartTime();
        LogUtils.e("CredentialProvider" + "====" + "tmpSecretId==" + tmpSecretId + "expiredTime==" + expiredTime + "startTime==" + startTime);
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                sessionToken,
                startTime, expiredTime);
    }

    public void updateCredential(CosCredential credential, boolean isRefresh) {
        // A null credential is ignored, and the current one and its cached session stay in place.
        if (credential == null) {
            return;
        }
        this.credential = credential;
        // Invalidating makes the SDK call fetchNewCredentials again instead of reusing credentials
        // built from the old object.
        forceInvalidationCredential();
        if (isRefresh) {
            LogUtils.e("CredentialProvider", "refresh");
           refresh();
        }
    }

    @Override
    public void refresh()
    {
        try {
            super.refresh();
        } catch (QCloudClientException e) {
             // super.refresh declares a checked exception; it is rethrown unchecked, so callers
             // such as updateCredential need no try block.
             throw new RuntimeException(e);
        }
    }

    public interface CredentialCallback {
        void onUpdated(CosCredential credential, boolean refresh);

        void onError();
    }

    public void fetchCredential(CredentialCallback callback) {
        // The top activity must implement LifecycleOwner, or the cast throws ClassCastException
        // before any request is sent.
        ApiClient.request((LifecycleOwner) ActivityUtils.getTopActivity(), 168, "", null, BaseResponse.class,new ResponseCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage("上传失败，请重试");
                callback.onError();
            }

            @Override
            public void onServerFailure(int code, String msg) {
                // Unlike the two onFailure paths, this path shows no toast of its own; each
                // failure path calls onError once.
                super.onServerFailure(code, msg);
                callback.onError();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                String data = baseResponse.getData();
                // An empty payload and one that Gson turns into null end the same way, with a
                // toast and onError.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.toastShortMessage("上传失败，请重试");
                    callback.onError();
                } else {
                    CosCredential cosCredential = GsonUtils.fromJson(data, CosCredential.class);
                    if (cosCredential == null) {
                        ToastUtil.toastShortMessage("上传失败，请重试");
                        callback.onError();
                    } else {
                        callback.onUpdated(cosCredential, true);
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg, String tag) {
                super.onFailure(code, msg, tag);
                ToastUtil.toastShortMessage("上传失败，请重试");
                callback.onError();
            }
        });
    }
}

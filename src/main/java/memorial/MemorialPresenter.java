package memorial;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.MemorialResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

/**
 * The couple's memorial days with the target user: their avatars, the day of their love and the
 * anniversaries. The app names no id for this call: userLike 213 is the one chosen for it.
 */
public class MemorialPresenter extends BasePresenter<MemorialView> {

    public void setTargetUser(LifecycleOwner owner, String targetUserId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("targetUserId", targetUserId);
        ApiClient.request(owner, 213, "userLike", params, MemorialResponse.class, new ResponseCallback<MemorialResponse>() {
            @Override
            public void onSuccess(MemorialResponse data) {
                if (mvpView != null) mvpView.showMemorial(data);
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.showMessage(message);
            }
        });
    }
}

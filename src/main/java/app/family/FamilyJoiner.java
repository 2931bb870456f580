package app.family;

import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.chat.GiftFragment;

import presenter.VideoDetailsPresenter;

/**
 * The profile page's presenter (UserDetailView): the user (userMoment 137), the user's latest
 * moments (133), the remark name one gives the user (138), diamonds sent to the user through the
 * gift panel, and following, greeting or unblocking the user (VideoDetailsPresenter).
 */
public class FamilyJoiner extends VideoDetailsPresenter {

    private UserDetailView view() {
        return mvpView instanceof UserDetailView ? (UserDetailView) mvpView : null;
    }

    public void loadUserDetail(Object owner, long userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", userId);
        request(owner, 137, "userMoment", params, UserDetailResponse.class, data -> {
            if (view() != null) view().onUserDetailLoaded(data);
        });
    }

    public void loadMoments(Object owner, long userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", 1);
        params.put("targetUserId", userId);
        request(owner, 133, "userMoment", params, CheckDynamicResponse.class, data -> {
            if (view() != null) view().onMomentsLoaded(data);
        });
    }

    public void submitRemark(AppCompatActivity activity, String userId, String remarkName) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("toUserId", userId);
        params.put("remarkName", remarkName.trim());
        request(activity, 138, "userMoment", params, BaseResponse.class, data -> {
            if (view() != null) view().onRemarkSubmitted(remarkName.trim());
        });
    }

    /** The diamonds go as a gift: the gift panel opens on the user. */
    public void sendDiamond(AppCompatActivity activity, String userId, int diamond) {
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(activity);
        dialog.setChatInfo(getCurrentChatInfo(userId));
        dialog.selectTab(GiftFragment.class.getSimpleName(), "礼物");
        dialog.show(activity.getSupportFragmentManager(), "gift");
    }
}

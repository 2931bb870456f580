/*
 * Contract for a screen that shows pending, history and new message lists plus a FlirtResponse,
 * and that reacts to a refresh, an empty load and an error carrying a numeric code.
 */
package app.chat.presenter;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.List;

public interface FlirtMessageView extends BaseView {
    void showPendingMessages(List<FastMessageBean> messages);

    void showHistoryMessages(List<FastMessageBean> messages);

    void showNewMessages(List<FastMessageBean> messages);

    void showFlirts(FlirtResponse response);
    void onRefresh();

    void onLoadEmpty();

    void onErrorWithCode(int errorCode, String errorMessage);
}
